// Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout, not served on Maven Central). The real
// library rescales pixel sizes written against a design width; this project's layouts are sized in
// dp, which Android already scales, so auto() leaves the view's sizes as they are.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void auto(View view) {
    }
}
