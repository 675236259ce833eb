package com.galmerio.netadmin.util.ui.tree;

import java.util.List;

/**
 * A node of a tree the pages show: its id path, text, icon, context menu and children.
 */
public interface KTreeNode
{
    String getIdentifier();

    String getFullID();

    String getDescription();

    String getIconFile();

    String getRmenuID();

    boolean isExpanded();

    int getChildCount();

    List getChildren();
}
