/*
 * Computes a UI option flag for the model from the option names passed under option_name, after
 * normalizing that list according to logicType. getProperty takes the vector from the request,
 * edits it in place through helpers that share the optionList field, and passes it to the
 * UiModelHandler singleton; a null flag becomes OP_UNEXPECTED_RESPONSE. For logicType 3 and 4,
 * flattening must come first, since the name helpers cast each element to String.
 */
package com.galmerio.netadmin.device.controller.operator;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.OperatorImpl;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.UiModelHandler;

import java.util.Hashtable;
import java.util.Vector;

public class UiOptionFlagOp extends OperatorImpl {

    private static final String PARAM_OPTION_NAME = "option_name";

    private static final String CASSETTE = "Cassette ";

    private Vector optionList = null;

    public UiOptionFlagOp() {
        propID = XML_3DOPTIONFLAG;
    }

    public String[] getAdaptorType() {
        return new String[0];
    }

    public RequestResult getProperty(Object idparam) {
        if (idparam == null) {
            optionList = getEmptyOptionList();
        } else {
            // This is the vector held in the caller's Hashtable, so the edits below change it too.
            // A missing entry, like a null idparam, still reaches the handler as an empty list.
            optionList = (Vector) ((Hashtable) idparam).get(PARAM_OPTION_NAME);
            if (optionList == null) {
                optionList = getEmptyOptionList();
            } else {
                switch (logicType) {
                    case 1:
                        break;
                    case 2:
                        // Vector.remove(Object) drops only the first "RA-1".
                        optionList.remove("RA-1");
                        break;
                    case 3:
                        decomposeOptionList();
                        removeNames();
                        removeCassette();
                        break;
                    case 4:
                        decomposeOptionList();
                        removeNames();
                        replaceCassette();
                        break;
                    // Any other logicType fails before the handler is consulted.
                    default:
                        return new ErrorResult(OP_INVALID_PARAMETER);
                }
            }
        }

        UiModelHandler handler = UiModelHandler.getUiModelHandler();

        Integer optionFlag = handler.getOptionFlag(optionList, modelName);

        if (optionFlag != null) {
            return new RequestResult(optionFlag);
        } else {
            return new ErrorResult(OP_UNEXPECTED_RESPONSE);
        }
    }

    /** Flattens nested vectors in the option list into their elements, in place */
    private void decomposeOptionList() {
        // For [A, [B, C], D]: at i=1 the sub list is removed, B and C go in at 1 and 2 while i
        // rises to 3, and i-- lets the loop resume at 3, on D. Inserted elements are skipped, so
        // only one level is flattened; an empty sub list leaves i on the element that moved into
        // its place.
        for (int i = 0; i < optionList.size(); i++) {
            Object element = optionList.get(i);
            if (element instanceof Vector) {
                Vector subList = (Vector)element;
                optionList.remove(i);
                for (int j = 0; j < subList.size(); j++) {
                    optionList.add(i, subList.get(j));
                    i++;
                }
                i--;
            }
        }
    }

    private Vector getEmptyOptionList() {
        return new Vector(0);
    }

    /**
     * Matches are gathered first and removed afterwards so removal never shifts the indices being
     * scanned; duplicates each get their own entry, so every copy goes.
     */
    private void removeCassette() {
        String orgName = null;
        Vector removeList = new Vector(optionList.size());

        for (int i = 0; i < optionList.size(); i++) {
            orgName = (String) optionList.get(i);
            if (orgName.startsWith(CASSETTE)) {
                removeList.add(orgName);
            }
        }
        for (int i = 0; i < removeList.size(); i++) {
            optionList.remove(removeList.get(i));
        }

    }

    /**
     * "Cassette 2" becomes "C2". Each new name goes in at index 0 before the old one is removed,
     * which keeps the scan in step, and renamed entries end up at the front in reverse order.
     */
    private void replaceCassette() {
        String orgName = null;
        String newName = null;

        for (int i = 0; i < optionList.size(); i++) {
            orgName = (String) optionList.get(i);
            if (orgName.startsWith(CASSETTE)) {
                newName = "C" + orgName.substring(CASSETTE.length());
                replaceNames(orgName, newName);
            }
        }
    }

    private void removeNames() {
        optionList.remove("Multi Purpose Tray");
        optionList.remove("Bypass Tray");
        optionList.remove("Manual Tray");
        optionList.remove("Default Cassette");
        optionList.remove("Face Up Tray");
        optionList.remove("Face Down Tray");
        optionList.remove("Face-up Tray");
        optionList.remove("Face-down Tray");
        optionList.remove("Top Tray");
    }

    private void replaceNames(String orgName, String newName) {
        if (optionList.contains(orgName)) {
            optionList.insertElementAt(newName, 0);
            optionList.remove(orgName);
        }
    }

}
