// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib, not served on Maven Central):
// one picked file, by its path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
