/*
 * Adds no members to BaseResponse and exists only as a distinct type.
 */
package org.cocos2dx.cpp.bean;

public class PostQuestionResponse extends BaseResponse{
}
