package com.galmerio.netadmin.device.accessor;

/**
 * This abstract class is the superclass for the table handlers. It presents a
 * set of methods to the System Property Accessor which then routes the calls to
 * the appropriate Table Handler (Property Handler) based on the id. system
 * property accessor (SPA) -> table handler (TH) -> database layer
 * 
 * At the top is the System Property Accessor, which is the only thing known to
 * the outside world. The table handler is the object which provides the NPDM
 * layer access to the data in the appropriate table it's database layer object.
 * The database layer is the actual database access object (DAO).
 *
 */

public abstract class PropertyHandler
{

	/**
	 * This method is the generic required method which id to get the property
	 * and then returns the appropriate result.
	 * 
	 * @param id
	 *            property id
	 * @param idparam
	 *            submit here any additional params needed to get the correct
	 *            pieces of data.
	 * @return any of several objects depending on what is requested. The
	 *         objects include Strings, vector, integers, boolean, and the VO
	 *         objects.
	 *          
	 */
	public abstract Object getProperty(int id, Object idparam);

	/**
	 * This method is the generic required method which id to set the property.
	 * 
	 * @param id
	 *            property id
	 * @param idparam
	 *            submit here any additional params needed to get the correct
	 *            pieces of data.
	 * @param value
	 *            the value for this property. The set value is sent down to the
	 *            handler and is not returned.
	 */
	public abstract void setProperty(int id, Object idparam, Object value);

	/**
	 * This method is the required method which adds the data to the database.
	 * It returns a String which contains null if successful or an error message
	 * if it fails.
	 * 
	 * @return null if successful, error message if anything goes wrong.
	 *          
	 */
	public abstract String addObject();

	/**
	 * This method is the required method which updates the data in the
	 * database. It returns a String which is null if successful or an error
	 * message if it fails.
	 * 
	 * @return null if successful, error message if anything goes wrong.
	 *          
	 */
	public abstract String updateObject();

	/**
	 * This method is the required method which deletes the data from the
	 * database. It returns a String which is null if successful or an error
	 * message if it fails.
	 * 
	 * @return null if successful, error message if anything goes wrong.
	 *          
	 */
	public abstract String deleteObject();

	/**
	 * This method is the required method which gets data of multiple entities
	 * from the database. It returns a String which contains null if successful
	 * or an error message if it fails.
	 * 
	 * @return null if successful, error message if anything goes wrong.
	 *          
	 */
	public abstract String getObject();
	
	/**
     * This method cleans up the object and associated variables
     * 
     * @return none
     */
	public abstract void clean();
	
	/**
	 * This method is used to set parent Handler for current table handler
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public abstract void setParent(PropertyHandler handler);


	/**
	 * This method should be called before add branch operation to set parent
	 * handler and keep track of shared variables between parent handler and
	 * current handler
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void beforeAdd(PropertyHandler handler)
	{
		// The shown subclasses take their MoID from property 1 of the parent here, so this must
		// run before the add.
		setParent(handler);
	}

	/**
	 * This method should be called after add branch operation to empty
	 * variables, which should not been used after in different branch operation
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void afterAdd(PropertyHandler handler)
	{
		// setParent runs before clean(), so clean() discards whatever it loaded. The next
		// operation must call a before method again.
		setParent(handler);
		// Drops cached values. In the list handlers the cache table becomes null.
		clean();
	}

	/**
	 * This method should be called before update branch operation to set parent
	 * handler and keep track of shared variables between parent handler and
	 * current handler
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void beforeUpdate(PropertyHandler handler)
	{
		// The update methods of the shown subclasses use the MoID set here and return an error
		// message without it.
		setParent(handler);
	}

	/**
	 * This method should be called after update branch operation to empty
	 * variables, which should not been used after in different branch operation
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void afterUpdate(PropertyHandler handler)
	{
		// As in afterAdd, the state is discarded after the parent values are set again.
		setParent(handler);
		clean();
	}

	/**
	 * This method should be called before delete branch operation to set parent
	 * handler and keep track of shared variables between parent handler and
	 * current handler
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void beforeDelete(PropertyHandler handler)
	{
		// The delete methods of the shown subclasses look rows up by the MoID set here.
		setParent(handler);
	}

	/**
	 * This method should be called after delete branch operation to empty
	 * variables, which should not been used after in different branch operation
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void afterDelete(PropertyHandler handler)
	{
		// As in afterAdd, the state is discarded after the parent values are set again.
		setParent(handler);
		clean();
	}
	
	/**
	 * This method should be called before get branch operation to set parent
	 * handler and keep track of shared variables between parent handler and
	 * current handler
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void beforeGet(PropertyHandler handler){
		// afterGet does not clean, so data loaded by getObject stays until another after method or
		// clean() runs.
		setParent(handler);
	}

	/**
	 * This method should be called after get branch operation to empty
	 * variables, which should not been used after in different branch operation
	 * 
	 * @param handler
	 *            parent handler object
	 * @return none
	 */
	public void afterGet(PropertyHandler handler){
		//nothing necessary
	}
}
