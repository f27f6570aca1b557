/*
 * Resolves resource ids at run time with getIdentifier in the app's own package. A name that does
 * not exist gives 0 rather than throwing, so callers must check the id before using it.
 */
package cn.org.bjca.sdk.core.utils;

import android.content.Context;

/**
 * Looks up the SDK's resources by name in the app's package, so the SDK code does not depend on
 * the app's R class.
 */
public class ResUtil {

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getResId(context, name, "string");
    }

    private static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
