/*
 * Serializable bean for one module or menu entry, filled by fastjson from the module
 * configuration. Entries can nest through children, so one entry can head a tree of sub-entries.
 */
package com.melvitix.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One module / menu entry of the module configuration.
 */
public class AppInfo implements Serializable {

    private String name;
    private String title;
    private String action;
    private String iconName;
    private String iconUrl;
    /**
     * Starts as an empty list, so a freshly built entry never returns null from getChildren;
     * setChildren can still replace it with anything, null included.
     */
    private List<AppInfo> children = new ArrayList<AppInfo>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getIconName() { return iconName; }
    public void setIconName(String iconName) { this.iconName = iconName; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public List<AppInfo> getChildren() { return children; }
    public void setChildren(List<AppInfo> children) { this.children = children; }
}
