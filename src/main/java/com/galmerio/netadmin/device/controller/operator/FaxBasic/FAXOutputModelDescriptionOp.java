/*
 * Reads the device's output model descriptions as a read-only, indexed string array and keeps only
 * the entries named by a companion supported-parameter lookup. toRequestResult first rebuilds that
 * allowed list through initPropertyParams. It then walks the raw values alongside the context
 * data's index list and keeps the original index of each surviving entry. Kept descriptions are
 * shortened before they are returned together with their indexes.
 */
package com.galmerio.netadmin.device.controller.operator.FaxBasic;

import com.galmerio.netadmin.device.controller.ErrorResult;
import com.galmerio.netadmin.device.controller.RequestResult;
import com.galmerio.netadmin.device.controller.TemplateStringArrayOp;
import com.galmerio.netadmin.device.controller.operator.UiSupportedParameterOp;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

class FAXOutputModelDescriptionOp extends TemplateStringArrayOp {
    private final String stringToDelete = "Simple";
    /**
     * Normalized supported values, rebuilt on every toRequestResult call; an empty list means no
     * filtering at all.
     */
    private List<String> usableValues = new ArrayList<>();
    private UiSupportedParameterOp parameterOp = new UiSupportedParameterOp();

    public FAXOutputModelDescriptionOp() {
        super(DEV_FAXMAXIMUMOUTPUTDESTINATION, "prtOutputModelDescription", 1);
        setAllowSet(false);
        setUseIndexes(true);
    }

    public int init(String modelName, int propID) {
        // parameterOp is initialised with the same model and property ID, so its later lookup in
        // initPropertyParams targets the same device model.
        parameterOp.init(modelName, propID);
        return super.init(modelName, propID);
    }

    protected RequestResult toRequestResult(boolean isSetOperation) {
        RequestResult reqResult;
        initPropertyParams();
        // Index list read in step with the value vector: position i of one belongs to position i
        // of the other.
        Vector indexList = this.cxData.getSubList();
        Vector list = super.toRequestResult(false).getVectorValue();
        if (list != null) {
            Hashtable<Integer, String> values = new Hashtable<>();
            // Counter advances for null entries too, so values and indexes stay aligned.
            int i = 0;
            for (Object o : list) {
                if (o != null) {
                    String value = o.toString();
                    // Keep only descriptions the device reports as supported (or all if none reported)
                    if (usableValues.size() <= 0
                            || usableValues.contains(value.replace(" ", "")
                            .replace("(", "").replace(")", "")
                            .replace("-", "").replace("[", "")
                            .replace("]", "").toUpperCase())) {
                        // Display text: "Simple" is dropped and "[" becomes a form feed, so one
                        // split class cuts at the first "(" or "[". For example, "Tray 1 (Simple)"
                        // becomes "Tray 1 ()", which splits to "Tray 1 " and trims to "Tray 1".
                        values.put((Integer) indexList.get(i), value.replace(
                                                                  "Simple", "")
                                .replace("[", "\f")
                                .split("[(\f]")[0].trim());
                    }
                }
                i++;
            }
            // Values and indexes come from the same unchanged table, so both views walk it in the
            // same order and each value stays paired with its key.
            reqResult = new RequestResult(new Vector(values.values()));
            reqResult.setIndex(new Vector<>(values.keySet()));
        } else
            reqResult = new ErrorResult(OP_UNEXPECTED_RESPONSE);
        return reqResult;
    }

    private void initPropertyParams() {
        usableValues.clear();
        parameterOp.setPropertyID(XML_FAXMAXIMUMOUTPUTDESTINATION_PARAM);
        // The supported-parameter list is read with a null id parameter; a null result leaves
        // usableValues empty, which disables filtering.
        RequestResult result = parameterOp.getProperty(null);
        if (result != null) {
            ArrayList list = (ArrayList)result.getValue();
            if (list != null) {
                // Strips spaces, parentheses and hyphens and uppercases, so "Tray-1 (A)" becomes
                // "TRAY1A"; the filter above normalizes each device value the same way and also
                // removes brackets.
                for (Object o : list)
                    usableValues.add(
                        o.toString().replace(" ", "").replace("(", "").
                        replace(")","").replace("-","").toUpperCase());
            }
        }
    }
}
