/*
 * Plain bean for one saved account; DB_AccountHelper.read fills all six fields from a row, and add
 * and update take the same values as separate arguments.
 */
package org.cocos2dx.cpp.bean;

/**
 * One saved account row. password is the MD5 hex of the password (32 chars).
 */
public class AccountInfo {
    private String account;
    /**
     * update keeps the stored value when given null, so a password once saved cannot be cleared
     * through update.
     */
    private String password;
    private String nick;
    private String url;
    private String uid;
    private String sid;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
