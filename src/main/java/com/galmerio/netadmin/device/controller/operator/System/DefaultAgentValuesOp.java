/*
 * Supplies the selectable default agent names with their device numbers, built in memory on each
 * call without contacting the device or checking isValid().
 */
package com.galmerio.netadmin.device.controller.operator.System;

import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;

import java.util.Vector;

/**
 *  The DefaultAgentValuesOp class implements a operator class that supplies the selectable default agent values
 */
public class DefaultAgentValuesOp extends OperatorImpl {

    @Override
    public String[] getAdaptorType() {
        return new String[] { "SNMP" };
    }

    @Override
    public RequestResult getProperty(Object idparam) {

        Vector list = new Vector();
        list.add("Status");
        list.add("Copy");
        list.add("Send");
        list.add("Document box");
        list.add("Program");
        Vector indexes = new Vector();
        indexes.add(1);
        indexes.add(2);
        indexes.add(3);
        indexes.add(4);
        indexes.add(5);
        // Names and numbers pair by position and match the DefaultAgents table in DefaultAgentOp,
        // so both must change together.
        RequestResult result = new RequestResult(list);
        result.setIndex(indexes);
        return result;
    }
}
