/*
 * Lets the user look up a drug name or a symptom, keeps each lookup in a local greenDAO history
 * table for the logged-in user, and sends the term to a search presenter. init reads the "type"
 * extra and turns it into typename ("drug" or "disease"). Both the history query in onResume and
 * the delete-all dialog filter on typename, so init has to run before either of them. A search
 * started from the button or from a history tap goes through goSearchList, which saves the record
 * and then calls getYaoPing. One hit opens a popup; several hits open a list screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.greendao.qbcdao.DaoSession;
import com.greendao.qbcdao.QBCYaopinBeanDao;

import java.util.Calendar;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;

/**
 * 智能辅助诊疗
 */
public class QBCFuzhujueceActivity extends QBCCommonAppCompatActivity {
    QBCTitleView titleView;
    EditText       etContent;
    RecyclerView   historyRv;
    TextView serach;
    TextView tvName;
    TextView shanchu;
    QBCFuzhujuecejiluAdapter fuzhujuecejiluAdapter;
    DaoSession mDaoSession;
    MaterialDialog materialDialog;

    /**
     * init replaces this default with the "type" extra, so callers are expected to open the screen
     * through toActivity with "0" or "1".
     */
    String type = "0"; // 0 药品  1 诊断
    /**
     * Saved on each history row and used as the filter when reading or deleting history, so drug
     * lookups and diagnosis lookups keep separate lists; for a type other than "0" or "1" it keeps
     * the value "0".
     */
    String typename="0"; //drug药品 disease诊断
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzhujuece);
        initCreate();

    }

    @Override
    protected void init() {
        titleView = findViewById(R.id.title_view);
        etContent = findViewById(R.id.et_content);
        historyRv = findViewById(R.id.history_rv);
        serach = findViewById(R.id.serach);
        tvName = findViewById(R.id.tv_name);
        shanchu = findViewById(R.id.shanchu);
        mDaoSession = QBCSqliteConfig.getDaoSession();
        // Read before typename is chosen; the title, hint and label all depend on this value.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")){
            typename = "drug";
            titleView.getTvTitle().setText("药品查询");
            etContent.setHint("请输入药品名称");
            tvName.setText("药品名称");
        }else if(type.equals("1")){
            typename = "disease";
            titleView.getTvTitle().setText("辅诊查询");
            etContent.setHint("请输入病症");
            tvName.setText("主诉");
        }  
    }

    @Override
    protected void initView() {
        // The adapter starts with no data; onResume fills it with the newest history rows each
        // time the screen comes to the front.
        fuzhujuecejiluAdapter= new QBCFuzhujuecejiluAdapter(null);
        // noDataView comes from the base activity and is shown while the history list is empty.
        fuzhujuecejiluAdapter.setEmptyView(noDataView);
        LinearLayoutManagerWrapper infoManager = new LinearLayoutManagerWrapper(this);
        infoManager.setOrientation(LinearLayoutManagerWrapper.VERTICAL);
        historyRv.setLayoutManager(infoManager);
        historyRv.setAdapter(fuzhujuecejiluAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        serach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goSearchList();
            }
        });
        // A history tap copies the saved text into the input, because goSearchList reads only the
        // input field; goSearchList then stores it again with the current time, and the field is
        // cleared afterwards.
        fuzhujuecejiluAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                etContent.setText( ((QBCYaopinBean)adapter.getData().get(position)).content);
                goSearchList();
                etContent.setText("");
            }
        });

        // Built once here and reused on every click of the delete button.
        materialDialog = new MaterialDialog(this);
                materialDialog.setMessage("删除全部历史纪录？");
                materialDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                });
                materialDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                        // Deletes, in the database, every history row for the current user's uid
                        // and the current typename; the other type's history is kept. Entities
                        // already cached in the session are left attached.
                        mDaoSession.getQBCYaopinBeanDao().queryBuilder().
                                where(QBCYaopinBeanDao.Properties.Loginid.eq( QBCUserInfoBean.getQBCUserInfoBean(QBCFuzhujueceActivity.this).getUid())).
                                where(QBCYaopinBeanDao.Properties.Type.eq(typename)).buildDelete().executeDeleteWithoutDetachingEntities();
                        // Called directly to rerun the history query, so the list is redrawn as
                        // empty.
                        onResume();
                    }
                });

        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads at most 20 rows for this user and this type, newest first, ordered by the
        // millisecond time stored in goSearchList.
        List<QBCYaopinBean> yaopinBeanList = mDaoSession.getQBCYaopinBeanDao().queryBuilder().
                where(QBCYaopinBeanDao.Properties.Loginid.eq( QBCUserInfoBean.getQBCUserInfoBean(this).getUid())).
                where(QBCYaopinBeanDao.Properties.Type.eq(typename)).
                orderDesc(QBCYaopinBeanDao.Properties.Time).limit(20).list();
        fuzhujuecejiluAdapter.setNewData(yaopinBeanList);
    }

    public void goSearchList(){
                // The text is trimmed before the check, so input of only spaces counts as empty; a
                // toast is shown and nothing is saved or sent.
                if(StringUtils.isEmpty(etContent.getText().toString().trim())){
                    ToastCenterUtils.toastCentershow(QBCFuzhujueceActivity.this, "查询内容不允许为空");
                }else{
                    QBCYaopinBean mYaopinbean = new QBCYaopinBean();
                    mYaopinbean.content = etContent.getText().toString().trim();
                    mYaopinbean.loginid= QBCUserInfoBean.getQBCUserInfoBean(QBCFuzhujueceActivity.this).getUid();
                    // Epoch milliseconds; onResume sorts on this value to put the latest lookups
                    // first.
                    mYaopinbean.setTime(Calendar.getInstance().getTimeInMillis());
                    mYaopinbean.setType(typename);
                    // Saved before the network call, so a lookup that fails or finds nothing still
                    // appears in the history.
                    mDaoSession.insertOrReplace(mYaopinbean);

                    getYaoPing(etContent.getText().toString().trim());
                }
    }

    /**
     * cls is the activity to open; type should be "0" (drug) or "1" (diagnosis) to match what init
     * checks.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }



    //药品说明网络请求
    protected void getYaoPing(String name) {
        // The progress dialog is dismissed in both the error callback and the result callback.
        showProgressDialog();
        QBCYaoPing_Presenter qbcYaoPing_presenter = new QBCYaoPing_Presenter(QBCFuzhujueceActivity.this);
        qbcYaoPing_presenter.gertYaoPing(name, 1, 10, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Parses the raw result object through its string form into a QBCYaoPinDataBean.
                QBCYaoPinDataBean qbcYaoPinDataBean = GsonUtils.getGson().fromJson(o.toString(), QBCYaoPinDataBean.class);
                if (qbcYaoPinDataBean != null) {
                    // Both a positive count and a non-empty list are required; otherwise the
                    // "nothing found" toast is shown.
                    if ((qbcYaoPinDataBean.getCount() > 0) && (qbcYaoPinDataBean.getList() != null && qbcYaoPinDataBean.getList().size() > 0)) {
                        // Only an exact count of 1 opens the popup with the first item's name and
                        // instructions; a count of 3, for example, opens the list screen with the
                        // type and the searched name.
                        if (qbcYaoPinDataBean.getCount() == 1) {
                            QBCYaoPinDATAPOP qbcYaoPinDATAPOP = new QBCYaoPinDATAPOP(QBCFuzhujueceActivity.this);
                            qbcYaoPinDATAPOP.setData(qbcYaoPinDataBean.getList().get(0).getPhysicName(), qbcYaoPinDataBean.getList().get(0).getPhysicInstructions());
                            qbcYaoPinDATAPOP.showPopupWindow();
                        }else{
                            QBCFuzhujueceListActivity.toActivity(QBCFuzhujueceActivity.this, QBCYaopinshumingNewListActivity.class, type,name);
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("未查询药品");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("未查询药品");
                }
            }
        });
    }
}
