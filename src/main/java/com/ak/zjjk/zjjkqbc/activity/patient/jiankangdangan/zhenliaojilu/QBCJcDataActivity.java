/*
 * Shows the detail page for one exam. A caller starts the page through
 * toActivityQBCJcDataActivity, which packs four identifiers into the Intent. onCreate reads them
 * back and builds the presenter before initCreate. initView wires the header text views and an
 * empty list, and initData calls getData, which asks the presenter for exams. The first returned
 * exam fills the title, patient header and report lines, and becomes two title and content rows in
 * QBCJcDataAdapter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCJcDataActivity extends QBCCommonAppCompatActivity {


    //病历
    TextView jcxqName;//姓名
    TextView jcxqXbNl;//性别年龄
    TextView jcxq_tv1;
    TextView jcxq_tv2;
    TextView jcxq_tv3;
    TextView jcxq_tv4;

    TextView jcxqBtv1;
    TextView jcxqBtv2;

    //诊疗记录
    QBCTitleView title_view;
    RecyclerView zljl_data_RecyclerView;
    QBCJcDataAdapter qbcJcDataAdapter;

    /**
     * Defaults only: getStringExtra returns null for a missing key, so onCreate replaces these
     * with null when an extra was not supplied.
     */
    String patientId="";
    String visitNo="";
    String Type="";
    String id="";

    QBCZhenLiao_Presenter qbcZhenLiao_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_jc_data);
        // The keys "ID", "NoID", "Type" and "id" must match the ones toActivityQBCJcDataActivity
        // writes. The extras and the presenter are set before initCreate because getData reads
        // both.
        patientId=getIntent().getStringExtra("ID");
        visitNo=getIntent().getStringExtra("NoID");
        Type=getIntent().getStringExtra("Type");
        id=getIntent().getStringExtra("id");
        qbcZhenLiao_presenter=new QBCZhenLiao_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        jcxq_tv1=(TextView)findViewById(R.id.jcxq_tv1);
        jcxq_tv2=(TextView)findViewById(R.id.jcxq_tv2);
        jcxq_tv3=(TextView)findViewById(R.id.jcxq_tv3);
        jcxq_tv4=(TextView)findViewById(R.id.jcxq_tv4);
        jcxqName=(TextView)findViewById(R.id.jcxq_name);
        jcxqXbNl=(TextView)findViewById(R.id.jcxq_xb_nl);
        jcxqBtv1=(TextView)findViewById(R.id.jcxq_tvb_1);
        jcxqBtv2=(TextView)findViewById(R.id.jcxq_tvb_2);

        title_view = (QBCTitleView) findViewById(R.id.title_view);


        zljl_data_RecyclerView=(RecyclerView)findViewById(R.id.zljl_data_RecyclerView);
        zljl_data_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; getData supplies them with setNewData.
        qbcJcDataAdapter=new QBCJcDataAdapter(null);
        zljl_data_RecyclerView.setAdapter(qbcJcDataAdapter);
        qbcJcDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {

    }
    /**
     * Writes the four values under the keys that onCreate reads. The activity class is the
     * caller's choice, but only a class that reads these keys will use them.
     */
    public static void toActivityQBCJcDataActivity(@NonNull Context mContext, @NonNull Class<?> activity,String ID,String NoID,String Type,String id) {
        Intent intent = new Intent(mContext, activity);
        intent.putExtra("ID",ID);
        intent.putExtra("NoID",NoID);
        intent.putExtra("Type",Type);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }
    private void getData(){
        // Sends the four identifiers taken from the Intent. Errors show a centered toast, and the
        // views are left unchanged.
        qbcZhenLiao_presenter.exam(patientId,visitNo,Type,id,new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson=result.toString();
                // Parses the result's string form as a JSON array of QBCExamBean.
                List<QBCExamBean> listb= GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCExamBean>>(){}.getType());
               // A null or empty list leaves every view untouched. With three exams returned, only
               // index 0 is shown.
               if(listb!=null&&listb.size()>0){
                   QBCExamBean qbcZhunyuanBean=listb.get(0);

                   title_view.getTvTitle().setText(qbcZhunyuanBean.getExamClinicName());
                   jcxqName.setText(qbcZhunyuanBean.getPatientName());
                   // Joins sex and the age from QBCUserUtil.getage with three spaces; a null sex
                   // prints as "null".
                   jcxqXbNl.setText(qbcZhunyuanBean.getPatientSex()+"   "+ QBCUserUtil.getage(qbcZhunyuanBean.getPatientAge()));
                   jcxq_tv1.setText("申请医生："+qbcZhunyuanBean.getApplyDoctorName());
                   jcxq_tv2.setText("申请科室："+qbcZhunyuanBean.getApplyDeptName());
                   jcxq_tv3.setText("检查名称："+qbcZhunyuanBean.getExamClinicName());
                   jcxq_tv4.setText("申请时间："+qbcZhunyuanBean.getApplyTime());
                   jcxqBtv1.setText("报告时间："+qbcZhunyuanBean.getReportTime());
                   jcxqBtv2.setText("报告人："+qbcZhunyuanBean.getReportOperator());

                   // Builds exactly two rows, the image findings from getExamImgDesc and the
                   // description from getVisitStateDesc, in that order.
                   List<QBCJCBean> list=new ArrayList<>();
                   QBCJCBean qbcjcBean=new QBCJCBean();
                   qbcjcBean.string_1="影像所见";
                   qbcjcBean.string_2=qbcZhunyuanBean.getExamImgDesc();

                   QBCJCBean qbcjcBean2=new QBCJCBean();
                   qbcjcBean2.string_1="影像描述";
                   qbcjcBean2.string_2=qbcZhunyuanBean.getVisitStateDesc();
                   list.add(qbcjcBean);
                   list.add(qbcjcBean2);

                   // Replaces the adapter's rows with the new list before the change notification.
                   qbcJcDataAdapter.setNewData(list);
                   qbcJcDataAdapter.notifyDataSetChanged();
               }

            }
        });
    }
}
