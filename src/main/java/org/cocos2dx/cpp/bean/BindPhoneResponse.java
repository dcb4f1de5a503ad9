package org.cocos2dx.cpp.bean;

/**
 * 绑定手机
 */

public class BindPhoneResponse extends BaseResponse {
}
