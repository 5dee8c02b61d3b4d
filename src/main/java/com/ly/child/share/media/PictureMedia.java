/*
 * Holds a single image string, set once by the constructor and unchecked.
 */
package com.ly.child.share.media;

public class PictureMedia extends BaseMedia {

    private String image;

    public PictureMedia(String image){
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
