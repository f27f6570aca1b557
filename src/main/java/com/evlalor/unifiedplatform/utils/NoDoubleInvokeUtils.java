/*
 * Reports whether a call arrives within 150 ms of the previous one, recording every call's time so
 * that a burst of rapid calls stays flagged.
 */
package com.evlalor.unifiedplatform.utils;

public class NoDoubleInvokeUtils {

	private static long lastClickTime;
	private static final int SPACE_TIME = 150;
	
   public static void initLastClickTime(){
	   lastClickTime=0;
   }
	public synchronized static boolean isDoubleInvoke() {
		long currentTime = System.currentTimeMillis();
		boolean isClick;
		if (currentTime - lastClickTime > SPACE_TIME)
			isClick = false;
		else
			isClick = true;
		
		lastClickTime = currentTime;
		return isClick;
	}
}
