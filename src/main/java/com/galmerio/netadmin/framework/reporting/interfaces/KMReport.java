package com.galmerio.netadmin.framework.reporting.interfaces;

import java.io.Serializable;

/**
 * A generated report as IReportingManager.getReportById returns it. No caller reads its members.
 */
public class KMReport implements Serializable {
}
