/*
 * Handles the result of a network call for the fragment. A non-blank response is parsed as a JSON
 * list of QBCCancel_listBean. The fragment's mantebing_bitian view is shown and its
 * mantebing_hongdian flag set to true only when that list has entries. The parsed list, even if
 * empty, then goes to the fragment's qbcBootom_list_pop_mantebing.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

class QBCMantebingLoadCallback extends SubscriberNetWork<Object> {

    final QBCTianjiayaopinFragment fragment;
    QBCMantebingLoadCallback(QBCTianjiayaopinFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors are ignored, so the view, the flag and the popup list keep whatever state they had
     * before the call.
     */
    @Override
    public void showErrorInfo(String errorInfo) {

    }

    @Override
    public void showNetResult(Object resultBean) throws JSONException {
        String str = resultBean.toString();

        // A blank response returns here, before the popup's list is replaced, so the popup keeps
        // its previous entries.
        if(StringUtils.isBlank(str)){
            fragment.mantebing_bitian.setVisibility(View.GONE);
            fragment.mantebing_hongdian = false;
            return;
        }

        List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(resultBean.toString(), new TypeToken<List<QBCCancel_listBean>>() {
        }.getType());
        // Example: a response of "[]" parses to an empty list, so the view is hidden, the flag is
        // false and the popup receives that empty list.
        if(listBeans != null && listBeans.size() > 0){
            fragment.mantebing_bitian.setVisibility(View.VISIBLE);
            fragment.mantebing_hongdian = true;
        }else{
            fragment.mantebing_bitian.setVisibility(View.GONE);
            fragment.mantebing_hongdian = false;
        }
        fragment.qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
    }
}
