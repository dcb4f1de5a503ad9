/*
 * Wraps one package-visible color string with a getter and setter.
 */
package org.cocos2dx.cpp.bean;

public class ColorBean {
    String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
