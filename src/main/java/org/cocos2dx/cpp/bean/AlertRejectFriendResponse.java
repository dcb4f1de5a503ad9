/*
 * Declares no members, so it carries only what BaseResponse holds.
 */
package org.cocos2dx.cpp.bean;

public class AlertRejectFriendResponse extends BaseResponse {
    /*
更改拒绝好友的开关
     */

}
