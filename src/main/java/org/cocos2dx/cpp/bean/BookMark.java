/*
 * Plain bean for one bookmark, filled by DBHelper.read; find and delete match on account and url
 * only, so title and alias are stored but never compared.
 */
package org.cocos2dx.cpp.bean;

/**
 * One bookmark row of DBHelper, per account.
 */
public class BookMark {
    private String account;
    private String title;
    private String url;
    /**
     * Stored exactly as passed to DBHelper.add and may be null.
     */
    private String alias;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
