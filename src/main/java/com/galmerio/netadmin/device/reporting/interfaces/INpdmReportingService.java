package com.galmerio.netadmin.device.reporting.interfaces;

/**
 * Interface for remote reporting services.
 */
public interface INpdmReportingService {
    
}
