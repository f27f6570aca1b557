/*
 * Reads every image from the system media store and groups the images by bucket name. getHelper
 * returns the one shared instance. init must be called before getImagesBucketList, and each call
 * rereads the store from scratch.
 */
package com.evlalor.unifiedplatform.widget.album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ak.zjjk.zjjkqbc.QBCApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册工具：从系统媒体库读取图片，按相册（文件夹）分组
 */
public class AlbumHelper {

    private static AlbumHelper instance;
    private ContentResolver mContentResolver;
    //相册名 -> 相册
    private LinkedHashMap<String, ImageAlbum> mBucketList = new LinkedHashMap<>();

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * 初始化：读取媒体库中的图片（按添加时间倒序）
     */
    public void init() {
        mContentResolver = QBCApplication.getContext().getContentResolver();
        // Cleared so that repeated init calls do not add the same images twice.
        mBucketList.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            // If the query returns no cursor, the album list stays empty.
            return;
        }
        try {
            // position is the image's index in the whole newest-first result, not within its
            // album. If the three newest images are in albums A, B, A, the two A images get 0 and
            // 2.
            int position = 0;
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                ImageAlbum album = mBucketList.get(bucketName);
                if (album == null) {
                    album = new ImageAlbum();
                    album.bucketName = bucketName;
                    album.imageList = new ArrayList<>();
                    mBucketList.put(bucketName, album);
                }
                PictureModel pictureModel = new PictureModel();
                pictureModel.setImageId(id);
                pictureModel.setPath(path);
                // The full image path also serves as the thumbnail path.
                pictureModel.setThumbnailPath(path);
                pictureModel.setPosition(position++);
                album.imageList.add(pictureModel);
                // count keeps pace with the size of imageList.
                album.count++;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * 相册列表
     */
    public List<ImageAlbum> getImagesBucketList() {
        // A new list is returned, but the album objects in it are the same ones the helper holds.
        return new ArrayList<>(mBucketList.values());
    }
}
