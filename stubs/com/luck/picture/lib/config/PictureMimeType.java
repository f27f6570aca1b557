// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib, not served on Maven
// Central): which kind of media the gallery offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return IMAGE;
    }
}
