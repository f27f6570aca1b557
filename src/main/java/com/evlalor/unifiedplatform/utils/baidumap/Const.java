package com.evlalor.unifiedplatform.utils.baidumap;

public class Const {

	/**
	 * These are shared mutable statics, so readers see the last value written; each starts at zero
	 * until a location update sets it.
	 */
	public static double LONGITUDE = 0; // 经度
	public static  double LATITUDE = 0; // 纬度
	public static float direction; // 小白点方向

	public static float accuracy; // 定位误差
	public static float speed; // 速度
	public static double altitude; // 海拔

}
