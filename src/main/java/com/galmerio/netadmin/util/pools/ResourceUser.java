/*
 * Marker interface with no members.
 */
package com.galmerio.netadmin.util.pools;

public interface ResourceUser {
}
