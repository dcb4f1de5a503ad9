/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package org.cocos2dx.cpp.bean;

public class ChangeAccountBean {
}
