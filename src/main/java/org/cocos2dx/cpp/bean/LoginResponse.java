package org.cocos2dx.cpp.bean;

/**
 * Reply to login. vcode is the picture-code url, empty unless the server asks for one.
 */
public class LoginResponse extends BaseResponse {
    private String nick;
    private String url;
    private String sid;
    private String vcode;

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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
