/*
 * Lets the user narrow a chronic-disease patient group by department, crowd type, disease labels
 * and management grade, and shows how many patients match. Every picker callback that changes a
 * filter writes one of the shared fields deptCode, labelCode, labelGroupCode or manageLevel, then
 * calls getRenShu to fetch a fresh count from the presenter. The last count result is kept in
 * qbcMbSLBean, stamped with the filters it was fetched with. The send button posts that result on
 * the EventBus and closes the hosting activity. Department choice is open only to users whose
 * management level is "0" or "1"; everyone else is fixed to their own department.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Yisheng;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.bigkoo.pickerview.OptionsPickerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCSendFManBingFragment extends QBCCommonFragment {

    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;


    AutoLinearLayout keshily;
    AutoLinearLayout yishengly;
    TextView keshi_name;
    TextView doctor_name;

    AutoLinearLayout glzt_ll;//管理状态
    AutoLinearLayout rqfl_ll;//人群分组
    AutoLinearLayout jhzt_ll;//激活状态
    AutoLinearLayout mbbz_ll;//慢病标注
    AutoLinearLayout glfj_ll;//管理分级

    TextView num;
    TextView glzt_tv;//管理状态
    TextView rqfl_tv;//人群分组
    TextView jhzt_tv;//激活状态
    TextView mbbz_tv;//慢病标注
    TextView glfj_tv;//管理分级
    TextView fasongtv;

    QBCBootom_Keshi_tree_DATA mQBCBootom_List_Pop_Keshi;
    QBCBootom_List_Pop_Yisheng mQBCBootom_List_Pop_Yisheng;
    OptionsPickerView glzt;
    OptionsPickerView rqfl;
    OptionsPickerView jhzt;
    QBCBootom_MbbzPop qbcBootom_mbbzPop;
    OptionsPickerView glfj;
  public   String deptGroup="";

    /**
     * Department currently in effect: init seeds it with the logged-in user's department, and a
     * pick in the department tree replaces it with a copy.
     */
    QBCDicttreelistBean curQBC_dept_groupBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.qbc_fragment_manbing_fapatient_2,container,false);
        qbCfuwuzhongxin_presenter=new QBCfuwuzhongxin_Presenter(getContext());
        keshily=(AutoLinearLayout)view.findViewById(R.id.keshily);
        yishengly=(AutoLinearLayout)view.findViewById(R.id.yishengly);
        keshi_name=(TextView)view.findViewById(R.id.keshi_name);
        doctor_name=(TextView)view.findViewById(R.id.doctor_name);

        glzt_ll=(AutoLinearLayout)view.findViewById(R.id.glzt_ll) ;
        rqfl_ll=(AutoLinearLayout)view.findViewById(R.id.rqfl_ll) ;
        jhzt_ll=(AutoLinearLayout)view.findViewById(R.id.jhzt_ll) ;
        mbbz_ll=(AutoLinearLayout)view.findViewById(R.id.mbbz_ll);
        glfj_ll=(AutoLinearLayout)view.findViewById(R.id.glfj_ll);

        num=(TextView)view.findViewById(R.id.num);
        glzt_tv=(TextView)view.findViewById(R.id.glzt);
        rqfl_tv=(TextView)view.findViewById(R.id.rqfl);
        jhzt_tv=(TextView)view.findViewById(R.id.jhzt);
        mbbz_tv=(TextView)view.findViewById(R.id.mbbz);
        glfj_tv=(TextView)view.findViewById(R.id.glfj);
        fasongtv=(TextView)view.findViewById(R.id.fasongtv);

        initCreate();


        return view;
    }

    @Override
    protected void init() {

        // Start from the user's own department so the doctor list and the label have a default
        // before anything is picked.
        curQBC_dept_groupBean = new QBCDicttreelistBean();
        curQBC_dept_groupBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptCode());
        curQBC_dept_groupBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());

        // Levels "0" and "1" get a selectable department tree; any other level keeps its own
        // department and gets no department click listener (initListener repeats the same check).
        if ("0".equals( QBCUserInfoBean.getQBCUserInfoBean(getContext()).getManagementLevel())
                ||"1".equals( QBCUserInfoBean.getQBCUserInfoBean(getContext()).getManagementLevel())) {
            mQBCBootom_List_Pop_Keshi = new QBCBootom_Keshi_tree_DATA(getActivity(), new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
                @Override
                public void setData(QBCDicttreelistBean listBean) {
                    // A Gson round trip builds a new QBCDicttreelistBean, so later changes here
                    // don't alter the item held by the tree.
                    curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBean), QBCDicttreelistBean.class);
                    // mQBCBootom_List_Pop_Yisheng is assigned further down in init, but this
                    // callback runs only after a user pick, by which time it is set.
                    mQBCBootom_List_Pop_Yisheng.et_search.setText("");
                    deptCode=curQBC_dept_groupBean.getDeptCode();
                    keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                    getRenShu();
                }
            });
            mQBCBootom_List_Pop_Keshi.content.setText("科室");
            mQBCBootom_List_Pop_Keshi.onlygetdata(false, "");
        }else{
            // In the tree branch deptCode stays "" until a department is picked, so the first
            // count is fetched without a department; here it is set at once.
            keshi_name.setText(curQBC_dept_groupBean.getDeptName());
            deptCode=curQBC_dept_groupBean.getDeptCode();
        }


        //医生选择
        mQBCBootom_List_Pop_Yisheng = new QBCBootom_List_Pop_Yisheng(getActivity(), new QBCBootom_List_Pop_Yisheng.IQBCBootom_Click() {
            @Override
            public void setData(String listBean) {

            }
        });

        mQBCBootom_List_Pop_Yisheng.content.setText("医生");
        // Doctors are loaded once for the user's organisation and starting department; a later
        // department pick does not reload this list.
        mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(),curQBC_dept_groupBean.getDeptCode());

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        //管理状态

        final List<String> glztlist = new ArrayList<>();
        glztlist.add("全部");
        glztlist.add("在管");
        glztlist.add("脱管");
        glzt = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Only the label text changes here; no filter field is written and no count is
                // fetched.
                glzt_tv.setText(glztlist.get(options1));
            }
        }).build();
        glzt.setPicker(glztlist);

        //人群分类
        final List<String> rqflist = new ArrayList<>();
        rqflist.add("全部人群");
        rqflist.add("一般人群");
        rqflist.add("高危人群");
        rqflist.add("慢病患者");
        // Maps the crowd choice to labelGroupCode: index 0 gives "", 1 gives "001", 2 gives "002",
        // 3 gives "003".
        rqfl = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                rqfl_tv.setText(rqflist.get(options1));
                if("全部人群".equals(rqflist.get(options1)))
                    labelGroupCode="";
                if("一般人群".equals(rqflist.get(options1)))
                    labelGroupCode="001";
                if("高危人群".equals(rqflist.get(options1)))
                    labelGroupCode="002";
                // Only the chronic-patient crowd shows the disease-label and grade rows. Any other
                // choice hides them and resets labelCode and manageLevel to "" and their texts to
                // 全部, so hidden filters don't stay in the query.
                if("慢病患者".equals(rqflist.get(options1))){
                    labelGroupCode="003";
                    mbbz_ll.setVisibility(View.VISIBLE);
                    glfj_ll.setVisibility(View.VISIBLE);
                }else{
                    labelCode="";
                    manageLevel="";
                    mbbz_tv.setText("全部");
                    glfj_tv.setText("全部");
                    mbbz_ll.setVisibility(View.GONE);
                    glfj_ll.setVisibility(View.GONE);
                }
                getRenShu();
            }
        }).build();
        rqfl.setPicker(rqflist);

        //激活状态
        final List<String> jhztlist = new ArrayList<>();
        jhztlist.add("全部");
        jhztlist.add("已激活");
        jhztlist.add("未激活");
        jhzt = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                jhzt_tv.setText(jhztlist.get(options1));
            }
        }).build();
        jhzt.setPicker(jhztlist);

        //管理分级
        final List<String> glfjlist = new ArrayList<>();
        glfjlist.add("全部");
        glfjlist.add("低危");
        glfjlist.add("中危");
        glfjlist.add("高危");
        // Maps grade to manageLevel: 低危 gives "1", 中危 "2", 高危 "3", and 全部 clears it to "".
        glfj = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                glfj_tv.setText(glfjlist.get(options1));
                if("低危".equals(glfjlist.get(options1))){
                    manageLevel="1";
                }
                if("中危".equals(glfjlist.get(options1))){
                    manageLevel="2";
                }
                if("高危".equals(glfjlist.get(options1))){
                    manageLevel="3";
                }
                if("全部".equals(glfjlist.get(options1))){
                    manageLevel="";
                }

                getRenShu();
            }
        }).build();
        glfj.setPicker(glfjlist);

        // First count, fetched with the starting filter values.
        getRenShu();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initListener() {
        fasongtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // qbcMbSLBean is null until the first count succeeds, so a tap before then does
                // nothing. After that it posts the result as JSON with type "3" and closes the
                // activity.
                if(qbcMbSLBean!=null) {

                    EventBus.getDefault().post(new QBCEvent.SendMyHuanZhe(GsonUtils.getGson().toJson(qbcMbSLBean), "3"));
                    getActivity().finish();
                }


            }
        });

        // Same level check as in init: only when it passes does the department row respond to
        // taps.
        if ("0".equals( QBCUserInfoBean.getQBCUserInfoBean(getContext()).getManagementLevel())
                ||"1".equals( QBCUserInfoBean.getQBCUserInfoBean(getContext()).getManagementLevel())) {
            keshily.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guard for the case where init did not build the tree picker.
                    if (mQBCBootom_List_Pop_Keshi != null) {
                        mQBCBootom_List_Pop_Keshi.clear();
                        mQBCBootom_List_Pop_Keshi.showPopupWindow();
                    }
                }
            });
        }

        yishengly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mQBCBootom_List_Pop_Yisheng.showPopupWindow();
            }
        });

        glzt_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glzt.show();
            }
        });

        rqfl_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rqfl.show();
            }
        });

        jhzt_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jhzt.show();
            }
        });



        qbcBootom_mbbzPop = new QBCBootom_MbbzPop(getActivity(), new QBCBootom_MbbzPop.IQBCBootom_Click() {
            @Override
            public void setData(List<QBCBootom_Mbbzean> listBean) {
                // Rebuilds labelCode from scratch as the chosen types joined by commas; no comma
                // follows the last one (types "A" and "B" give "A,B"). The label shows each name
                // followed by two spaces. A null or empty pick leaves labelCode "" and shows 请选择.
                labelCode="";
                String mbbz="";
                if (listBean != null && listBean.size() > 0) {
                    for(int i=0;i<listBean.size();i++){
                        if(i<listBean.size()-1){
                            labelCode+=(listBean.get(i).getType()+",");
                        }else{
                            labelCode+=(listBean.get(i).getType());
                        }

                        mbbz+=listBean.get(i).getNeam()+"  ";
                    }

                    mbbz_tv.setText(mbbz);
                } else {

                    mbbz_tv.setText("请选择");

                }
                getRenShu();
            }
        });
        mbbz_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                qbcBootom_mbbzPop.showPopupWindow();

            }
        });

        glfj_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                glfj.show();
            }
        });


    }

    /**
     * Filter values sent by getRenShu; the 全部 choices set their field to "".
     */
    String deptCode="";
    String labelCode="";
    String labelGroupCode="";
    String manageLevel="";

    /**
     * Shows a progress dialog and asks the presenter for the count with the four filter fields.
     * Either callback dismisses the dialog. On error the message is toasted and qbcMbSLBean keeps
     * its previous value. On success the response text is parsed into QBCMbSLBean, the current
     * filter values are copied onto it, and the total appears as, for example, "12人".
     */
    private void getRenShu(){

        showProgressDialog();
        qbCfuwuzhongxin_presenter.getmanbingsl(deptCode, labelCode, labelGroupCode, manageLevel, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbcMbSLBean = GsonUtils.getGson().fromJson(o.toString(), QBCMbSLBean.class);
                // Filter values are read when the response arrives, not when the request was sent.
                qbcMbSLBean.setManageLevel(manageLevel);
                qbcMbSLBean.setLabelCode(labelCode);
                qbcMbSLBean.setLabelGroupCode(labelGroupCode);
                num.setText(qbcMbSLBean.getTotalCount() + "人");
            }
        });

    }

    /**
     * Latest count result and the payload the send button posts; null until the first success.
     */
    QBCMbSLBean qbcMbSLBean;


}
