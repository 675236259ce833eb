/*
 * Lets a JSF page browse directories beneath the web application's root and pick a file there. The
 * current location is kept as parentDir plus selectedDir, with pathName as their join, and the
 * page posts an action string whose setter moves that location down, up, home or back to a
 * remembered directory. On each render getShowDirList reads the directory from disk into dirList
 * and fileList. getShowFileList then filters the fileList that call left behind by the chosen file
 * type, so it relies on running after getShowDirList. The starting directory and the file type
 * choices come from the session attributes dirName and fileTypes.
 */
package com.galmerio.netadmin.device.ui.bean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class MsFileBrowserBean {

	/**
	 * parentDir, selectedDir and pathName describe the current location; the init fields keep the
	 * starting location read from the session, which changeDir and moveHome return to and against
	 * which btnUp is disabled.
	 */
	String parentDir = null;
	String selectedDir = null;
	String pathName = null;
	String initparentDir = null;
	String initselectedDir = null;
	String initpathName = null;
	/**
	 * Maps a directory name to the parent path it was entered from by moveDown, so changeDir can
	 * rejoin them; a name is stored only the first time, so a second directory with the same name
	 * keeps the first parent.
	 */
	Hashtable parentChildList = null;
	ArrayList dirList = null;
	ArrayList fileList = null;
	ArrayList showDirList = null;
	ArrayList showFileList = null;
	ArrayList showParentDir = null;
	ArrayList showFileTypes = null;
	/**
	 * Matched as a substring of the file name, so "xml" keeps both "a.xml" and "xmlnotes.txt".
	 */
	String selectedFileType = "xml";
	String action = null;
	HtmlCommandButton btnUp = new HtmlCommandButton();
	/**
	 * Counts getShowParentDir calls; only while it is 0 is the starting directory read from the
	 * session.
	 */
	int firstTime =0;
	String saveFileName = null;
	String putFileName = null;
	String dirName = "";

	public MsFileBrowserBean() {
		parentDir = "/";
		selectedDir = "conf";
		pathName = parentDir + selectedDir;

		parentChildList = new Hashtable();
		firstTime = 0;
	}
	/**
	 * Resolves parentDir through the servlet context to a real path, then lists childDir within
	 * it. When parentDir is null nothing changes; otherwise both lists are replaced, and they stay
	 * empty when childDir is null, the target lies outside the web root, cannot be listed, or an
	 * exception is thrown before the loop.
	 */
	private void getFileNDirectory(String parentDir, String childDir) {
		if(parentDir != null){
			FacesContext context = FacesContext.getCurrentInstance();
	
			dirList = new ArrayList();
			fileList = new ArrayList();
			File[] fileArray = null;
			ServletContext servletcontext = (ServletContext) context.getExternalContext().getContext();
			String parentDirectory = servletcontext.getRealPath(parentDir);
			String webRoot = servletcontext.getRealPath("/");
	
			try {
				if(childDir != null){
					File file = new File(parentDirectory,childDir);
					// A null web root becomes an empty path, which getCanonicalPath resolves
					// against the working directory.
					File baseDir = new File(webRoot != null ? webRoot : "");
					if(isInsideDirectory(baseDir, file)){
						fileArray = file.listFiles();
					}
					if(fileArray != null){
						for(int i =0;i<fileArray.length;i++){
							File checkDir = fileArray[i];
							// Entries that are neither a directory nor a regular file are left out
							// of both lists.
							if(checkDir.isDirectory()){
								dirList.add(checkDir);
							} else if(checkDir.isFile()){
								fileList.add(checkDir);
							}
						}
					}
				}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Compares canonical paths, so ".." and symbolic links are resolved first. The separator is
	 * appended before the prefix test so that base /srv/app matches /srv/app/conf but not
	 * /srv/app2; the base itself also counts as inside.
	 */
	private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}
	/**
	 * Reloads dirList and fileList from disk for the current parentDir and selectedDir, then turns
	 * each directory name into an item whose label and value are both the name.
	 */
	public ArrayList getShowDirList() {
		getFileNDirectory(parentDir, selectedDir);
		showDirList = new ArrayList();
		if(dirList != null){
			for(int i =0;i<dirList.size();i++){
				String curDirName= ((File)dirList.get(i)).getName();
				SelectItem dirItem = new SelectItem();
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
	
	/**
	 * Does not reload from disk: it filters whatever fileList the last getShowDirList call left,
	 * keeping names that contain selectedFileType; a null type yields an empty list.
	 */
	public ArrayList getShowFileList() {
		showFileList = new ArrayList();
		int countFileTypes = 0;
		if(fileList != null){
			for(int i =0;i<fileList.size();i++){
				String curFileName= ((File)fileList.get(i)).getName();
				SelectItem dirItem = new SelectItem();
				if(selectedFileType != null && (curFileName.indexOf(selectedFileType) != -1)){
					dirItem.setLabel(curFileName);
					dirItem.setValue(curFileName);
					showFileList.add(dirItem);
					countFileTypes++;
				}
			}
		}
		return showFileList;
	}
	/**
	 * Builds the breadcrumb items: selectedDir first, then each segment of pathName that is
	 * neither selectedDir nor found as text inside initparentDir. For pathName /conf/sub/deep with
	 * initparentDir / and selectedDir deep, the split gives "", conf, sub, deep; the empty segment
	 * is dropped because indexOf of an empty string is 0, so the list is deep, conf, sub.
	 */
	public ArrayList getShowParentDir(){
		if(firstTime == 0){
			String dirNamefromTag = getDirName();
			if(dirNamefromTag != null && dirNamefromTag.length() >0){
				// A dirName of /conf splits at index 0 into parent / and selected conf; /data/conf
				// splits into parent /data and selected /conf, keeping the slash so plain
				// concatenation rebuilds /data/conf.
				int lastindexof = dirNamefromTag.lastIndexOf("/");
				if(lastindexof == 0) {
					initparentDir = "/";
					initselectedDir = dirNamefromTag.substring(1);
				} else {
					initparentDir = dirNamefromTag.substring(0,lastindexof);
					initselectedDir = dirNamefromTag.substring(lastindexof);
				}
				initpathName = initparentDir + initselectedDir;
				parentDir = initparentDir;
				selectedDir = initselectedDir;
				pathName = parentDir + selectedDir;
			}
		}
		firstTime++;
		System.out.println(" getShowParentDir pathName " + pathName);
		showParentDir = new ArrayList();
		String[] dirnames = pathName.split("/");
		if(dirnames != null) {
			SelectItem firsttempItem = new SelectItem();
			firsttempItem.setLabel(selectedDir);
			firsttempItem.setValue(selectedDir);		
			showParentDir.add(firsttempItem);
			String selectedFirst = selectedDir;
			for(int i=0;i<dirnames.length;i++) {
				String temp = dirnames[i];
				if(initparentDir.indexOf(temp) == -1  && !temp.equals(selectedFirst)){  
					SelectItem tempItem = new SelectItem();
					System.out.println(" dirnames " + dirnames[i]);
					tempItem.setLabel(dirnames[i]);
					tempItem.setValue(dirnames[i]);		
					showParentDir.add(tempItem);
				}
			}
		}
		return showParentDir;
	}	
	public void setShowParentDir(ArrayList showParentDir){
		this.showParentDir = showParentDir;
	}
	/**
	 * Goes to the directory now named in selectedDir. The starting name is compared without its
	 * leading slash, e.g. /conf becomes conf when initparentDir is /data; a match restores the
	 * starting location, a name recorded by moveDown is rejoined with its parent, and any other
	 * name leaves the location unchanged.
	 */
	public void changeDir(){
		if(pathName.equals(initpathName)){
			btnUp.setDisabled(true);
		}
		String checkselectedDir = "";
		if(initparentDir.length() == 1) {  
			checkselectedDir = initselectedDir; 
		} else {
			checkselectedDir = initselectedDir.substring(1);
		}
		if(selectedDir.equals(checkselectedDir)){
			parentDir = initparentDir;
			selectedDir = initselectedDir;
			pathName = parentDir + selectedDir;
		} else if(parentChildList.containsKey(selectedDir)){
			parentDir = (String)parentChildList.get(selectedDir);
			pathName = parentDir + "/"+selectedDir;
		}
		// Checked again after the move so the up button is off whenever the resulting path is the
		// starting one.
		if(pathName.equals(initpathName)){
			btnUp.setDisabled(true);
		}	
	}
	/**
	 * Makes parentDir the current path and splits it at its last slash: parentDir /conf/sub gives
	 * pathName /conf/sub, parentDir /conf and selectedDir sub, while /conf gives parentDir "" and
	 * selectedDir conf. btnUp is checked against the path being moved to, before the split.
	 */
	public void moveUp(){
		try {
			pathName = parentDir;
			if(pathName.equals(initpathName)){
				btnUp.setDisabled(true);
			}
			int lastIndex = pathName.lastIndexOf("/");
			parentDir = pathName.substring(0,lastIndex);
			selectedDir = pathName.substring(++lastIndex);
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Appends selectedDir to the current path: pathName /conf with selectedDir sub gives parentDir
	 * /conf and pathName /conf/sub, and records sub with parent /conf. With an empty selectedDir
	 * pathName stays as it was while parentDir becomes equal to it.
	 */
	public void moveDown(){
		parentDir = pathName;
		if(selectedDir != null && selectedDir.length() >0){
			pathName = parentDir + "/"+ selectedDir;
			btnUp.setDisabled(false);
			
		}
		if(parentChildList != null && !parentChildList.containsKey(selectedDir)){
			parentChildList.put(selectedDir,parentDir);
		}
	}
	/**
	 * Restores the starting location that getShowParentDir read from the session.
	 */
	public void moveHome() {
		parentDir = initparentDir;
		selectedDir = initselectedDir;
		pathName = parentDir + selectedDir;
		
		btnUp.setDisabled(true);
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
		return selectedDir;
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
	/**
	 * Runs the navigation step the page posted, then clears action so a later read returns an
	 * empty string; the names are distinct, so at most one step runs and an unknown name runs
	 * none.
	 */
	public void setAction(String action){
		this.action = action;
		System.out.println(" inside setAction "+action);
		if(action.equals("down")){
			moveDown();
		}
		if(action.equals("up")){
			moveUp();
		}
		if(action.equals("changedir")){
			changeDir();
		}
		if(action.equals("save")){
			openFileName();
		}
		if(action.equals("home")) {
			moveHome();
		}
		this.action = "";
	}

	public HtmlCommandButton getBtnUp() {
		return btnUp;
	}

	public void setBtnUp(HtmlCommandButton btnUp) {
		this.btnUp = btnUp;
	}

	public String getSaveFileName() {
		return saveFileName;
	}

	public void setSaveFileName(String saveFileName) {
		this.saveFileName = saveFileName;
	}
	/**
	 * Copies saveFileName into putFileName and asks JSF to go straight to rendering the response
	 * once the current phase ends.
	 */
	public void openFileName() {
		putFileName = saveFileName;
		FacesContext context = FacesContext.getCurrentInstance();
		context.renderResponse();
	}
	/**
	 * The starting directory comes from this session attribute, not from the dirName field that
	 * setDirName writes.
	 */
	private  String getDirName(){
		ExternalContext external = FacesContext.getCurrentInstance().getExternalContext();
		HttpServletRequest request = (HttpServletRequest) external.getRequest();
		return (String) request.getSession().getAttribute("dirName");
	}
	public void setDirName(String dirName){
		this.dirName = dirName;
	}
	/**
	 * Splits the session attribute fileTypes on commas into items; StringTokenizer skips empty
	 * pieces, so "xml,,txt" yields two items, xml and txt.
	 */
	public ArrayList getShowFileTypes() {
		ExternalContext external = FacesContext.getCurrentInstance().getExternalContext();
		HttpServletRequest request = (HttpServletRequest) external.getRequest();
		String ftypes = (String) request.getSession().getAttribute("fileTypes");
		StringTokenizer token = new StringTokenizer(ftypes,",");
		int count = token.countTokens();
		String[] fileTypes = new String[count];
		int k = 0;
		while(token.hasMoreTokens()) {
			fileTypes[k] = token.nextToken();
			k++;
		}
		ArrayList showFileTypes = new ArrayList();
		if(fileTypes != null) {
			for(int i=0;i< fileTypes.length;i++) {
				SelectItem tempItem = new SelectItem();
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
}
