package org.cocos2dx.cpp.bean;

/**
 * Masked phone number (e.g. 138****1234) after a successful bind.
 */
public class BindPhone {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
