/*
 * Describes one picture: its position, its original and thumbnail paths, a checked flag and an id.
 * Because it is Serializable, lists of these can be sent as intent extras. equals compares only
 * Position, so two pictures at the same position count as equal whatever their paths.
 */
package com.evlalor.unifiedplatform.widget.album;

import java.io.Serializable;

/**
 * 照片实体类,并不是缓存照片对象
 */
public class PictureModel implements Serializable {
    /**
     * Fixed serialization version for the class.
     */
    private static final long serialVersionUID = 1L;
    //位置
    private int Position;
    //原图
    private String Path;
    //缩略图
    private String ThumbnailPath;
    /**
     * A new picture starts unchecked.
     */
    private boolean Checked = false;
    private String ImageId;

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String imageId) {
        ImageId = imageId;
    }

    public String getThumbnailPath() {
        return ThumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        ThumbnailPath = thumbnailPath;
    }

    /**
     * Equality rests only on Position, so list lookups such as contains or remove match pictures
     * by position.
     */
    @Override
    public boolean equals(Object obj) {
        PictureModel item = (PictureModel) obj;
        return item.Position == Position;
    }
}
