/*
 * Supplies the shared behaviour of the SDK's screens: each screen's context is wrapped for the
 * SDK's language before resources load. The action bar and status bar take the app's ActionbarBean
 * from GlobalValue when a subclass calls initHeaderView. Resource ids and strings are looked up by
 * name through ResUtil, and small helpers show toasts and open or close the soft keyboard.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.v3.util.LocaleContextWrapper;

/**
 * Base of the SDK's screens: language of the SDK, action bar in the app's colours (ActionbarBean
 * set through changeActionBar), and resource lookup by name.
 */
public class BaseYwxActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapping happens before the activity resolves any resource, so strings and layouts
        // load through LocaleContextWrapper's language choice.
        super.attachBaseContext(LocaleContextWrapper.wrapWithDefaultLanguage(newBase));
    }

    /**
     * Layout shown in the action bar, 0 for the plain title.
     */
    protected int getHeaderCustomLayoutId() {
        // Subclasses override this; initHeaderView installs the layout only when the value is not
        // 0.
        return 0;
    }

    /**
     * Subclasses call this from onCreate. It reads the ActionbarBean from GlobalValue on every
     * call, so a change made through changeActionBar shows on the next screen opened.
     */
    protected void initHeaderView() {
        ActionbarBean bean = GlobalValue.getInstance().getActionBarBean();
        ActionBar actionBar = getActionBar();
        // Themes without an action bar return null here; the status bar colour below is still
        // applied.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            int customLayout = getHeaderCustomLayoutId();
            if (customLayout != 0) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(customLayout);
            }
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getActionBarColor())) {
                    // parseColor throws IllegalArgumentException for a string it cannot read, for
                    // example "red1", which ends the header setup at this point.
                    actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(bean.getActionBarColor())));
                }
                if (bean.getBackIcon() != 0) {
                    actionBar.setHomeAsUpIndicator(bean.getBackIcon());
                }
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    actionBar.setTitle(bean.getTitle());
                }
            }
        }
        // Window.setStatusBarColor exists only from API 21 (LOLLIPOP), hence the version check;
        // older devices keep the theme's status bar.
        if (bean != null && !TextUtils.isEmpty(bean.getStatusBarColor())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(bean.getStatusBarColor()));
        }
    }

    /**
     * Id of a view resource by name.
     */
    protected int getId(String name) {
        return ResUtil.getId(this, name);
    }

    /**
     * Text of a string resource by name; the name itself when there is no such resource.
     */
    protected String getString(String name) {
        int id = ResUtil.getStringId(this, name);
        // Overloads Activity.getString(int). For example, if no "sdk_title" resource exists, the
        // call returns the text "sdk_title" itself.
        return id == 0 ? name : getString(id);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the soft keyboard for the focused input.
     */
    protected void showKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is nothing to attach the keyboard to, so the call does
        // nothing.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideSoftWindow() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard however it was opened, unlike HIDE_IMPLICIT_ONLY.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
