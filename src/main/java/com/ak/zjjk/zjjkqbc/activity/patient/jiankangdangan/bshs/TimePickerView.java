package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date range picker of the record screens (自定义时间筛选). It shows a start field (Sta) and an end
 * field (End) above a date wheel; the wheel writes the picked date into the field named by
 * STA_END ("sta" or "end"). The confirm button hands the picked date to the OnTimeSelectListener;
 * the screens read the range from the two fields and call dismiss() themselves when the range is
 * accepted. shijian_ts is a hint line above the fields.
 */
public class TimePickerView {

    /**
     * Start of the range, as text in the picker's date format (yyyy-MM-dd for a date-only type).
     */
    public TextView Sta;
    /**
     * End of the range, in the same format as Sta.
     */
    public TextView End;
    /**
     * Hint shown above the fields, empty unless a screen sets it.
     */
    public TextView shijian_ts;
    /**
     * Which field the wheel writes: "sta" or "end". While it is blank, IS_End decides.
     */
    public String STA_END = "";
    /**
     * When STA_END is blank, true makes the wheel write the End field instead of Sta.
     */
    public boolean IS_End;

    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;

    private Dialog dialog;
    private DatePicker datePicker;
    private final Calendar selected = Calendar.getInstance();
    /**
     * True while setDate moves the wheel, so that the move does not write into a field.
     */
    private boolean settingDate;

    private TimePickerView(Builder builder) {
        this.context = builder.context;
        this.timeSelectListener = builder.timeSelectListener;
        this.type = builder.type;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        initViews();
    }

    private void initViews() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(30, 30, 30, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View space = new View(context);
        final TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(Color.parseColor("#4785FF"));
        submit.setPadding(30, 30, 30, 30);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(selected.getTime(), submit);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        shijian_ts = new TextView(context);
        shijian_ts.setGravity(Gravity.CENTER);
        root.addView(shijian_ts);

        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.HORIZONTAL);
        fields.setGravity(Gravity.CENTER);
        Sta = new TextView(context);
        Sta.setGravity(Gravity.CENTER);
        Sta.setPadding(20, 20, 20, 20);
        TextView zhi = new TextView(context);
        zhi.setText(" 至 ");
        End = new TextView(context);
        End.setGravity(Gravity.CENTER);
        End.setPadding(20, 20, 20, 20);
        fields.addView(Sta, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fields.addView(zhi);
        fields.addView(End, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(fields);

        datePicker = new DatePicker(context);
        // The range is applied only when it runs forwards; callers that pass a start after the end
        // get an upper limit only.
        if (endDate != null) {
            if (startDate != null && startDate.before(endDate)) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        selected.set(year, monthOfYear, dayOfMonth);
                        if (!settingDate) {
                            currentField().setText(format(selected.getTime()));
                        }
                    }
                });
        root.addView(datePicker);

        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    /**
     * The field the wheel writes to, from STA_END, or from IS_End while STA_END is blank.
     */
    private TextView currentField() {
        if ("end".equals(STA_END)) {
            return End;
        }
        if ("sta".equals(STA_END)) {
            return Sta;
        }
        return IS_End ? End : Sta;
    }

    /**
     * Formats a date with the parts chosen by setType: year, month, day, hours, minutes, seconds.
     */
    private String format(Date date) {
        String[] parts = {"yyyy", "MM", "dd", "HH", "mm", "ss"};
        StringBuilder pattern = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (type != null && i < type.length && !type[i]) {
                continue;
            }
            if (pattern.length() > 0) {
                pattern.append(i < 3 ? "-" : (i == 3 ? " " : ":"));
            }
            pattern.append(parts[i]);
        }
        return new SimpleDateFormat(pattern.toString()).format(date);
    }

    /**
     * Moves the wheel to the given date without touching the fields.
     */
    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        selected.setTime(date.getTime());
        settingDate = true;
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        settingDate = false;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = new boolean[]{true, true, true, false, false, false};
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * Which of year, month, day, hours, minutes and seconds the picked text holds.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
