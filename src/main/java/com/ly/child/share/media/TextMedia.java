/*
 * Holds one text string, set by the constructor and never changed.
 */
package com.ly.child.share.media;

public class TextMedia extends BaseMedia {

    private String text;

    public TextMedia(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
