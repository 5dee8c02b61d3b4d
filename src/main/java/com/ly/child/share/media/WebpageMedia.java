/*
 * Holds the strings for one webpage share payload; the constructor stores them unchecked and the
 * getters return them, with no setters.
 */
package com.ly.child.share.media;

public class WebpageMedia extends BaseMedia{
    private String title;
    private String text;
    private String url;
    private String thumbImage;

    /**
     * All four parameters are Strings, so the compiler cannot catch swapped arguments such as url
     * and thumbImage.
     */
    public WebpageMedia(String title, String text, String url, String thumbImage){
        this.title = title;
        this.text = text;
        this.url = url;
        this.thumbImage = thumbImage;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
