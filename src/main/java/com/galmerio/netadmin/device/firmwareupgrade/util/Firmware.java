/*
 * Holds one firmware entry read from the configuration XML, with string attributes set through
 * setters and the models it applies to. addModel runs once per model element and keeps only the
 * last Model object. It also builds two name lists: every distinct model name joined by ", " for
 * getModelNames, and the names of models that carry a certificate joined by "," for
 * getCertificates.
 */
package com.galmerio.netadmin.device.firmwareupgrade.util;

public class Firmware {

    private String key ;
    private String type ;
    private String category ;
    private String compLogic ;
    private String codename ;
    private Model model ;
    private String modelNames ;
    /**
     * Model names collected by addModel; setSb replaces this builder, so later duplicate checks
     * run against whatever text the new builder holds.
     */
    private StringBuilder sb = new StringBuilder();
    private String optional;
    private StringBuilder sbCert = new StringBuilder();
    private String resetVersion;
    
    public void setSb(StringBuilder sb) {
    	this.sb = sb;
    }
    
    public void addModel(Model model) {
          this.model = model ;
          if (model.getName().equals("TASKalfa 306ci")) {
        	  model.getName();
          }
          if (sb.length() == 0 ) {
                sb.append(model.getName()) ;
          }
          else if ( !java.util.Arrays.asList(sb.toString().split(", ")).contains(model.getName()) ) {
                sb.append(", ").append(model.getName());    
          }
          
          // Unlike the name list, this list has no duplicate check and no space after the comma:
          // models A (certificate), B (none) and C (certificate) give "A,C".
          if (sbCert.length() == 0 && !FmUtil.isNullOrEmpty(model.getCertificate())) {
                sbCert.append(model.getName()) ;
          }
          else if (!FmUtil.isNullOrEmpty(model.getCertificate())) {
                sbCert.append(",").append(model.getName());    
          }
          
    }
    
    public String getModelNames() {
          return sb.toString();
    }
    
    public String getOptional(){
          return optional;
    }

    public void setOptional(String optional){
          this.optional = optional;
    }
    
    public String getCertificates() {
          return sbCert.toString();
    }
    
    public String getKey() {
          return key;
    }
    public void setKey(String key) {
          this.key = key;
    }
    public String getType() {
          return type;
    }
    public void setType(String type) {
          this.type = type;
    }
    public String getCategory() {
          return category;
    }
    public void setCategory(String category) {
          this.category = category;
    }
    public String getCompLogic() {
          return compLogic;
    }
    public void setCompLogic(String compLogic) {
          this.compLogic = compLogic;
    }
    public String getCodename() {
          return codename;
    }
    public void setCodename(String codename) {
          this.codename = codename;
    }
    
    public String getResetVersion() {
          return resetVersion;
    }
    public void setResetVersion(String resetVersion) {
          this.resetVersion = resetVersion;
    }
}
