/*
 * An article's title and page url, held in public fields with getters.
 */
package com.tordabex.home.bean;

public class OperateArticleBean {
    public String title;
    public String articleUrl;

    public String getTitle() {
        return title;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
