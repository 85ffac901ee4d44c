/*
 * One user share: its id, video url and text, held in public fields with getters.
 */
package com.tordabex.home.bean;

public class UserShareDownBean {
    public long id;
    public String videoUrl;
    public String content;

    public long getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getContent() {
        return content;
    }
}
