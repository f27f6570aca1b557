/*
 * Base class supplying one boolean selection flag, false until setSelected changes it.
 */
package com.evlalor.unifiedplatform.model.base;

public class SelectedBean {
    /**
     * 是否选中
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
