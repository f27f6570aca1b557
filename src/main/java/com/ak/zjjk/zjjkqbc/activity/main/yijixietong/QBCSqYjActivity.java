/*
 * Lets the user pick a start day and an end day with two year-month-day pickers, keeping the
 * chosen days in startTime and endTime. initView builds both pickers through getShiJIan, which
 * also fills the two labels with a default range running from six days ago to today. Each pick is
 * checked through getTimeCompareSize against the other label's current text, and it is rejected
 * only when the end would fall before the start.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yijixietong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QBCSqYjActivity extends QBCCommonAppCompatActivity {

    /**
     * Day strings from DateUtils.formatDefaultymd; getShiJIan sets them to the default range, and
     * afterwards they change only when a pick passes the range check.
     */
    String endTime;
    String startTime;
    TextView zhanweitv;

    TextView sj_sta;
    TextView sj_end;
    TimePickerView pvTimestart_sta;
    TimePickerView pvTimestart_end;
    QBCYjSqAdapter qbcYjSqAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcsq_yj);
        initCreate();
    }


    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        sj_sta = findViewById(R.id.qbc_cfsh_staTV);
        sj_end = findViewById(R.id.qbc_cfsh_endTV);
        getShiJIan();


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Builds the start picker first and then the end picker, showing year, month and day only;
     * each label opens its own picker when clicked.
     */
    private void getShiJIan() {
        pvTimestart_sta = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Accepts the new start unless the end label is filled and the comparison returns
                // 1 (end before start); in that case the label, startTime and the picker keep
                // their old values and only the toast appears.
                if (TextUtils.isEmpty(sj_end.getText().toString()) || 1 != getTimeCompareSize(DateUtils.formatDefaultymd(date), sj_end.getText().toString())) {
                    sj_sta.setText(DateUtils.formatDefaultymd(date));
                    startTime = DateUtils.formatDefaultymd(date);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Keeps the picker reopening on the day last accepted; pageIndex returns to 1
                    // because the range has changed.
                    pvTimestart_sta.setDate(calendar);
                    pageIndex = 1;
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        pvTimestart_sta.setDate(calendar);
        sj_sta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_sta.show();
            }
        });
        sj_sta.setText(DateUtils.formatDefaultymd(calendar.getTime()));
        startTime = DateUtils.formatDefaultymd(calendar.getTime());


        pvTimestart_end = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Mirrors the start check: the new end is compared with the shown start and is
                // rejected only when the result is 1.
                if (TextUtils.isEmpty(sj_sta.getText().toString()) || 1 != getTimeCompareSize(sj_sta.getText().toString(), DateUtils.formatDefaultymd(date))) {
                    sj_end.setText(DateUtils.formatDefaultymd(date));
                    endTime = DateUtils.formatDefaultymd(date);
                    Calendar calendarForEnd = Calendar.getInstance();
                    calendarForEnd.setTime(date);
                    pvTimestart_end.setDate(calendarForEnd);
                    pageIndex = 1;
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

        Calendar calendarForEnd = Calendar.getInstance();
        pvTimestart_end.setDate(calendarForEnd);
        sj_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart_end.show();
            }
        });
        sj_end.setText(DateUtils.formatDefaultymd(calendarForEnd.getTime()));
        endTime = DateUtils.formatDefaultymd(calendarForEnd.getTime());
    }

    /**
     * Returns 1 when endTime is before startTime and shows a toast, 2 for the same day and 3 when
     * endTime is later. It returns 0 if either string fails to parse as yyyy-MM-dd, and the
     * callers accept that result.
     */
    public int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
//        注意：传入的时间格式必须相同
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

//        Date型判断大小,Date支持equals,after,before方法.
        Date date1;
        try {
            date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);

            if (date2.getTime() < date1.getTime()) {
                ToastCenterUtils.toastCentershow(this, "结束时间小于开始时间");
                i = 1;
            } else if (date2.getTime() == date1.getTime()) {
                i = 2;
            } else if (date2.getTime() > date1.getTime()) {
                i = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
}
