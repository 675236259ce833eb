/*
 * Checked SQLException built from a reason message alone, leaving SQL state unset.
 */
package com.galmerio.netadmin.device.dbmanager.exception;

import java.sql.SQLException;


public class DataException extends SQLException{

    public DataException(String reason) {
        super(reason);
    }

}
