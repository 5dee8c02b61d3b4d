/*
 * Holds the strings for one mini-app share payload; the constructor stores them once without
 * checks, so null or empty values pass through, and there are no setters.
 */
package com.ly.child.share.media;

public class MiniAppMedia extends BaseMedia{

    private String title;
    private String text;
    private String thumbImage;
    private String miniAppId;
    private String path;

    /**
     * All five parameters are Strings, so the compiler cannot catch swapped arguments such as
     * miniAppId and path.
     */
    public MiniAppMedia(String title, String text, String thumbImage, String miniAppId, String path){
        this.title = title;
        this.text = text;
        this.thumbImage = thumbImage;
        this.miniAppId = miniAppId;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public String getPath() {
        return path;
    }
}
