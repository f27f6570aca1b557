/*
 * Wraps an Android Dialog built from one layout and a DatePicker. The Builder collects the
 * context, listener, date parts and range, and build() creates the dialog at once. The wheel's
 * change listener keeps the shared Calendar selected in step and, unless setDate is running,
 * writes formatted text into the current field. The confirm button only reports selected; it
 * neither closes the dialog nor reads the fields.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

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
    /**
     * Six flags for year, month, day, hour, minute and second; in format a null array, or a
     * missing flag in a short array, counts as true.
     */
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;

    private Dialog dialog;
    private DatePicker datePicker;
    /**
     * Starts at the moment of creation. The wheel sets only year, month and day, so the hours,
     * minutes and seconds stay at that moment unless setDate replaces them.
     */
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
        // Views are made here, so Sta, End and shijian_ts are set as soon as build() returns.
        initViews();
    }

    private void initViews() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.qbc_jkda_time_picker);
        dialog.findViewById(R.id.shijian_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.shijian_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the confirm button does nothing.
                if (timeSelectListener != null) {
                    // Before any wheel move or setDate call this reports the moment of creation.
                    timeSelectListener.onTimeSelect(selected.getTime(), v);
                }
            }
        });
        shijian_ts = dialog.findViewById(R.id.shijian_ts);
        Sta = dialog.findViewById(R.id.shijian_sta);
        End = dialog.findViewById(R.id.shijian_end);

        datePicker = dialog.findViewById(R.id.shijian_rq);
        // The range is applied only when it runs forwards; callers that pass a start after the end
        // get an upper limit only.
        if (endDate != null) {
            if (startDate != null && startDate.before(endDate)) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        // The listener is registered on the wheel at selected's date.
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Updated before the guard, so moves made by setDate still change what
                        // confirm reports.
                        selected.set(year, monthOfYear, dayOfMonth);
                        // settingDate is true only during setDate's updateDate call, so this guard
                        // only works while updateDate calls the listener before it returns.
                        if (!settingDate) {
                            currentField().setText(format(selected.getTime()));
                        }
                    }
                });
    }

    /**
     * The field the wheel writes to, from STA_END, or from IS_End while STA_END is blank.
     */
    private TextView currentField() {
        // STA_END wins; any other value, blank included, falls back to IS_End. For example,
        // STA_END "end" with IS_End false still gives End.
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
            // With the default flags {true,true,true,false,false,false} the loop keeps yyyy, MM
            // and dd, giving yyyy-MM-dd; with all six true it gives yyyy-MM-dd HH:mm:ss.
            if (type != null && i < type.length && !type[i]) {
                continue;
            }
            if (pattern.length() > 0) {
                // The separator depends on the part being added: a dash before month or day, a
                // space before hours, a colon before minutes or seconds. So month and day alone
                // give MM-dd, and day with hours gives dd HH.
                pattern.append(i < 3 ? "-" : (i == 3 ? " " : ":"));
            }
            pattern.append(parts[i]);
        }
        // A new formatter on every call, with the default locale and time zone; all-false flags
        // give an empty pattern and an empty string.
        return new SimpleDateFormat(pattern.toString()).format(date);
    }

    /**
     * Moves the wheel to the given date without touching the fields.
     */
    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        // Copies the whole moment, time of day included, so confirm reports it even though the
        // wheel shows only the date.
        selected.setTime(date.getTime());
        settingDate = true;
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        settingDate = false;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Used by the cancel button; the confirm button never calls it.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        /**
         * Date only by default, which gives the yyyy-MM-dd text the fields hold.
         */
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
            // The array is stored and passed on as given, not copied, so later changes to it still
            // affect format.
            this.type = type;
            return this;
        }

        /**
         * Either may be null; with no end no limit is set at all, even when a start is given.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            // Builds the dialog and its views right away; show() must still be called to display
            // it.
            return new TimePickerView(this);
        }
    }
}
