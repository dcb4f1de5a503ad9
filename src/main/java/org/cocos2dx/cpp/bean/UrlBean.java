package org.cocos2dx.cpp.bean;

/**
 * Asks HomeFragment to load url.
 */
public class UrlBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
