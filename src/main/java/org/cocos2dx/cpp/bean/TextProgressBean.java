package org.cocos2dx.cpp.bean;

/**
 * Text-zoom seekbar value (0..100) for the web view.
 */
public class TextProgressBean {
    private int textpro;

    public int getTextpro() {
        return textpro;
    }

    public void setTextpro(int textpro) {
        this.textpro = textpro;
    }
}
