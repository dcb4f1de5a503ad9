package org.cocos2dx.cpp.bean;

/**
 * Reply to cmd register: only ret and errmsg are read.
 */
public class RegisterResponse extends BaseResponse {
}
