package org.cocos2dx.cpp.bean;

/**
 * 获取绑定手机验证码
 */

public class BindGetVcodeResponse extends BaseResponse {
}
