/*
 * Holds one album's name, its picture count and its pictures.
 */
package com.evlalor.unifiedplatform.widget.album;

import java.util.ArrayList;

/**
 * 外部相册数据实体
 *
 */
public class ImageAlbum {
	public  int count = 0;
	public String bucketName;
	public ArrayList<PictureModel> imageList;
}
