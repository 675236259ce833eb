/*
 * Backs a JSF page that browses folders below the firmwares folder of the NetAdmin home and picks
 * a firmware file from them. Page getters build SelectItem lists. getShowParentDir fixes the home
 * location on the first render, and getShowDirList asks the firmware service for the current
 * folder's files and subfolders. getShowFileList and getShowFileTypes then turn those results into
 * choices. Form submits call setAction, which moves through the tree by rewriting the shared
 * parentDir, selectedDir and pathName fields and the Up and Home button states. The home values
 * that changeDir and moveHome read exist only after getShowParentDir has run.
 */
package com.galmerio.netadmin.device.ui.bean;

import com.galmerio.netadmin.device.firmwareupgrade.api.IFirmwareUpgrade;
import com.galmerio.netadmin.framework.core.NetAdmin;
import com.galmerio.netadmin.util.ui.filebrowser.BrowserComponent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.faces.application.Application;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

public class FileBrowserBean {
    /**
     * Built once at class load from the NetAdmin home; every path that isUnderDefaultDir accepts
     * lies at or below it.
     */
    static final String DEFAULTDIR =NetAdmin.getNetAdminHome()+"/firmwares";   
    /**
     * Comma-separated filter choices; getFileListFromServer treats the first token as no filter,
     * and reinitialize makes it the default selection.
     */
    static final String FILE_TYPES = "*.*,bin,bcmp,2GR";
    Logger logger = Logger.getLogger(FileBrowserBean.class);
   
    String parentDir = null;
    String selectedDir = null;
    String pathName = null;
    String initparentDir = null;
    String initselectedDir = null;
    String initpathName = null;
    /**
     * Maps a subfolder name to the parent path it was entered from; moveDown fills it and
     * changeDir reads it to jump back to a folder by name.
     */
    Hashtable parentChildList = null;   
    
    ArrayList dirList = null;
    ArrayList fileList = null;
    ArrayList showDirList = null;
    ArrayList showFileList = null;
    ArrayList showParentDir = null; 
    ArrayList showFileTypes = null;
    String[] fileTypes = null;
    String selectedFileType = "";   
    
    String action = null;   
    String selectedFile = null;   
    String selectedFileToShow = "";
    HtmlCommandButton btnUp = new HtmlCommandButton();
    HtmlCommandButton btnHome = new HtmlCommandButton();
    /**
     * True until getShowParentDir has computed the home values; reinitialize sets it again so the
     * next render recomputes them.
     */
    boolean firstTime = true;
    String saveFileName = null;
    String putFileName = null;
    String showLastPath = "";
    /**
     * Receives the accepted file path on a save action and keeps it after reinitialize clears
     * putFileName.
     */
    String firmwarePath = "";
    BrowserComponent brow = null;
    IFirmwareUpgrade service = null;
    
    String isServerBrowse = "false";

    public FileBrowserBean() {
        initFB();
    }

    /**
     * These starting values only hold until the first render: pathName points at the firmwares
     * folder so the first fetch works, and getShowParentDir replaces all three location fields
     * because firstTime is true.
     */
    public void initFB() {        
        firstTime = true;                       
        parentDir = "/";
        selectedDir = "conf";
        pathName = getDirName();        
        parentChildList = new Hashtable();
        selectedFile = "";        
        putFileName = "";
        btnUp.setDisabled(true);
        btnHome.setDisabled(true);        
    }    
    
