/*
 * Lists the doctor's quick replies and sends every change through the input screen or the
 * presenter, then reloads. Loading runs in onResume, so returning from QBCKuaijieInputActivity
 * fetches the list again whether the reply was saved or not. Each load also recomputes maxsort,
 * the highest numeric sort number, which the add button uses to number a new reply. Deletion asks
 * for confirmation in a dialog, calls the presenter and reloads on success.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

/**
 * Screen for managing the doctor's quick replies: the list is reloaded on every return, a tap
 * opens a reply for editing, a long tap deletes it, and the add button opens an empty reply that
 * goes after the last one.
 */
public class QBCKuaijiehuifuActivity extends QBCCommonAppCompatActivity {

    /**
     * Request code for starting this screen for a result; nothing in this class sets a result.
     */
    public static final int REQUEST_KUAIJIEHUIFU = 0x51;

    /**
     * Created in init and shared by loading and deleting.
     */
    QBCKuaijiehuifu_Presenter mQBCKuaijiehuifu_Presenter;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;
    RecyclerView qbc_RecyclerView;
    TextView tianjia_tv;
    // The highest sort number in the loaded list; a new reply gets the next one.
    int maxsort = 0;

    public static void toActivitywithCode(Activity activity) {
        Intent intent = new Intent(activity, QBCKuaijiehuifuActivity.class);
        activity.startActivityForResult(intent, REQUEST_KUAIJIEHUIFU);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaijiehuifu);
        initCreate();
    }

    @Override
    protected void onResume() {
        // Runs on the first start and on every return from the input screen, so edits show without
        // any result handling.
        super.onResume();
        getkuaijiehuifudata();
    }

    @Override
    protected void init() {
        mQBCKuaijiehuifu_Presenter = new QBCKuaijiehuifu_Presenter(this);
    }

    @Override
    protected void initView() {
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        tianjia_tv = findViewById(R.id.tianjia_tv);
    }

    @Override
    protected void initData() {
        // Starts with no data; the first load in onResume fills it through setNewData.
        mKuaijiehuifu_Adapter = new QBCChatKuaijiehuifu_Adapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mKuaijiehuifu_Adapter);
    }

    @Override
    protected void initListener() {
        // Opens the tapped reply for editing. It carries its id, so the input screen modifies it
        // instead of adding a new one.
        mKuaijiehuifu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QBCKuaijieInputActivity.toActivitywithCode(QBCKuaijiehuifuActivity.this, mKuaijiehuifu_Adapter.getData().get(position));
            }
        });
        mKuaijiehuifu_Adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is captured before the dialog opens, so the delete acts on the reply
                // that was pressed even if the list reloads in the meantime.
                final QBCMyKuaijiehuifuBean bean = mKuaijiehuifu_Adapter.getData().get(position);
                new AlertDialog.Builder(QBCKuaijiehuifuActivity.this)
                        .setMessage("确定删除这条快捷回复吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                remove(bean);
                            }
                        }).show();
                // Returning true consumes the long press, so it is not also handled as a tap.
                return true;
            }
        });
        tianjia_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with loaded sort numbers 1, 2 and 5, maxsort is 5 and the new reply is
                // sent as "6"; on an empty list it gets "1". If this is tapped before a load
                // finishes, the value from the previous load, or 0, is used.
                QBCMyKuaijiehuifuBean qbcMyKuaijiehuifuBean = new QBCMyKuaijiehuifuBean();
                qbcMyKuaijiehuifuBean.setSortNo("" + (maxsort + 1));
                QBCKuaijieInputActivity.toActivitywithCode(QBCKuaijiehuifuActivity.this, qbcMyKuaijiehuifuBean);
            }
        });
    }

    public void getkuaijiehuifudata() {
        // Both outcomes dismiss the progress dialog that is shown here.
        showProgressDialog();
        mQBCKuaijiehuifu_Presenter.quickreplylist(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                // The result is parsed from its toString form, so it must be the JSON text of an
                // array of replies.
                List<QBCMyKuaijiehuifuBean> listdata = GsonUtils.getGson().fromJson(bean.toString(), (new TypeToken<List<QBCMyKuaijiehuifuBean>>() {
                }).getType());
                // Reset before the scan so that deleting the top reply lowers the next number.
                // Empty sort numbers are skipped by the check, non-integers by the swallowed parse
                // exception, and negative values never lower maxsort below 0.
                maxsort = 0;
                for (int i = 0; i < listdata.size(); i++) {
                    try {
                        if (!StringUtils.isEmpty(listdata.get(i).getSortNo())) {
                            maxsort = Math.max(maxsort, Integer.parseInt(listdata.get(i).getSortNo()));
                        }
                    } catch (Exception e) {
                    }
                }
                // The parsed list becomes the adapter's data, which the tap and long-press
                // handlers index by position.
                mKuaijiehuifu_Adapter.setNewData(listdata);
            }

            @Override
            public void showErrorInfo(String errorinfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorinfo);
            }
        });
    }

    /**
     * Deletes by id and, on success, reloads instead of removing the row locally, so the rows and
     * maxsort are rebuilt from the fresh list. The reload shows the progress dialog again right
     * after this call dismisses it.
     */
    private void remove(QBCMyKuaijiehuifuBean bean) {
        showProgressDialog();
        mQBCKuaijiehuifu_Presenter.quickreplyremove(bean.getId(), new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                getkuaijiehuifudata();
            }

            @Override
            public void showErrorInfo(String errorinfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorinfo);
            }
        });
    }
}
