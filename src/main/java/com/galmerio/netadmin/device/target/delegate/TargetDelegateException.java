package com.galmerio.netadmin.device.target.delegate;

/**
 * Exception thrown by Target Delegate classes
 * 
 */
public class TargetDelegateException extends Exception {

  private static final long serialVersionUID = -9129408763080647362L;

  /**
   * Construct a Target Delegate exception with the
   * specified message.
   * 
   * @param message
   *          - The message that is associated with this exception
   */
  public TargetDelegateException(String message) {
    super(message);
  }

  /**
   * Construct a Target Delegate exception.
   * 
   * @param cause
   *          - The "wrapped" source exception
   */
  public TargetDelegateException(Exception cause) {
    super(cause);
  }

  /**
   * Construct a Target Delegate exception with
   * the specified message.
   * 
   * @param message
   *          - The message that is associated with this exception
   * @param cause
   *          - The "wrapped" source exception
   */
  public TargetDelegateException(String message,
      Exception cause) {
    super(message, cause);
  }
}