    /**
     * Resolves a JSF EL variable, such as a managed bean, by name; returns null when called
     * outside a Faces request or when the application or resolver is unavailable.
     */
    public static Object findBeanInSession(String name) {
        FacesContext context = FacesContext.getCurrentInstance();
        if (context == null) {
            return null;
        }

        Application app = context.getApplication();
        if (app == null) {
            return null;
        }
        
        VariableResolver resolver = app.getVariableResolver();
        if (resolver == null) {
            return null;
        }
        
        return resolver.resolveVariable(context, name);
    }

    
    public void getFileListFromServer(){
        logger.info( " *****Server Side browsing ***** ");
        try {
            String path = "";
            // Pulls pathName back to the firmwares folder when it lies outside it, including paths
            // whose '..' parts lead out once isUnderDefaultDir resolves them canonically.
            if(!isUnderDefaultDir(pathName)){
                pathName = getDirName();
            }
            path = pathName;
            logger.info(" Input path "+path);
            // On the first fetch, reinitialize resets the filter to the first FILE_TYPES token, so
            // the lists start unfiltered.
            if(firstTime){
                logger.info(" ----in side Server Side browsing reintialize ----- ");
                reinitialize();
            }
            String fileType = "";
            
            // An empty fileType asks the service for every file; any other selection is passed
            // through as the filter string.
            if(selectedFileType.equals("*.*")||selectedFileType.equals("")){
                fileType = "";
            }else{
                if (selectedFileType != null
                        && selectedFileType.length() != 0){
                    fileType = selectedFileType;                            
                }else{
                    String tempfileType = getFirstFileType();
                    
                    if (tempfileType != null && tempfileType.length() > 0){
                        fileType = tempfileType;
                    }
                                
                }
            }
            // Any exception here is only printed, so fileList and dirList keep their previous
            // contents.
            fileList = service.getFileList(path, fileType);
            dirList = service.getDirList(path);                    
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public ArrayList getShowDirList() {        
        try {
            // Returns to the home folder when pathName no longer contains it; before
            // getShowParentDir has set initpathName the check throws, the exception is swallowed
            // and pathName stays as it is.
            if(!pathName.contains(initpathName)){
                pathName = initpathName;
            }
        } catch (Exception e) {}
        String curDirName = "";
        // Every render of the folder list refetches both lists, and getShowFileList works on the
        // fileList fetched here.
        getFileListFromServer();
        showDirList = new ArrayList();
        SelectItem dirItem;
        if (dirList != null) {
            for (int i = 0; i < dirList.size(); i++) {
                curDirName = ""; 
                // The service may return either names or File objects, so both are accepted.
                if(String.class.isInstance(dirList.get(i))){
                    curDirName = (String)dirList.get(i);                  
                }else{
                    curDirName = ((File) dirList.get(i)).getName();
                }
                // Whitespace becomes %20 so the name survives as a select value; moveDown turns
                // %20 back into a space.
                curDirName = curDirName.replaceAll("\\s", "%20");
                dirItem = new SelectItem();
                dirItem.setLabel(curDirName);
                dirItem.setValue(curDirName);
                showDirList.add(dirItem);
            }            
        }
        return showDirList;
    }
    public void setShowDirList(ArrayList showdirList) {
        showDirList = showdirList;
    }
    
    public ArrayList getShowFileList() {        
        showFileList = new ArrayList();
        String curFileName;
        SelectItem dirItem; 
        int countFileTypes = 0;
        if(fileList!=null){
            for (int i = 0; i < fileList.size(); i++){                
                curFileName = "";
                if(String.class.isInstance(fileList.get(i))){
                    curFileName = (String)fileList.get(i);
                }
                else{
                    curFileName = ((File) fileList.get(i)).getName();
                }
                dirItem = new SelectItem();
                // A file is shown when no filter is chosen or its name contains the filter
                // anywhere: with 'bin', both 'fw.bin' and 'binary.txt' pass.
                if(selectedFileType!=null
                &&((selectedFileType.equals(""))
                || (curFileName.indexOf(selectedFileType)!=-1)
                || (selectedFileType.equals("*.*")))){
                    dirItem.setLabel(curFileName);
                    dirItem.setValue(curFileName);
                    showFileList.add(dirItem);
                    countFileTypes = countFileTypes+1;
                }
            }            
        }
        return showFileList;
    }
    
    public ArrayList getShowParentDir() {
        // On the first render, or when pathName has left the home folder, this recomputes the home
        // split and resets the current location to home.
        if(firstTime || !pathName.contains(initpathName)){
            firstTime = false;
            String dirNamefromTag = getDirName();
            // Example: home '/opt/na/firmwares' gives parent '/opt/na' and selected '/firmwares'
            // with its slash kept, while home '/firmwares' gives parent '/' and selected
            // 'firmwares'; in both cases initpathName joins them back into the full path.
            int lastindexof  = dirNamefromTag.lastIndexOf("/");
            if(lastindexof==0){
                initparentDir = "/";
                initselectedDir = dirNamefromTag.substring(1);
            }
            else{
                initparentDir = dirNamefromTag.substring(0,lastindexof);
                initselectedDir = dirNamefromTag.substring(lastindexof);
            }
            initpathName = initparentDir+initselectedDir;            
            parentDir = initparentDir;         
            selectedDir = initselectedDir;   
            pathName = initpathName;   
        }
        showParentDir = new ArrayList();
        SelectItem tempItem;
        // The first item is the current folder's name; after it comes each path segment below the
        // home parent, with one more leading dot per level, skipping the current folder.
        String [] dirnames = pathName.split("/");
        String selectedFirst = selectedDir;
        if(selectedFirst!=null){
            int firstIndex =selectedFirst.indexOf("/");
            if(firstIndex==0){
                selectedFirst = selectedFirst.substring(1);
            }
            SelectItem firsttempItem = new SelectItem();
            firsttempItem.setLabel(selectedFirst);
            firsttempItem.setValue(selectedFirst);
            showParentDir.add(firsttempItem);            
        }
        String blank = "";
        String temp = "";
        String dirnameToshow = "";
        for(int i = 0;i<dirnames.length;i++){
            temp = dirnames[i];
            // Segments found anywhere inside initparentDir, including the empty one before the
            // leading slash, are left out. Trace: with parent '/opt/na', pathName
            // '/opt/na/firmwares/v1' and selectedDir 'v1', the list is 'v1', then '.firmwares'.
            if((initparentDir==null)||(initparentDir.indexOf(temp)==-1)){
                if(!temp.equals(selectedFirst)){
                    tempItem = new SelectItem();
                    blank = blank+".";
                    dirnameToshow = blank+dirnames[i];
                    logger.info(" dirnameToshow "+dirnameToshow);
                    tempItem.setLabel(dirnameToshow);
                    tempItem.setValue(dirnameToshow);
                    showParentDir.add(tempItem);
                }
            }
        }
        return showParentDir;
    }
    public void setShowParentDir(ArrayList showParentDir) {
        this.showParentDir = showParentDir;
    }

    public void changeDir() {        
        if(pathName.equals(initpathName)){
            btnUp.setDisabled(true);
            btnHome.setDisabled(true);
        }
        String checkselectedDir = "";
        // A one-character parent is '/', where initselectedDir has no leading slash; otherwise the
        // slash is stripped so it compares with the plain name the page submits.
        if(initparentDir.length()==1){
            checkselectedDir = initselectedDir;
        }
        else{
            checkselectedDir = initselectedDir.substring(1);
        }
        // Choosing the home name returns home; any other name goes back to the parent it was first
        // entered from through moveDown, and an unknown name leaves the location unchanged.
        if(selectedDir.equals(checkselectedDir)){
            parentDir = initparentDir;     
            selectedDir = initselectedDir;
            pathName = parentDir + selectedDir;
        }
        else if (parentChildList.containsKey(selectedDir)) {            
            parentDir = (String) parentChildList.get(selectedDir);            
            pathName = parentDir + "/" + selectedDir;
        }
        if(pathName.equals(initpathName)){
            btnUp.setDisabled(true);
            btnHome.setDisabled(true);
        }
    }

    public void moveUp() {
        try {
            // The current parent becomes the path and is then split at its last slash: parent
            // '/opt/na/firmwares' gives pathName '/opt/na/firmwares', parentDir '/opt/na' and
            // selectedDir 'firmwares'. A path with no slash throws in substring, and the exception
            // is only printed.
            pathName = parentDir;        
            if(pathName.equals(initpathName)){
                btnUp.setDisabled(true);
                btnHome.setDisabled(true);
            }
                        
            int lastIndex = pathName.lastIndexOf("/");
            int newEnd = pathName.length();
            parentDir = pathName.substring(0, lastIndex);                
            selectedDir = pathName.substring(++lastIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }       
    }

    public void moveDown() {
        // Up and Home are enabled after any move down.
        btnUp.setDisabled(false);
        btnHome.setDisabled(false);
        
        parentDir = pathName;
        if (selectedDir != null && selectedDir.length() > 0) {
            // selectedDir is a value from getShowDirList, so %20 is turned back into a space to
            // form the real path.
            pathName = parentDir + "/" + selectedDir.replaceAll("%20", " ");
        }
        // Only the first parent recorded for a name is kept; a folder of the same name entered
        // later from another parent does not overwrite it.
        if (parentChildList != null  && !parentChildList.containsKey(selectedDir)){                     
            parentChildList.put(selectedDir, parentDir);
        }
    }
    /**
     * Relies on the home values from getShowParentDir; initselectedDir carries its own leading
     * slash unless the parent is '/'.
     */
    public void moveHome(){
        parentDir = initparentDir;
        selectedDir = initselectedDir;
        pathName = parentDir+selectedDir;
        
        btnUp.setDisabled(true);
        btnHome.setDisabled(true);
    }

    public void setShowFileList(ArrayList showfileList) {
        showFileList = showfileList;
    }
    public ArrayList getDirList() {
        return dirList;
    }

    public ArrayList getFileList() {
        return fileList;
    }

    public String getSelectedDir() {
        return this.selectedDir;
    }

    public void setSelectedDir(String selectedDir) {
        this.selectedDir = selectedDir;
    }

    public void setDirList(ArrayList dirList) {
        this.dirList = dirList;
    }

    public void setFileList(ArrayList fileList) {
        this.fileList = fileList;
    }

    public String getParentDir() {
        return parentDir;
    }

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;   
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {       

        this.action = action;
        // JSF calls this setter with the submitted command, and each value runs the matching move;
        // 'cancel' or an unrecognised value changes nothing.
        if (action.equals("down"))
            moveDown();
        if (action.equals("up"))
            moveUp();
        if (action.equals("changedir"))
            changeDir();
        if (action.equals("save")){
            // Order matters: openFilePath copies putFileName into firmwarePath before reinitialize
            // clears putFileName.
            openFileName();
            openFilePath();           
            reinitialize();
            selectedFile = " ";
        }
        if (action.equals("home"))
            moveHome();     
        if (action.equals("cancel")){
        }    
        action = "";
    }   

    public HtmlCommandButton getBtnUp() {
        return btnUp;
    }

    public void setBtnUp(HtmlCommandButton btnUp) {
        this.btnUp = btnUp;
    }

    public HtmlCommandButton getBtnHome() {
        return btnHome;
    }

    public void setBtnHome(HtmlCommandButton btnHome) {
        this.btnHome = btnHome;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }
    
    public void openFileName(){        
        String fileName = pathName +"/"+saveFileName;
        // Only a path that resolves inside the firmwares folder is kept; otherwise putFileName is
        // emptied, and on save firmwarePath becomes empty too.
        if(isUnderDefaultDir(fileName)){
            putFileName = fileName;
        }else{
            putFileName = "";
        }
    }
    
    public void openFilePath(){
        firmwarePath = putFileName;
    }
    
    private String getDirName(){
        return DEFAULTDIR;
    }
    
    private boolean isUnderDefaultDir(String path){
        if(path == null){
            return false;
        }
        try {
            // Canonical paths resolve '..' and symbolic links before the comparison, and the added
            // separator stops a sibling such as 'firmwares2' from matching the base 'firmwares'.
            // An IOException counts as outside.
            String base = new File(DEFAULTDIR).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    
    public ArrayList getShowFileTypes() {
        // Rebuilds the four choices from FILE_TYPES on every call, using each token as both label
        // and value.
        StringTokenizer token = new StringTokenizer(FILE_TYPES,",");
        int count = token.countTokens();
        int k = 0;
        fileTypes= new String[count];
        while (token.hasMoreTokens()) {
            fileTypes[k] = token.nextToken();            
            k++;
        }        
        showFileTypes = new ArrayList();
        SelectItem tempItem;        
        if(fileTypes!=null){
            for(int i = 0;i<fileTypes.length;i++){
                tempItem = new SelectItem();
                tempItem.setLabel(fileTypes[i]);
                tempItem.setValue(fileTypes[i]);
                showFileTypes.add(tempItem);
            }            
        }
        return showFileTypes;
    }
    public void setShowFileTypes(ArrayList showFileTypes) {
        this.showFileTypes = showFileTypes;
    }
    
    /**
     * Returns the first token of FILE_TYPES, currently "*.*", which getFileListFromServer treats as
     * no filter.
     */
    public String getFirstFileType() {
        String firstFileType = "";
        StringTokenizer token = new StringTokenizer(FILE_TYPES,",");
        int count = token.countTokens();
        int k = 0;
        String[] allfileTypes= new String[count];
        while (token.hasMoreTokens()) {
            allfileTypes[k] = token.nextToken();            
            k++;
        }        
        firstFileType = allfileTypes[0];
        return firstFileType;
    }

    public String getSelectedFileType() {
       return selectedFileType;
    } 
    
    public void setSelectedFileType(String selectedFileType) {
        this.selectedFileType = selectedFileType;   
    } 

    public String getPutFileName() {
        return putFileName;
    }

    public void setPutFileName(String putFileName) {
        this.putFileName = putFileName;
    }

    public String getShowLastPath() {
        // Compared as plain text, not canonically; outside the firmwares folder the folder itself
        // is shown, without a trailing slash.
        showLastPath = pathName+"/";
        if( !showLastPath.startsWith(DEFAULTDIR) )
              showLastPath = DEFAULTDIR;
        return showLastPath;
    }

    public void setShowLastPath(String showLastPath) {
        this.showLastPath = showLastPath;
    }
    public String getSelectedFile() {
        return selectedFile;
    }

    public void setSelectedFile(String selectedFile) {
        this.selectedFile = selectedFile;
    }

    public String getSelectedFileToShow() {
        logger.info(" getSelectedFileToShow is : "+selectedFileToShow);
        return selectedFileToShow;
    }

    public void setSelectedFileToShow(String selectedFileToShow) {
        this.selectedFileToShow = selectedFileToShow;
        logger.info(" setSelectedFileToShow is : "+selectedFileToShow);
    }  
    /**
     * Clears the cached lists and selections and restores the default filter; the Home button
     * state is left as it is.
     */
    public void reinitialize(){
        logger.info(" ********* FileBrowser reintialize ***********");
        
        firstTime = true;
        btnUp.setDisabled(true);
        selectedFileToShow = null;
        selectedFile = null;
        showFileTypes = null;
        showDirList = null;
        showFileList = null;
        showParentDir = null;
        selectedFileType = getFirstFileType();
        selectedFileToShow = new String(getFirstFileType());
        selectedFile = new String(" ");
        putFileName = "";
        logger.info(" selectedFileToShow "+selectedFileToShow);
        logger.info(" selectedFile "+selectedFile);
        logger.info(" firstTime "+firstTime);
        logger.info(" putFileName "+putFileName);
    }
}
