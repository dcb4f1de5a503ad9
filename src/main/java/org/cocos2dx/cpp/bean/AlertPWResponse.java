/*
 * Adds nothing to BaseResponse and serves only as a distinct response type.
 */
package org.cocos2dx.cpp.bean;

public class AlertPWResponse extends BaseResponse {

}
