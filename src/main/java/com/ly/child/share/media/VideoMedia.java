/*
 * Holds the strings for one video share payload; the constructor stores them unchecked and the
 * getters return them, with no setters.
 */
package com.ly.child.share.media;

public class VideoMedia extends BaseMedia {
    private String title;
    private String text;
    private String video;
    private String thumbImage;

    /**
     * All four parameters are Strings, so the compiler cannot catch swapped arguments such as
     * video and thumbImage.
     */
    public VideoMedia(String title, String text, String video, String thumbImage){
        this.title = title;
        this.text = text;
        this.video = video;
        this.thumbImage = thumbImage;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getVideo() {
        return video;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
