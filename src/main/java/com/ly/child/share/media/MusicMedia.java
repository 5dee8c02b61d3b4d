/*
 * Holds the strings for one music share payload; the constructor stores them unchecked and the
 * getters return them, with no setters.
 */
package com.ly.child.share.media;

public class MusicMedia extends BaseMedia {
    private String title;
    private String text;
    private String music;
    private String thumbImage;

    /**
     * All four parameters are Strings, so the compiler cannot catch swapped arguments such as
     * music and thumbImage.
     */
    public MusicMedia(String title, String text, String music, String thumbImage){
        this.title = title;
        this.text = text;
        this.music = music;
        this.thumbImage = thumbImage;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getMusic() {
        return music;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
