/*
 * Lets the user search the organization's doctors and add checked ones to a team. The team JSON
 * arrives in the DATA extra and its current members arrive in the LIST extra. getdata loads the
 * doctors matching Name and marks rows from LIST as checked and locked. It also re-checks anything
 * still held in IS_list. Tapping a row rebuilds IS_list, so picks survive new searches. The add
 * button filters IS_list, caps the new doctors at 30 and asks for confirmation. addTuandui then
 * sends the merged member list, appends the new uids to LIst and reloads with the same search.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 介绍：添加成员
 */
public class QBCAddchengyuanActivity extends QBCCommonAppCompatActivity {
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    TextView t_name;
    EditText ss_nr;
    TextView add_tuandui;

    RecyclerView recycleview;
    QBCAddMyTeramAdapter qbcAddMyTeramAdapter;

    QBCMyTeamBean qbcMyTeamBean;
    /**
     * Members already in the team, parsed from the LIST extra; addTuandui appends each newly added
     * uid after a successful save.
     */
    List<QBCMyTuanDuiYIshengBean> LIst;
    /**
     * Doctors the user has checked, collected across searches; it can also hold locked existing
     * members picked up from the current rows.
     */
    List<QBCMyAllYishengBean> IS_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcaddchengyuan);
        IS_list = new ArrayList<>();
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
        // qbcMyTeamBean and t_name are only set when DATA is present; otherwise qbcMyTeamBean
        // stays null and is passed as such to AddYiShen.
        if (getIntent().hasExtra("DATA")) {
            qbcMyTeamBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("DATA"), QBCMyTeamBean.class);
            t_name = findViewById(R.id.t_name);
            t_name.setText(qbcMyTeamBean.getTeamName());
        }
        LIst = GsonUtils.getGson().fromJson(getIntent().getStringExtra("LIST"), new TypeToken<List<QBCMyTuanDuiYIshengBean>>() {
        }.getType());
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        add_tuandui=findViewById(R.id.add_tuandui);
        recycleview = findViewById(R.id.recycleview);
        ss_nr = findViewById(R.id.ss_nr);
        // The adapter starts without rows; getdata supplies them with setNewData.
        qbcAddMyTeramAdapter = new QBCAddMyTeramAdapter(null);
        qbcAddMyTeramAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // Rows of existing members (IS_YUAN) ignore taps, so they stay checked.
               if(!qbcAddMyTeramAdapter.getData().get(position).isIS_YUAN()){
                   qbcAddMyTeramAdapter.getData().get(position).setaBoolean(!qbcAddMyTeramAdapter.getData().get(position).isaBoolean());
                   qbcAddMyTeramAdapter.notifyDataSetChanged();
                   // IS_list drops the doctors of the current result and takes back its checked
                   // rows, so doctors checked in an earlier search stay in it.
                   for (int i=IS_list.size()-1;i>=0;i--){
                       for (int j=0;j<qbcAddMyTeramAdapter.getData().size();j++){
                           if(IS_list.get(i).getDoctorUid().equals(qbcAddMyTeramAdapter.getData().get(j).getDoctorUid())){
                               IS_list.remove(i);
                               break;
                           }
                       }
                   }
                   // Locked rows also have aBoolean set, so they enter IS_list here; the add
                   // button filters them out. Example: IS_list = [A, B], with A from an earlier
                   // search. The rows are B (now unchecked) and C (checked). The first pass drops
                   // B and this pass adds C, giving [A, C].
                   for (int i=0;i<qbcAddMyTeramAdapter.getData().size();i++){
                       if(qbcAddMyTeramAdapter.getData().get(i).isaBoolean()){
                           IS_list.add(qbcAddMyTeramAdapter.getData().get(i));
                       }
                   }

               }
            }
        });
        qbcAddMyTeramAdapter.setEmptyView(noDataView);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(qbcAddMyTeramAdapter);
    }

    @Override
    protected void initData() {
        getdata();
    }

    @Override
    protected void initListener() {
        ss_nr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the keyboard's search action or on Enter; event is null for plain
                // editor actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ss_nr.clearFocus();
                    hideKeyboard();
                    if (TextUtils.isEmpty(ss_nr.getText().toString())) {
                        Name = "";
                    } else {
                        Name = ss_nr.getText().toString();
                    }
                    if (qbcAddMyTeramAdapter!=null){
                        // Old rows are cleared before the request, so earlier results are not
                        // shown while the new search loads.
                        qbcAddMyTeramAdapter.setNewData(null);
                    }
                    getdata();
                    return true;
                }
                return false;
            }
        });
      add_tuandui.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Nothing checked means nothing to add; the checked doctors in IS_list are
              // filtered again below.
              if (IS_list==null||IS_list.size()<=0){
                  ToastCenterUtils.toastCentershow("请选择添加成员");
              }else {
                  // Keeps only checked doctors who are not already members. Example: IS_list = [A
                  // (locked), B, C] gives [B, C].
                  List<QBCMyAllYishengBean> qbcMyAllYishengBeans=new ArrayList<>();
                  for (int i=0;i<IS_list.size();i++){
                      if(IS_list.get(i).isaBoolean()&&!IS_list.get(i).isIS_YUAN()){
                          qbcMyAllYishengBeans.add(IS_list.get(i));
                      }
                  }

                  // The cap counts only new doctors after filtering; 31 shows the toast and sends
                  // nothing.
                  if (qbcMyAllYishengBeans.size()>30){
                      ToastCenterUtils.toastCentershow("最多可添加30个人");
                  }else {
                      // Joins names with "、" and then drops the trailing one. Example: [A, B]
                      // builds "A、B、" and becomes "A、B". If the filter left no one, str stays
                      // empty and the dialog still opens.
                      String  str="";
                      for (int i=0;i<qbcMyAllYishengBeans.size();i++){
                          str=str+ qbcMyAllYishengBeans.get(i).getDoctorName()+"、";
                      }
                      if(str.contains("、")){
                          str=str.substring(0,str.length()-1);
                      }
                      QBCBasePop qbcBasePop=new QBCBasePop(QBCAddchengyuanActivity.this);
                      qbcBasePop.showPopupWindow();
                      qbcBasePop.neirong.setText("确定将"+str+"加入您的团队吗？");
                      // The request is sent only when the dialog's confirm view is clicked.
                      qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              qbcBasePop.dismiss();
                              addTuandui(qbcMyAllYishengBeans);
                          }
                      });
                  }

              }
          }
      });
    }

    /**
     * Current search text, kept in a field so the reload after a successful add repeats the same
     * search.
     */
    String Name = "";

    /**
     * Fetches the doctors matching Name through the presenter and shows the progress dialog until
     * a result or error arrives. It then sets check flags from LIst and IS_list and replaces the
     * adapter rows.
     */
    private void getdata() {
        showProgressDialog();
        qbcJiaQian_presenter.getOrgDoctorList(Name, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The result is expected to be a JSON array of doctor objects.
                String json = o.toString();
                List<QBCMyAllYishengBean> beanList = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCMyAllYishengBean>>() {
                }.getType());
                // Doctors already in the team are shown checked and cannot be toggled
                if (LIst != null && LIst.size() > 0) {
                    for (int i = 0; i < LIst.size(); i++) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (LIst.get(i).getDoctorUid().equals(beanList.get(j).getDoctorUid())) {
                                beanList.get(j).setaBoolean(true);
                                beanList.get(j).setIS_YUAN(true);

                            }
                        }
                    }
                }
                // Restores checks for doctors picked in earlier searches that appear again in this
                // result; these stay tappable, unlike members.
                if (IS_list!=null&&IS_list.size()>0){
                    for (int i = 0; i < IS_list.size(); i++) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (IS_list.get(i).getDoctorUid().equals(beanList.get(j).getDoctorUid())) {
                                beanList.get(j).setaBoolean(true);
                            }
                        }
                    }
                }


                qbcAddMyTeramAdapter.setNewData(beanList);
            }
        });

    }

    /**
     * The request sends IS_list with the members of LIst it lacks (the save replaces the team's
     * members), while the argument list (new doctors only) is used just to update LIst on success.
     */
    private void addTuandui(List<QBCMyAllYishengBean> qbcMyAllYishengBeans) {
        showProgressDialog();
        // Example: LIst = [X, Y] and IS_list = [Y, Z] give members = [Y, Z, X]. X is rebuilt with
        // only its uid and name. The inner loop has no break; listed simply stays true once a uid
        // matches.
        List<QBCMyAllYishengBean> members = new ArrayList<>(IS_list);
        for (int i = 0; i < LIst.size(); i++) {
            boolean listed = false;
            for (int j = 0; j < IS_list.size(); j++) {
                if (LIst.get(i).getDoctorUid().equals(IS_list.get(j).getDoctorUid())) {
                    listed = true;
                }
            }
            if (!listed) {
                QBCMyAllYishengBean member = new QBCMyAllYishengBean();
                member.setDoctorUid(LIst.get(i).getDoctorUid());
                member.setDoctorName(LIst.get(i).getDoctorName());
                members.add(member);
            }
        }
        qbcJiaQian_presenter.AddYiShen(members, qbcMyTeamBean, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("加入成功");
                // Only the uid is copied, which is all getdata compares, so the reload shows these
                // doctors as locked members.
                for (int i=0;i<qbcMyAllYishengBeans.size();i++){
                    QBCMyTuanDuiYIshengBean qbcMyTuanDuiYIshengBean=new QBCMyTuanDuiYIshengBean();
                    qbcMyTuanDuiYIshengBean.setDoctorUid(qbcMyAllYishengBeans.get(i).getDoctorUid());
                    LIst.add(qbcMyTuanDuiYIshengBean);
                }
                // IS_list is not cleared; the added doctors stay in it but show locked, because
                // LIst now holds them.
                getdata();
            }
        });

    }


    /**
     * DATA is the team JSON and LIST is the member list JSON that onCreate parses; cls picks the
     * activity to start.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String DATA, String LIST) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("DATA", DATA);
        intent.putExtra("LIST", LIST);
        context.startActivity(intent);
    }
}
