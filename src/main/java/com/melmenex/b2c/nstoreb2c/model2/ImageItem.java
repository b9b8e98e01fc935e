package com.melmenex.b2c.nstoreb2c.model2;

import java.io.Serializable;

/**
 * One attached image: its URL or file path and its title ("image 1", ...). Serializable, because
 * a list of them is passed as the "imageinfo" extra.
 */
public class ImageItem implements Serializable {
    private String image = "";
    private String imageTitle = "";

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }
}
