/*
 * Copies the accounting groups marked grp_other=1 from acnt_groups into fwk_mo_group, inserting
 * one row per source group. run ignores its params and calls a private method that works through
 * the database user from KdbManager. That method builds a dotted group id from each row's tree
 * path and then binds and executes a single prepared insert for the row. Any exception is logged
 * rather than thrown, and rows inserted before a failure are not undone by this code.
 */
package com.galmerio.netadmin.framework.db.restore.tasks;

import com.galmerio.netadmin.framework.db.KdbManager;
import com.galmerio.netadmin.framework.db.restore.RestoreException;
import com.galmerio.netadmin.framework.db.restore.RestoreParams;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import ml.jdbc.DBUser;

import org.jdom.Element;

public class SynchronizeGroupTask extends RestoreTask {

	@Override
	void initialize(Element node) throws RestoreException {
	}

	@Override
	public void run(RestoreParams params) throws RestoreException {
		// Failures are logged inside, so run returns normally even when the synchronization stops
		// part way.
		synchronizeAcntOtherGroup();
	}

	@SuppressWarnings("resource")
	private void synchronizeAcntOtherGroup() {
		PreparedStatement preparedSQL	=	null;
		ResultSet resultSet				=	null;
		try{
			DBUser dbUser	=	KdbManager.getInstance().getDbu();
			
			String sqlInsertOther			=		"INSERT INTO fwk_mo_group(mo_group_id, group_name, mo_type, managed, parent_group, group_module_id, mo_group_type)"
													+		" VALUES (?, ?, ?, ?, ?, ?, ?)";
			// Prepared once and reused for every row, with all seven placeholders bound again on
			// each iteration.
			preparedSQL						=		dbUser.definePreparedStatement(sqlInsertOther);
			
			
			String sqlQuery					=		"SELECT * FROM acnt_groups WHERE grp_other=1";
			resultSet						=		dbUser.executeQuery(sqlQuery);
			
			// Declared once for all rows, so a row whose tree has no "0" element keeps building on
			// the previous row's id.
			StringBuilder strBuild			=		new StringBuilder();
			while (resultSet.next()){
				String grp_id					=	resultSet.getString("grp_id");
				String grp_parent_id			=	resultSet.getString("grp_parent_id");
				String grp_tree_parent_id		=	resultSet.getString("grp_tree_parent_id");
				String grp_name					=	resultSet.getString("grp_name");
				
				// Example: tree "0.1.5" with grp_id 7 gives id "KMNETADMIN.acnt1.acnt5.acnt7". A
				// "0" element resets the builder, so each path must start with 0 to begin fresh.
				String[] parentTree				=	grp_tree_parent_id.split("[.]"); // split tree element
				for(String str:parentTree){
					if("0".equalsIgnoreCase(str)){
						strBuild.replace(0, strBuild.length(), "KMNETADMIN");
					}else{
						strBuild.append(".acnt").append(str);
					}
				}
				// Adds the group's own id after its path to form mo_group_id.
				preparedSQL.setString(1, strBuild.append(".acnt").append(grp_id).toString());
				preparedSQL.setString(2, grp_name);
				// The second tree element decides the type: "1" means Device, anything else
				// Account. A tree with fewer than two elements throws, and the catch below logs
				// it.
				if("1".equalsIgnoreCase(parentTree[1])){
					preparedSQL.setString(3, "Device");
					preparedSQL.setString(7, "Device");
				}else{
					preparedSQL.setString(3, "Account");
					preparedSQL.setString(7, "Account");
				}
				preparedSQL.setString(4, "true");
				// Example: grp_parent_id 5 gives parent_group "acnt5".
				preparedSQL.setString(5, "acnt" + grp_parent_id);
				preparedSQL.setString(6, "Accounting");
				// Each row is inserted as soon as it is bound, before the next row is read.
				preparedSQL.executeUpdate();
			}
			preparedSQL.close() ;
			resultSet.close();
			
		}catch(Exception ex){
			// Only the message is logged, not the stack trace.
			KdbManager.logError("SYNCHRONIZE of Accounting Other Group error: " + ex.getMessage());
		}finally{
			// The result set and statement may already be closed here, and errors from closing
			// them again are swallowed.
			try{ if(resultSet != null) resultSet.close(); }catch(Exception e){}
			try{ if(preparedSQL != null) preparedSQL.close(); }catch(Exception e){}
		}
	}
}
