/*
 * A named resource that reports whether it is active and in use.
 */
package com.galmerio.netadmin.util.pools;

public interface Resource {
    public String getName();
    public void setName();
    public boolean active();
    public boolean inUse();
}
