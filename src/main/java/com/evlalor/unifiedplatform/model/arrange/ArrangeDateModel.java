/*
 * A schedule date that extends SelectedBean and keeps a key and a display label for each day.
 * Compare dates by dateKey rather than by the display text.
 */
package com.evlalor.unifiedplatform.model.arrange;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 排班日期
 */
public class ArrangeDateModel extends SelectedBean {
    private String dateKey;//日期 yyyy-MM-dd
    private String dateValue;//显示的日期

    public String getDateKey() {
        return dateKey;
    }

    public void setDateKey(String dateKey) {
        this.dateKey = dateKey;
    }

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

}
