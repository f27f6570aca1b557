/*
 * Lets the user choose weekdays and a start and end time of day for a service's reception
 * schedule, then creates, updates or deletes that schedule through QBCJieZhenShiJian_Presenter.
 * The QBCRqBootom popup reports the ticked weekdays, which are joined into `week`. Two hour-minute
 * pickers fill startTime and endTime, and each refuses a value that is not strictly ordered
 * against the other. When the launching Intent carries an "ID" extra, getData loads that record
 * into the fields and the popup, and saving goes through addOrUpdate_ID; otherwise it goes through
 * addOrUpdate. A successful save or delete sets result code 622 with extra "OK" and finishes the
 * screen.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCRqBootom;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 设置服务接诊时间
 */
public class QBCGlJzshijianActivity extends QBCCommonAppCompatActivity {
    /**
     * srTv shows the weekday text, ksTv the start time and jsTv the end time; sr, ks and js are
     * the rows that open the matching chooser.
     */
    TextView add_jzsj_of,shijian_bc,srTv,ksTv,jsTv;
    AutoRelativeLayout sr,ks,js;
    QBCRqBootom qbcRqBootom;
    /**
     * Holds the weekdays joined by "、", or "每天" when all seven are ticked; it stays empty while
     * nothing is chosen, and the save button refuses an empty value.
     */
    String week = "";
    /**
     * The start and end fields hold "HH:mm" strings and stay null until a picker or getData sets
     * them.
     */
    String startTime;
    String endTime;
    TimePickerView pvTimestart_sta, pvTimestart_end;
    QBCJieZhenShiJian_Presenter qbcJieZhenShiJian_presenter;
    /**
     * Passed in by the caller and forwarded unchanged to the presenter on every save.
     */
    String serviceCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcgl_jzshijian);
        initCreate();
    }

    @Override
    protected void init() {
        // The "ID" extra is read again on each call rather than stored; whether it is present
        // decides between edit mode and create mode.
        serviceCode = getIntent().getStringExtra("serviceCode");
        qbcJieZhenShiJian_presenter = new QBCJieZhenShiJian_Presenter(this);
    }

    @Override
    protected void initView() {
        srTv = (TextView) findViewById(R.id.jzrq_tv);
        ksTv = (TextView) findViewById(R.id.jzrq_ks_tv);
        jsTv = (TextView) findViewById(R.id.jzrq_js_tv);
        sr = (AutoRelativeLayout) findViewById(R.id.jzrq_rl);
        ks = (AutoRelativeLayout) findViewById(R.id.jzrq_ks_rl);
        js = (AutoRelativeLayout) findViewById(R.id.jzrq_js_rl);
        add_jzsj_of = (TextView) findViewById(R.id.add_jzsj_of);
        shijian_bc = (TextView) findViewById(R.id.shijian_bc);
        // The popup hands back its full weekday list; this callback rebuilds `week` and the label
        // from the ticked entries.
        qbcRqBootom = new QBCRqBootom(this, new QBCRqBootom.IQBCBootom_onTask() {
            @Override
            public void setOnIQBCBootom_onTask(List<QBCShijianBean> data) {
                if (data != null) {
                    week = "";
                    // Counts the ticked entries so that a full week can be shown as "每天" instead
                    // of a list.
                    int sj = 0;
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).isIs()) {
                            sj++;
                            week = week + data.get(j).getShijian() + "、";
                        }
                    }
                    // A single ticked entry already adds its label plus "、", so any non-empty
                    // selection passes this check.
                    if (week != null && week.length() > 1) {
                        // Seven ticked entries collapse to "每天", the same value getData checks
                        // when it reloads a record.
                        if (sj == 7) {
                            week = "每天";
                            srTv.setText(week);
                        }else {
                            int length = week.length();
                            // Drops the trailing "、". For example, ticking 周一 and 周三 builds
                            // "周一、周三、", which becomes "周一、周三".
                            week = week.substring(0, length - 1);
                            srTv.setText(week);
                        }
                    } else {
                        // With nothing ticked, `week` stays empty, so a later save is blocked with
                        // a prompt to choose days.
                        srTv.setText("请选择");
                    }
                } else {
                    week = "";
                    srTv.setText("请选择");
                }
            }
        });
    }

    @Override
    protected void initData() {
        //时间选择器
        pvTimestart_sta = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // If an end time is already shown and the new start is not earlier than it,
                // getTimeCompareSize shows a toast and returns 1, and the choice is dropped. For
                // example, with an end of 10:00, picking 10:30 is ignored.
                if (!(TextUtils.isEmpty(jsTv.getText().toString())) && getTimeCompareSize(DateUtils.formatHH_mm(date), jsTv.getText().toString()) == 1) {
                } else {
                    ksTv.setText(DateUtils.formatHH_mm(date));
                    startTime = DateUtils.formatHH_mm(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Moves the picker to the accepted time so that reopening it starts from the
                    // current value.
                    pvTimestart_sta.setDate(cal);
                    pageIndex = 1;
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).build();
        Calendar cal1 = Calendar.getInstance();
        // The offset changes only the date part, which the hour-minute picker neither shows nor
        // passes on.
        cal1.add(Calendar.DAY_OF_MONTH, -6);
        pvTimestart_sta.setDate(cal1);
        //时间选择器
        pvTimestart_end = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Mirrors the start picker: the shown start is compared with the new end, and an
                // end that is equal or earlier is rejected with a toast.
                if (!(TextUtils.isEmpty(ksTv.getText().toString())) && getTimeCompareSize(ksTv.getText().toString(), DateUtils.formatHH_mm(date)) == 1) {
                } else {
                    jsTv.setText(DateUtils.formatHH_mm(date));
                    endTime = DateUtils.formatHH_mm(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    pvTimestart_end.setDate(cal);
                    pageIndex = 1;
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).build();
        Calendar cal2 = Calendar.getInstance();
        pvTimestart_end.setDate(cal2);
        // Runs once both pickers are built, so it only has to fill in the text fields and the
        // weekday popup.
        getData();
    }

    @Override
    protected void initListener() {
        sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qbcRqBootom.showPopupWindow();
            }
        });
        ks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_sta.show();
            }
        });
        js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_end.show();
            }
        });
        // The delete button is made visible only in edit mode by getData; the actual delete runs
        // only after the popup's confirm button is pressed.
        findViewById(R.id.add_jzsj_of).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBasePop  qbcBasePop = new QBCBasePop(QBCGlJzshijianActivity.this);
                qbcBasePop.neirong.setText("确定要删除接诊设置？");
                qbcBasePop.queding.setText("确定");
                qbcBasePop.close.setText("取消");
                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDelete();
                    }
                });
                qbcBasePop.showPopupWindow();
            }
        });
        findViewById(R.id.shijian_bc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the fields in a fixed order (days, then start, then end) and shows a
                // toast for the first one that is missing.
                if (TextUtils.isEmpty(week)){
                    ToastCenterUtils.toastCentershow("请选择日期");
                }else  if (TextUtils.isEmpty(startTime)){
                    ToastCenterUtils.toastCentershow("请选择开始时间");
                }else  if (TextUtils.isEmpty(endTime)){
                    ToastCenterUtils.toastCentershow("请选择结束时间");
                }else {
                    // Editing an existing record sends its ID; without the extra, a new record is
                    // created.
                    if (getIntent().hasExtra("ID")){
                        addOrUpdate_ID();
                    }else {
                        addOrUpdate();
                    }
                }
            }
        });
    }
    /**
     * Parses both strings as HH:mm and returns 1, with a toast, when the end is earlier than or
     * equal to the start, or 3 when the end is later. If either string fails to parse it returns
     * 0; callers only test for 1, so they accept a 0. For example, ("08:00", "09:30") returns 3,
     * and ("09:30", "09:30") returns 1.
     */
    public int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");//时:分
        try {
            Date date1 = dateFormat.parse(startTime);
            Date date2 = dateFormat.parse(endTime);

            if (date2.getTime() < date1.getTime()) {  //结束时间小于开始时间
                ToastCenterUtils.toastCentershow(this,"结束时间小于开始时间");
                i = 1;
            } else if (date2.getTime() == date1.getTime()) {   //开始时间与结束时间相同
                ToastCenterUtils.toastCentershow(this,"开始时间与结束时间相同");
                i = 1;
            } else if (date2.getTime() > date1.getTime()) {  //结束时间大于开始时间
                i = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
    /**
     * Creates a new schedule. On success the screen returns 622 with "OK" and closes; on error it
     * shows the message and stays open for a retry.
     */
    private void addOrUpdate() {
        showProgressDialog();
        qbcJieZhenShiJian_presenter.addOrUpdate(startTime, endTime, serviceCode, week, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                dismissProgressDialog();
                Intent mIntent = new Intent();
                mIntent.putExtra("OK", "OK");
                //设置返回数据
                setResult(622, mIntent);
                //关闭Activity
                finish();
            }
        });
    }

    /**
     * Same flow as addOrUpdate, but it includes the ID extra so that the existing record is
     * updated, and it shows a success toast before closing.
     */
    private void addOrUpdate_ID() {
        showProgressDialog();
        qbcJieZhenShiJian_presenter.addOrUpdate_ID(getIntent().getStringExtra("ID"),startTime, endTime, serviceCode, week, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("保存成功");
                Intent mIntent = new Intent();
                mIntent.putExtra("OK", "OK");
                //设置返回数据
                setResult(622, mIntent);
                //关闭Activity
                finish();
            }
        });
    }

    /**
     * In edit mode, fetches the stored record to prefill the screen; in create mode, it only hides
     * the delete button.
     */
    private void getData() {
        if (getIntent().hasExtra("ID")){
            add_jzsj_of.setVisibility(View.VISIBLE);
            shijian_bc.setText("保存");
            showProgressDialog();
            qbcJieZhenShiJian_presenter.getWzSj(getIntent().getStringExtra("ID"), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object object) throws JSONException {
                    dismissProgressDialog();
                    // The subscriber passes back a raw Object, so it is serialised to a string and
                    // parsed as a single QBCFwglZjsjBean.ListBean.
                    QBCFwglZjsjBean.ListBean qbcListBean = GsonUtils.getGson().fromJson(object.toString(), QBCFwglZjsjBean.ListBean.class);
                     srTv.setText(qbcListBean.getWeek());
                    ksTv.setText(qbcListBean.getStartTime());
                    jsTv.setText(qbcListBean.getEndTime());
                    // Fills the backing fields as well as the labels, so the record can be saved
                    // again without touching any picker.
                    week =qbcListBean.getWeek();
                    startTime =qbcListBean.getStartTime();
                    endTime =qbcListBean.getEndTime();
                    // Restores the popup's ticks by reversing the join done in the popup callback:
                    // "每天" ticks every day, and anything else is split on "、" into day labels.
                    if ("每天".equals(week)){
                        qbcRqBootom.setDataAll();
                    }else {
                        String[] msg = week.split("、");
                        qbcRqBootom.setData(msg);
                    }

                }
            });
        }else {
            shijian_bc.setText("保存");
            add_jzsj_of.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same ID extra as edit mode; it is reachable only through the confirm popup of the
     * delete button.
     */
    private void getDelete() {
        showProgressDialog();
        qbcJieZhenShiJian_presenter.getDelete(getIntent().getStringExtra("ID"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("删除成功");
                Intent mIntent = new Intent();
                mIntent.putExtra("OK", "OK");
                //设置返回数据
                setResult(622, mIntent);
                //关闭Activity
                finish();
            }
        });
    }
}
