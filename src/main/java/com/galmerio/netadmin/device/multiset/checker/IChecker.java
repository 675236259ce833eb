package com.galmerio.netadmin.device.multiset.checker;

/**
 * The interface for device setting checker classes
 * 
 */
public interface IChecker {

  /**
   * Returns whether the selected settings of a single device are supported as source
   */
  public boolean isSupportedAsSource();

  /**
   * Returns whether the selected settings of a single device are supported as target
   */
  public boolean isSupportedAsTarget();

  /**
   * BaseChecker returns false. Checkers that override it return true unconditionally.
   */
  public boolean isOverrideSupported();
}
