package org.cocos2dx.cpp.bean;

/**
 * 修改过滤昵称的开关
 */
public class AlertFilterNickResponse extends BaseResponse {

}
