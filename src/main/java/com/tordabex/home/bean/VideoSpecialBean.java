/*
 * One video case's id and title, with getters.
 */
package com.tordabex.home.bean;

public class VideoSpecialBean {
    public long id;
    public String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
