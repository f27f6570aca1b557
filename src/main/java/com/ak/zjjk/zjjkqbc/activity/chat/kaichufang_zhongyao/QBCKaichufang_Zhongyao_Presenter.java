/*
 * Holds the Context given to its constructor and defines no other behaviour.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;

public class QBCKaichufang_Zhongyao_Presenter {
    public Context mContext;
    public QBCKaichufang_Zhongyao_Presenter(Context curContext) {
        mContext = curContext;
    }
}
