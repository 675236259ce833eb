package com.galmerio.netadmin.framework.ds.delegates;

//=====Begin Class Javadoc=====//

/**
 *
 * Abstract class for an Entity Delegate.  EntityDelegate hides implementation details
 * for Entity derived classes and decouples data layer clients from data layer
 * implementation.
 *
 */
//=====End Class Javadoc=====//

public abstract class EntityDelegate {

    /**
     * Concrete implementations must implement this method.
     * @param str A string
     * @return Entity An <CODE>Entity</CODE>
     */
    public abstract Entity getEntity(String str);
}
