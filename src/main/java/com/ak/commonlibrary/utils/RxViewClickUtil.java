/*
 * Routes a view's clicks through RxBinding so that a listener fires at most once in each short
 * burst of taps.
 */
package com.ak.commonlibrary.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RxViewClickUtil {
    //RXjava中View点击事件
    public static void setViewClick(View view, final RxViewClickListener listener) {
        // throttleFirst passes the first click and drops any others within 500 ms. For example,
        // taps at 0, 200 and 600 ms fire the listener at 0 and 600.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onRxClick();
            }
        });
    }

        //监听
        public interface RxViewClickListener {
            void onRxClick();
        }
}
