package org.cocos2dx.cpp.bean;

/**
 * Home url of an added or switched-to account, for HomeFragment.
 */
public class AddAccountUrl {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
