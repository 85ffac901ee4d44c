/*
 * An immutable pair of a tool's display name and icon resource id, read by HomeToolBarAdapter.
 */
package com.tordabex.home.bean;

public class HomeToolBarBean {
    private final String funName;
    private final int icon;

    public HomeToolBarBean(String funName, int icon) {
        this.funName = funName;
        this.icon = icon;
    }

    public String getFunName() {
        return funName;
    }

    public int getIcon() {
        return icon;
    }
}
