package org.cocos2dx.cpp.bean;

/**
 * 获取修改绑定手机的验证码
 *
 */

public class GetAlertVcodeResponse extends BaseResponse {
}
