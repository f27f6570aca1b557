/*
 * Shows a pickable list of referral organizations, filters it locally by name, and returns the
 * chosen one to the caller. getdata() asks QBCJiaQian_Presenter for the list, puts the signed-in
 * user's own organization at the top, and keeps the full result in ListData. Typing in editText,
 * or pressing search or enter, rebuilds the shown rows from ListData. Tapping a row's onv child
 * sends that organization back as JSON under "data" with result code 10241, then closes the
 * screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCReferralOrgBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCZhuanJieJIGouActivity extends QBCCommonAppCompatActivity {
    SmartRefreshLayout qbc_smartRefreshLayout;
    RecyclerView recycler_view;
    QBCZhuanJieJiGouAdapter  qbcZhuanJieJiGouAdapter;
     QBCJiaQian_Presenter qbcJiaQian_presenter;
    /**
     * Full list from the last successful load, own organization first; every search filters this
     * list, never the one the adapter is showing.
     */
    List<QBCReferralOrgBean> ListData;
    EditText editText;
    AutoRelativeLayout editText_AutoRelativeLayout;
    /**
     * Reused buffer for filter hits; it is cleared and refilled on each search and then handed to
     * the adapter as its data.
     */
    List<QBCReferralOrgBean> List_ss;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbczhuan_jie_jigou);
        initCreate();
    }

    @Override
    protected void init() {
       qbcJiaQian_presenter=new QBCJiaQian_Presenter(this);
       ListData=new ArrayList<>();
        List_ss=new ArrayList<>();
    }

    @Override
    protected void initView() {
        qbc_smartRefreshLayout = (SmartRefreshLayout)findViewById(R.id.qbc_SmartRefreshLayout);
        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);
        // Starts with no data, so the inherited noDataView shows until the first response arrives.
        qbcZhuanJieJiGouAdapter=new QBCZhuanJieJiGouAdapter(null);
        qbcZhuanJieJiGouAdapter.setEmptyView(noDataView);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(qbcZhuanJieJiGouAdapter);
        editText=(EditText)findViewById( R.id.editText);
        editText_AutoRelativeLayout=findViewById(R.id.editText_AutoRelativeLayout);
        editText_AutoRelativeLayout.setFocusable(true) ;
        editText_AutoRelativeLayout.setFocusableInTouchMode(true);
        // Only pull-to-refresh is enabled, because the whole list comes back in one response.
        qbc_smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
     getdata();
    }

    @Override
    protected void initListener() {
        qbc_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                          getdata();
            }
        });
        qbcZhuanJieJiGouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               Intent mIntent=new Intent();
                // The item is read from the adapter's current data, not from ListData, so a
                // position in a filtered view maps to the right organization.
                String  Data= GsonUtils.getGson().toJson(qbcZhuanJieJiGouAdapter.getData().get(position));
                mIntent.putExtra("data",Data);
                // The caller must check for result code 10241 and parse the "data" extra back into
                // a QBCReferralOrgBean.
                setResult(10241,mIntent);
             finish();}
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Before the first load succeeds, ListData is empty and typing changes nothing.
                if (ListData!=null&&ListData.size()>0){

                    // Blank text, including whitespace only, brings back the full list.
                    if (StringUtils.isBlank(editText.getText()+"")){

                        if (qbcZhuanJieJiGouAdapter!=null){
                            qbcZhuanJieJiGouAdapter.setNewData(ListData);
                            qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                        }

                    }else{
                        List_ss.clear();
                        for (int i = 0; i < ListData.size(); i++) {
                            // Case-sensitive substring match on the organization name; for
                            // example, typing "人民" keeps "市人民医院" and drops names without those two
                            // characters.
                            if (ListData.get(i).getOrgName().contains(editText.getText())){
                                List_ss.add(ListData.get(i));
                            }
                        }

                        if (qbcZhuanJieJiGouAdapter!=null){
                            qbcZhuanJieJiGouAdapter.setNewData(List_ss);
                            qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });


        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs the same filter as the text watcher when the keyboard's search action or an
                // enter key event arrives; event can be null for IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (ListData!=null&&ListData.size()>0){

                        if (StringUtils.isBlank(editText.getText()+"")){

                            if (qbcZhuanJieJiGouAdapter!=null){
                                qbcZhuanJieJiGouAdapter.setNewData(ListData);
                                qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                            }

                        }else{
                            List_ss.clear();
                            for (int i = 0; i < ListData.size(); i++) {
                                if (ListData.get(i).getOrgName().contains(editText.getText())){
                                    List_ss.add(ListData.get(i));
                                }
                            }

                            if (qbcZhuanJieJiGouAdapter!=null){
                                qbcZhuanJieJiGouAdapter.setNewData(List_ss);
                                qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                    // Returning true consumes search and enter; any other action returns false so
                    // the default handling goes on.
                    return true;
                }

                return false;
            }});

    }

    private void getdata() {
        showProgressDialog();
        // Shared by the first load and by pull-to-refresh; a refresh replaces the list but does
        // not reapply any text still in editText.
        qbcJiaQian_presenter.getJIGouList(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure the spinner and the refresh animation both stop, and the rows already
                // shown stay as they were.
                dismissProgressDialog();
                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_smartRefreshLayout.finishRefresh();
                qbc_smartRefreshLayout.finishLoadMore();

                // The response's toString() must be a JSON array of organizations; the parsed list
                // is a new object and is separate from ListData.
                List<QBCReferralOrgBean> list= GsonUtils.getGson().fromJson(o.toString(),new TypeToken<List<QBCReferralOrgBean>>() {}.getType());

                QBCReferralOrgBean qbcReferralOrgBean=new QBCReferralOrgBean();
                qbcReferralOrgBean.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCZhuanJieJIGouActivity.this).getOrgCode());
                qbcReferralOrgBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(QBCZhuanJieJIGouActivity.this).getOrgName());
                // The user's own organization, built from the saved user info, always takes index
                // 0, so it is the first row and the first match candidate.
                list.add(0,qbcReferralOrgBean);

                // Copies into ListData rather than replacing it, so List_ss filtering and the
                // listeners keep working on the same list object.
                ListData.clear();
                ListData.addAll(list);

                qbcZhuanJieJiGouAdapter.setNewData(list);
                qbcZhuanJieJiGouAdapter.notifyDataSetChanged();
            }
        });
    }
}
