/*
 * Marker interface with no members; getPool returns this type.
 */
package com.galmerio.netadmin.util.pools;

public interface Pool {
}
