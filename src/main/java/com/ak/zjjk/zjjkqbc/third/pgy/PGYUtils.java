/*
 * Keeps one eagerly built instance, reachable through getInstance, plus a static mContext that
 * initPGY overwrites with the context passed on each call.
 */
package com.ak.zjjk.zjjkqbc.third.pgy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class PGYUtils {
    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static PGYUtils single = new PGYUtils();

    private PGYUtils() {
    }

    //静态工厂方法
    public static PGYUtils getInstance() {
        return single;
    }

    public static Context mContext;

    /**
     * 保存当前上下文
     *
     * @param curContext   当前上下文
     */
    public static void initPGY(Context curContext, Application application) {
        mContext = curContext;
    }

    public static void checkSoftwareUpdate(Activity activity) {
    }
}
