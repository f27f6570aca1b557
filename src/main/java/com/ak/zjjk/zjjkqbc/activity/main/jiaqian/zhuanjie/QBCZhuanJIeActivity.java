/*
 * Runs a referral screen in one of three modes, chosen by the "Type" string extra. In mode "1" the
 * user builds a new referral by picking a source team, a source member, a target organisation, a
 * target team and a target member. Each pick comes back through onActivityResult as JSON, is
 * parsed with Gson into a field, and clears every pick that depended on it. Mode "0" shows an
 * existing record and lets the user withdraw it while its status is "0". Mode "2" shows an
 * incoming request and lets the user agree or refuse it through the presenter, closing the screen
 * on success.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamItemBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryTeamInfoByDoctorIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCReferralOrgBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJiJiLuBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCZhuanJieBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;

/**
 * initListener uses the views that initView looks up, so those lookups have to be done before the
 * listeners are wired.
 */
public class QBCZhuanJIeActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    //转入机构
    AutoLinearLayout ly_to_org_3;
    TextView tv_to_org;

    //转入团队
    AutoLinearLayout ly_to_team_4;
    TextView tv_to_team;

    //转入医生
    AutoLinearLayout ly_to_doctor_5;
    QBCUserHeadView iv_photo_to;
    TextView tv_to_doctor;

    //转入选择
    AutoLinearLayout ly_to;
    TextView selectname_to, selectnum_to;

    //转出团队：
    AutoLinearLayout ly_from_team_1;
    TextView tv_from_team_1;
    //转出医生：
    AutoLinearLayout ly_from;
    TextView tv_from_doctor;
    TextView doctor_name_form;
    QBCUserHeadView qbcUserHeadView;
    TextView doctor_num_form;
    //转出：
    AutoLinearLayout ly_from_doctor_2;
    TextView ok, off;
    //转诊步骤选择
    ImageView zhuanjie_iv_1, zhuanjie_iv_2, zhuanjie_iv_3, zhuanjie_iv_4, zhuanjie_iv_5;
    //转诊选择
    QBCReferralOrgBean ZJJGBean;
    QBCDoctorTeamBean.ListBean ZJTDBean;
    QBCDoctorTeamItemBean.ListBean ZJRYBean;
    //转出团队
    QBCQueryTeamInfoByDoctorIdBean.ListBean RYTDBean;
    //转出人员
    QBCDoctorTeamItemBean.ListBean RYYSBena;
    /**
     * Built in init and used only by chexiao, agreeReferralApply and refuseReferralApply to send
     * the network requests.
     */
    QBCJiaQian_Presenter qbcJiaQian_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initCreate, because every findViewById in initView looks
        // into this layout.
        setContentView(R.layout.activity_zhuan_jie);
        initCreate();
    }

    @Override
    protected void init() {
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        ly_from_team_1 = (AutoLinearLayout) findViewById(R.id.ly_from_team);
        ly_from_doctor_2 = (AutoLinearLayout) findViewById(R.id.ly_from_doctor);
        ly_to_org_3 = (AutoLinearLayout) findViewById(R.id.ly_to_org);
        ly_to_team_4 = (AutoLinearLayout) findViewById(R.id.ly_to_team);
        ly_to_doctor_5 = (AutoLinearLayout) findViewById(R.id.ly_to_doctor);
        tv_from_team_1 = (TextView) findViewById(R.id.tv_from_team);
        ly_from = (AutoLinearLayout) findViewById(R.id.ly_from);
        tv_from_doctor = (TextView) findViewById(R.id.tv_from_doctor);
        doctor_name_form = (TextView) findViewById(R.id.doctor_name_form);
        qbcUserHeadView = (QBCUserHeadView) findViewById(R.id.iv_photo);
        zhuanjie_iv_5 = (ImageView) findViewById(R.id.zhuanjie_iv_5);
        zhuanjie_iv_4 = (ImageView) findViewById(R.id.zhuanjie_iv_4);
        zhuanjie_iv_3 = (ImageView) findViewById(R.id.zhuanjie_iv_3);
        zhuanjie_iv_2 = (ImageView) findViewById(R.id.zhuanjie_iv_2);
        zhuanjie_iv_1 = (ImageView) findViewById(R.id.zhuanjie_iv_1);
        tv_to_org = (TextView) findViewById(R.id.tv_to_org);
        tv_to_team = (TextView) findViewById(R.id.tv_to_team);
        ly_to_doctor_5 = (AutoLinearLayout) findViewById(R.id.ly_to_doctor);
        iv_photo_to = (QBCUserHeadView) findViewById(R.id.iv_photo_to);
        selectname_to = (TextView) findViewById(R.id.selectname_to);
        selectnum_to = (TextView) findViewById(R.id.selectnum_to);
        doctor_num_form = (TextView) findViewById(R.id.doctor_num_form);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        tv_to_doctor = (TextView) findViewById(R.id.tv_to_doctor);
        ly_to = (AutoLinearLayout) findViewById(R.id.ly_to);
        off = (TextView) findViewById(R.id.off);
        ok = (TextView) findViewById(R.id.ok);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Mode "1" creates a new referral. The five step images stay visible only in this mode,
        // and the other modes hide them.
        if ("1".equals(getIntent().getStringExtra("Type"))) {
            // An optional preselected source team is handled the same way as a result for request
            // 10131. The team is parsed and shown, and any source member is cleared so a member
            // from another team cannot stay selected.
            if (getIntent().hasExtra("DATA_TuanDui")) {
                String json = getIntent().getStringExtra("DATA_TuanDui");
                RYTDBean = GsonUtils.getGson().fromJson(json, QBCQueryTeamInfoByDoctorIdBean.ListBean.class);
                if (RYTDBean != null) {
                    tv_from_team_1.setText(RYTDBean.getTeamName());
                }
                RYYSBena = null;
                tv_from_doctor.setText("");
                doctor_name_form.setText("");
                qbcUserHeadView.setheadview("", "");
                ly_from.setVisibility(View.GONE);
            }

            //转诊记录
            title_view.getRightTv().setVisibility(View.VISIBLE);
            title_view.getRightTv().setText("转介记录");
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(QBCZhuanJIeActivity.this, QBCZhuaNjieJiLuActivity.class);
                    startActivity(intent);
                }
            });

            // In this mode the primary button moves to the next screen instead of submitting, so
            // the second button is hidden.
            ok.setText("下一步");
            off.setVisibility(View.GONE);

            ly_from_team_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(QBCZhuanJIeActivity.this, QBCLiGangTuanDuiActivity.class);
                    // Request code 10131 marks the result as the source team in onActivityResult.
                    startActivityForResult(intent, 10131);
                }
            });
            ly_from_doctor_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The member picker needs the chosen team's id, so it refuses to open until a
                    // source team exists. TYPE "1" marks it as the source-side member picker, and
                    // 10132 routes its result.
                    if (RYTDBean != null) {
                        Intent intent = new Intent(QBCZhuanJIeActivity.this, QBCLIGongRenTenYuanActivity.class);
                        intent.putExtra("teamId", RYTDBean.getId());
                        intent.putExtra("TYPE", "1");
                        startActivityForResult(intent, 10132);
                    } else {
                        ToastCenterUtils.toastCentershow("请选择人员所在团队");
                    }
                }
            });

            ly_to_org_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(QBCZhuanJIeActivity.this, QBCZhuanJieJIGouActivity.class);
                    // Request code 10241 routes the picked organisation. Choosing one wipes the
                    // target team and member.
                    startActivityForResult(intent, 10241);
                }
            });

            ly_to_team_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The team picker is filtered by the chosen organisation's code under the
                    // extra "cod", so an organisation must be picked first.
                    if (ZJJGBean != null) {
                        Intent intent = new Intent(QBCZhuanJIeActivity.this, QBCZhuanJieTuanDuiActivity.class);
                        intent.putExtra("cod", ZJJGBean.getOrgCode());
                        startActivityForResult(intent, 10242);
                    } else {
                        ToastCenterUtils.toastCentershow("请选择转介机构");
                    }
                }
            });

            ly_to_doctor_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ZJTDBean != null) {
                        // This is the same member picker as the source side, with TYPE "2" and
                        // request code 10243. The result fills the target member instead.
                        Intent intent = new Intent(QBCZhuanJIeActivity.this, QBCLIGongRenTenYuanActivity.class);
                        intent.putExtra("teamId", ZJTDBean.getId());
                        intent.putExtra("TYPE", "2");
                        startActivityForResult(intent, 10243);
                    } else {
                        ToastCenterUtils.toastCentershow("请选择人员所在团队");
                    }
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks run in the order of the form. The first missing pick shows its
                    // message and stops the rest. For example, with a source team and member
                    // chosen but no organisation, the organisation message is shown and the two
                    // later checks are never reached.
                    if (RYTDBean == null) {
                        ToastCenterUtils.toastCentershow("请选择人员所在团队");
                    } else if (RYYSBena == null) {
                        ToastCenterUtils.toastCentershow("请选择离职（或离岗）人员");
                    } else if (ZJJGBean == null) {
                        ToastCenterUtils.toastCentershow("请选择转介机构");
                    } else if (ZJTDBean == null) {
                        ToastCenterUtils.toastCentershow("请选择转介团队");
                    } else if (ZJRYBean == null) {
                        ToastCenterUtils.toastCentershow("请选择转介团队成员");
                    } else {
                        // All five picks travel to the next screen as JSON strings under Data_1 to
                        // Data_5, keeping the order in which they were checked.
                        Intent intent = new Intent(QBCZhuanJIeActivity.this, QBCZhuanJieChenYuanActivity.class);
                        intent.putExtra("Data_1", GsonUtils.getGson().toJson(RYTDBean));
                        intent.putExtra("Data_2", GsonUtils.getGson().toJson(RYYSBena));
                        intent.putExtra("Data_3", GsonUtils.getGson().toJson(ZJJGBean));
                        intent.putExtra("Data_4", GsonUtils.getGson().toJson(ZJTDBean));
                        intent.putExtra("Data_5", GsonUtils.getGson().toJson(ZJRYBean));
                        // Any non-null result intent for 1025 makes onActivityResult finish this
                        // screen as well, so the whole flow closes together.
                        startActivityForResult(intent, 1025);
                    }
                }
            });
        } else if ("0".equals(getIntent().getStringExtra("Type"))) {
            zhuanjie_iv_1.setVisibility(View.GONE);
            zhuanjie_iv_2.setVisibility(View.GONE);
            zhuanjie_iv_3.setVisibility(View.GONE);
            zhuanjie_iv_4.setVisibility(View.GONE);
            zhuanjie_iv_5.setVisibility(View.GONE);
            String DATA = getIntent().getStringExtra("DATA");
            QBCZhuanJiJiLuBean.ListBean listBean = GsonUtils.getGson().fromJson(DATA, QBCZhuanJiJiLuBean.ListBean.class);
            // If "DATA" is missing or parses to null, no fields are filled and the buttons keep
            // their layout defaults.
            if (listBean != null) {
                tv_from_team_1.setText(listBean.getSourceDoctorTeamName());
                tv_from_doctor.setText(listBean.getSourceDoctorName());
                tv_to_org.setText(listBean.getInOrgName());
                tv_to_team.setText(listBean.getTargetDoctorTeamName());
                tv_to_doctor.setText(listBean.getTargetDoctorName());

                // Only status "0" can be withdrawn. Every other status hides both buttons, leaving
                // the screen read-only.
                if ("0".equals(listBean.getReferralStatus())) {
                    ok.setText("撤回");
                    off.setVisibility(View.GONE);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A confirmation popup guards the withdraw. Only its confirm button
                            // sends the request, through chexiao with the record id.
                            QBCBasePop qbcBasePop2 = new QBCBasePop(QBCZhuanJIeActivity.this);
                            qbcBasePop2.neirong.setText("确认撤回转介申请?");
                            qbcBasePop2.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    chexiao(listBean.getId());
                                }
                            });
                            qbcBasePop2.showPopupWindow();
                        }
                    });
                } else {
                    ok.setVisibility(View.GONE);
                    off.setVisibility(View.GONE);
                }
            }
        }
        // This check is a separate if, not an else-if. It still excludes modes "1" and "0" because
        // the "Type" extra can equal only one value.
        if ("2".equals(getIntent().getStringExtra("Type"))) {
            // Mode "2" handles a request sent to this user. The primary button becomes agree and
            // the second button, hidden in the other modes, becomes refuse.
            ok.setText("同意");
            off.setVisibility(View.VISIBLE);

            zhuanjie_iv_1.setVisibility(View.GONE);
            zhuanjie_iv_2.setVisibility(View.GONE);
            zhuanjie_iv_3.setVisibility(View.GONE);
            zhuanjie_iv_4.setVisibility(View.GONE);
            zhuanjie_iv_5.setVisibility(View.GONE);
            String DATA = getIntent().getStringExtra("DATA");
            // This mode parses "DATA" into a different bean type than mode "0", though it reads
            // the same display fields from it.
            QBCZhuanJieBean listBean = GsonUtils.getGson().fromJson(DATA, QBCZhuanJieBean.class);
            if (listBean != null) {
                tv_from_team_1.setText(listBean.getSourceDoctorTeamName());
                tv_from_doctor.setText(listBean.getSourceDoctorName());
                tv_to_org.setText(listBean.getInOrgName());
                tv_to_team.setText(listBean.getTargetDoctorTeamName());
                tv_to_doctor.setText(listBean.getTargetDoctorName());
                // Both actions are confirmed through a popup first. The popup is dismissed right
                // after the request is sent, and the screen closes only when the network call
                // succeeds.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QBCBasePop qbcBasePop2 = new QBCBasePop(QBCZhuanJIeActivity.this);
                        qbcBasePop2.neirong.setText("确认同意转介申请?");
                        qbcBasePop2.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                agreeReferralApply(listBean.getId());
                                qbcBasePop2.dismiss();
                            }
                        });
                        qbcBasePop2.showPopupWindow();
                    }
                });

                off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QBCBasePop qbcBasePop = new QBCBasePop(QBCZhuanJIeActivity.this);
                        qbcBasePop.neirong.setText("确认拒绝转介申请?");
                        qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refuseReferralApply(listBean.getId());
                                qbcBasePop.dismiss();
                            }
                        });
                        qbcBasePop.showPopupWindow();
                    }
                });

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is never checked. Any returned intent that is not null is treated as a
        // selection, and a null data intent leaves the state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        //转出团队
        if (requestCode == 10131 && data != null) {
            String json = data.getStringExtra("data");
            RYTDBean = GsonUtils.getGson().fromJson(json, QBCQueryTeamInfoByDoctorIdBean.ListBean.class);
            if (RYTDBean != null) {
                tv_from_team_1.setText(RYTDBean.getTeamName());
            }
            // Changing the source team invalidates the source member. The member field, texts and
            // avatar are therefore cleared and its card is hidden until a new member is picked.
            RYYSBena = null;
            tv_from_doctor.setText("");
            doctor_name_form.setText("");
            qbcUserHeadView.setheadview("", "");
            ly_from.setVisibility(View.GONE);
        }
        //转出人员
        if (requestCode == 10132 && data != null) {
            String json = data.getStringExtra("data");
            // If the picker returns no JSON or the JSON parses to null, the member is cleared and
            // its card hidden. The ok button then stops at the member check.
            RYYSBena = GsonUtils.getGson().fromJson(json, QBCDoctorTeamItemBean.ListBean.class);
            if (RYYSBena == null) {
                tv_from_doctor.setText("");
                ly_from.setVisibility(View.GONE);
            } else {
                qbcUserHeadView.setheadview(RYYSBena.getName(), "");
                tv_from_doctor.setText(RYYSBena.getName());
                ly_from.setVisibility(View.VISIBLE);
                doctor_name_form.setText(RYYSBena.getName());
                tv_from_doctor.setText(RYYSBena.getName());
                // The signed count is shown as "共签约" plus the count plus "人", so a count of 12
                // reads "共签约12人".
                doctor_num_form.setText("共签约" + RYYSBena.getSignCount() + "人");
            }
        }
        //转诊机构
        if (requestCode == 10241 && data != null) {
            String json = data.getStringExtra("data");
            // A new organisation resets both the target team and the target member, because the
            // team list depends on the organisation code.
            ZJJGBean = GsonUtils.getGson().fromJson(json, QBCReferralOrgBean.class);
            if (ZJJGBean != null) {
                tv_to_org.setText(ZJJGBean.getOrgName());
            }
            ZJTDBean = null;
            tv_to_team.setText("");
            ZJRYBean = null;
            ly_to.setVisibility(View.GONE);
        }
        //转诊团队
        if (requestCode == 10242 && data != null) {
            String json = data.getStringExtra("data");
            // A new target team resets the target member and hides its card, because the member
            // picker depends on the team id.
            ZJTDBean = GsonUtils.getGson().fromJson(json, QBCDoctorTeamBean.ListBean.class);
            if (ZJTDBean != null) {
                tv_to_team.setText(ZJTDBean.getTeamName());
            }
            ZJRYBean = null;
            ly_to.setVisibility(View.GONE);
            tv_to_doctor.setText("");
            iv_photo_to.setheadview("", "");
        }

        //转诊人员

        if (requestCode == 10243 && data != null) {
            String json = data.getStringExtra("data");
            ZJRYBean = GsonUtils.getGson().fromJson(json, QBCDoctorTeamItemBean.ListBean.class);
            // A null target member leaves the card as it was. ZJRYBean is still null, though, so
            // the ok check stops at the target member message.
            if (ZJRYBean == null) {
            } else {
                iv_photo_to.setheadview(ZJRYBean.getName(), "");
                ly_to.setVisibility(View.VISIBLE);
                tv_to_doctor.setText(ZJRYBean.getName());
                selectname_to.setText(ZJRYBean.getName());
                selectnum_to.setText("共签约" + ZJRYBean.getSignCount() + "人");
            }
        }


        // Request 1025 is the next-step screen. When it returns any data, the flow is done and
        // this screen closes too.
        if (requestCode == 1025 && data != null) {
            finish();
        }
    }

    /**
     * Opens the target activity with only the "Type" extra set. Mode "1" then starts with no
     * preselected team, and modes "0" and "2" find no "DATA" extra.
     */
    public static void QBCZhuanJIeActivitytoActivity(@NonNull Context context,
                                                     @NonNull Class<?> targetActivity,
                                                     String Type) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra("Type", Type);
        context.startActivity(intent);
    }

    /**
     * Withdraws the referral with the given id. On success it shows a message and closes the
     * screen, and on error it shows the server's message and stays open.
     */
    private void chexiao(String ID) {
        // The progress dialog is dismissed in both callbacks, so it never stays on screen after
        // the request ends either way.
        showProgressDialog();
        qbcJiaQian_presenter.withdrawn(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("撤销成功");
                finish();
            }
        });
    }

    /**
     * Accepts the incoming referral. On success the screen closes with no message, and on failure
     * the error text is shown and the screen stays open for another try.
     */
    private void agreeReferralApply(String Id) {
        showProgressDialog();
        qbcJiaQian_presenter.agreeReferralApply(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                finish();
            }
        });
    }

    /**
     * Rejects the incoming referral. It follows the same pattern as agreeReferralApply: it closes
     * on success and shows the error on failure.
     */
    private void refuseReferralApply(String Id) {
        showProgressDialog();
        qbcJiaQian_presenter.refuseReferralApply(Id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                finish();
            }
        });
    }
}
