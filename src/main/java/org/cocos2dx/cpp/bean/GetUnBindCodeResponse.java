package org.cocos2dx.cpp.bean;

/**
 * 获取解绑验证码
 */

public class GetUnBindCodeResponse extends BaseResponse {
}
