/*
 * Holds the colours, back icon and title that BaseYwxActivity.initHeaderView applies to the SDK's
 * screens. An empty string or a zero icon leaves the default look for that part.
 */
package cn.org.bjca.sdk.core.bean;

/**
 * Look of the SDK's own screens, set by the app through changeActionBar: action bar and status
 * bar colours ("#RRGGBB"), back icon resource, title and title colour.
 */
public class ActionbarBean {
    /**
     * When not empty, this must be a string Color.parseColor accepts, or the header setup throws.
     */
    private String actionBarColor;
    private String statusBarColor;
    /**
     * Drawable resource id; 0 keeps the theme's own back arrow.
     */
    private int backIcon;
    private String title;
    private String titleColor;

    public ActionbarBean(String actionBarColor, String statusBarColor, int backIcon, String title, String titleColor) {
        this.actionBarColor = actionBarColor;
        this.statusBarColor = statusBarColor;
        this.backIcon = backIcon;
        this.title = title;
        this.titleColor = titleColor;
    }

    public String getActionBarColor() {
        return actionBarColor;
    }

    public void setActionBarColor(String actionBarColor) {
        this.actionBarColor = actionBarColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public int getBackIcon() {
        return backIcon;
    }

    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    public String getTitle() {
        return title;
    }
}
