/*
 * Builds a plain vertical list of text lines in code, with no layout resource, from the CertBean
 * passed in the Intent. The action bar's back arrow closes the screen.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.bjca.sdk.core.inner.bean.CertBean;

/**
 * Certificate details: holder, phone number and validity, from the "certBean" extra.
 */
public class CertActivity extends BaseYwxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeaderView();
        // An absent extra gives null, and the screen then shows only the padded empty layout.
        CertBean certBean = (CertBean) getIntent().getSerializableExtra("certBean");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        if (certBean != null) {
            addLine(content, "证书持有人：" + nonNull(certBean.getUserName()));
            addLine(content, "手机号：" + nonNull(certBean.getPhoneNum()));
            addLine(content, "有效期：" + nonNull(certBean.getStartDate()) + " 至 " + nonNull(certBean.getEndDate()));
        }
        setContentView(content);
    }

    private void addLine(LinearLayout content, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        // The text size is in sp, but the 8 of vertical padding on the next line is raw pixels and
        // is not scaled by density.
        line.setTextSize(16);
        line.setPadding(0, 8, 0, 8);
        content.addView(line);
    }

    private static String nonNull(String s) {
        // Keeps a missing field from printing as the word "null".
        return s == null ? "" : s;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow that initHeaderView enabled reaches this method as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
