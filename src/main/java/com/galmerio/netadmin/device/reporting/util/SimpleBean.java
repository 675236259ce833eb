/*
 * Bean with no behavior except logging a banner from its constructor, which shows in the log when
 * the container instantiates it.
 */
package com.galmerio.netadmin.device.reporting.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

    public class SimpleBean {
    
    // Get Log instance
    private static final Log logger = LogFactory
            .getLog(SimpleBean.class);

    public SimpleBean() {
        logger.info("##################################");        
        logger.info("##### SimpleBean was created #####");
        logger.info("##################################");        
    }
}
