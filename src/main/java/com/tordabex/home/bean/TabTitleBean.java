/*
 * A tab's fixed title and its mutable selected flag, which TabListAdapter reads on each bind.
 */
package com.tordabex.home.bean;

public class TabTitleBean {
    private final String title;
    private boolean select;

    public TabTitleBean(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
