/*
 * Full-screen text input screen that reads a JSON string from the "Key_keyboardContent" extra,
 * parses it into a model giving the max length, placeholder and starting text, and shows them in
 * an EditText with a live character count. Tapping the outer layout hides the keyboard and closes
 * with no result. Tapping the confirm view returns the trimmed text under
 * ResultKey_keyboardContent with result code Result_keyboard. A global layout listener pads the
 * content view's bottom by the gap between the display height and the visible window frame,
 * keeping the input above the keyboard and navigation bar.
 */
package com.evlalor.unifiedplatform.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.web.KeyboardEditViewModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;

public class KeyboardAccessoryActivity extends Activity implements View.OnClickListener {
    /**
     * Kept as text and used only for the " / max" label next to the live count.
     */
    private String mMaxLength;
    private String mPlaceholder;
    private String mKeyboardEditContent;
    /**
     * 返回输入内容时使用的key
     */
    public static final String ResultKey_keyboardContent = "ResultKey_keyboardContent";
    private View mLay_outview;
    private EditText mEdit_content;
    private TextView mTv_sure;
    private TextView mContentSize;
    private TextView mTv_maxSize;
    /**
     * Passed to setResult in place of RESULT_OK, so the caller must check for this value to read
     * the returned text.
     */
    public static final int Result_keyboard=33331;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_accessory);
        // initView must run before initData and initListener, because both use the view fields it
        // fills and would throw NullPointerException if they were still null.
        init();
        initView();
        initData();
        initListener();
    }

    protected void init() {

    }

    protected void initView() {
        setBottomBar();
        //解决底部虚拟按键的问题
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        // Registered on the decor view for the activity's whole life, so it runs on every layout
        // pass, including those caused by the keyboard opening or closing.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        mLay_outview = findViewById(R.id.lay_outview);
        mEdit_content = findViewById(R.id.edit_content);
        mContentSize = findViewById(R.id.contentSize);
        mTv_maxSize = findViewById(R.id.tv_maxSize);
        mTv_sure = findViewById(R.id.tv_sure);

    }

    protected void initData() {
        Intent intent = getIntent();
        String getParameters = intent.getStringExtra("Key_keyboardContent");
        // With a missing or empty extra nothing below runs, so the hint, starting text and max
        // label stay unset.
        if (!StringUtils.isEmptyWithNullStr(getParameters)) {
            KeyboardEditViewModel keyboardEditModel = FastJsonUtil.getObject(getParameters, KeyboardEditViewModel.class);
            mMaxLength = keyboardEditModel.getMaxLength();
            mPlaceholder = keyboardEditModel.getPlaceholder();
            mKeyboardEditContent = keyboardEditModel.getText();
            //将函数用到的属性赋值
            mEdit_content.setHint(mPlaceholder);
            if (!StringUtils.isEmptyWithNullStr(mKeyboardEditContent)) {
                mEdit_content.setText(mKeyboardEditContent);
                // Puts the cursor after the preloaded text so typing appends to it.
                mEdit_content.setSelection(mKeyboardEditContent.length());
            }
            // For example, a max length of "200" shows " / 200" beside the count.
            mTv_maxSize.setText(" / " + mMaxLength);
        }
    }

    protected void initListener() {
        mLay_outview.setOnClickListener(this);
        mTv_sure.setOnClickListener(this);
        mEdit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the length from the EditText, which holds the same text as s; empty text
                // shows "0".
                if (!StringUtils.isEmptyWithNullStr(s.toString())) {
                    mContentSize.setText(String.valueOf(mEdit_content.getText().length()));
                } else {
                    mContentSize.setText("0");
                }
            }
        });

        mEdit_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit_content.setCursorVisible(true);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without calling setResult, so the caller gets the default RESULT_CANCELED and
            // no text.
            case R.id.lay_outview:
                hintKbTwo(KeyboardAccessoryActivity.this);
                finish();
                break;
            case R.id.tv_sure://获取输入框内容，返回结果
                // Trimming drops leading and trailing spaces, so input made only of spaces comes
                // back as "".
                String editContent = mEdit_content.getText().toString().trim();
                // Hides the keyboard while the focused view still has a window token, before
                // finish tears the window down.
                hintKbTwo(KeyboardAccessoryActivity.this);
                //获得返回结果
                Intent data = new Intent();
                data.putExtra(KeyboardAccessoryActivity.ResultKey_keyboardContent, editContent);
                setResult(KeyboardAccessoryActivity.Result_keyboard, data);
                finish();
        }
    }


    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDifference = 0;
                Rect r = new Rect();

                decorView.getWindowVisibleDisplayFrame(r);

                // Uses the full display height because setBottomBar lets the layout extend under
                // the status bar.
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // 计算键盘和底部导航栏的高度的总和
                heightDifference = height - r.bottom;

                if (heightDifference != 0) {
                    // setPadding requests a new layout, which calls this listener again, so
                    // padding is set only when the value actually changes. It also resets the
                    // left, top and right padding to 0.
                    if (contentView.getPaddingBottom() != heightDifference) {
                        // 设置底部内边距
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                } else {
                    // 清除底部内边距
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * 隐藏键盘2
     */
    public void hintKbTwo(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing unless the input method is active and a view holds focus with a window
        // token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //布局延伸到状态栏下方
    protected void setBottomBar() {
        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets the content draw under the status bar without hiding the bar.
        int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOption);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, so the activity always exits with no animation.
        overridePendingTransition(0, 0);
    }

}
