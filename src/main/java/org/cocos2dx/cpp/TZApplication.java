/*
 * Holds the signed-in session for the whole process in plain fields, which screens reach by
 * casting getApplication(), and creates in onCreate the one OkHttpUtil they share. Nothing here is
 * persisted or synchronized, so the values last only while the process lives.
 */
package org.cocos2dx.cpp;

import android.app.Application;

import org.cocos2dx.cpp.utils.OkHttpUtil;

/**
 * 全局的登录状态: sid, 账号, uid, 签名, 头像状态和网络工具
 */
public class TZApplication extends Application {
    /**
     * Session id; TZSD_Activity sends it with the get_authorization request.
     */
    private String sid;
    private String account;
    private String uid;
    private String sign_get;
    private boolean have_get_pic;
    private String pic_upload_state;
    private boolean falg;
    private OkHttpUtil okHttpUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        // getOkHttpUtil returns null until this has run.
        okHttpUtil = new OkHttpUtil(this);
    }

    public OkHttpUtil getOkHttpUtil() {
        return okHttpUtil;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSign_get(String sign_get) {
        this.sign_get = sign_get;
    }

    public void setHave_get_pic(boolean have_get_pic) {
        this.have_get_pic = have_get_pic;
    }

    public void setPic_upload_state(String pic_upload_state) {
        this.pic_upload_state = pic_upload_state;
    }

    public boolean isFalg() {
        return falg;
    }
}
