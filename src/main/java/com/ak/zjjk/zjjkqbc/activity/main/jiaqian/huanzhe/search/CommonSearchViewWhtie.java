/*
 * A search bar that shows a clickable hint row until the user starts typing, then swaps it for an
 * edit row with a clear icon. The constructors that take attributes read the hint text, inflate
 * the white search layout as the first child and wire its listeners. The single-argument
 * constructor and null attributes build no children, so the getters then return null. Focus,
 * typing and clicks decide which row is visible, and the search key and clear icon are passed on
 * to listeners the host sets through the public setters.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.utils.KeyboardUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 *
 * 自定义SearchView
 * 添加和ImageView关联的点击事件
 */
public class CommonSearchViewWhtie extends AutoRelativeLayout {

    private EditText mSearch;
    private ImageView ivClear;
    private ISearchViewListener mSearchViewListener;
    private CleanViewListener cleanViewListener;
    private AutoLinearLayout llHint;
    private AutoRelativeLayout rlSearch;
    private TextView tvHint;
    /**
     * Hint text read from attributes in initAttrs; it has to be set before initView copies it into
     * tvHint.
     */
    private String  hint;

    public CommonSearchViewWhtie(Context context) {
        super(context);
    }

    public CommonSearchViewWhtie(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommonSearchViewWhtie(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(21)
    public CommonSearchViewWhtie(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }


    /**
     * Inflates with attachToRoot false and then adds at index 0, so the search layout sits beneath
     * any children declared in XML. AutoUtils scaling is skipped in the layout editor preview.
     */
    private void init(AttributeSet attrs) {
        if (initAttrs(attrs)) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.common_searchwhite, this, false);
            if (!isInEditMode()) {
                AutoUtils.auto(view);
            }
            initView(view);
            addView(view, 0);
        }
    }

    /**
     * Returns false only when attrs is null, which tells init to skip inflation entirely.
     * Otherwise it reads index 6 of the CommonSearchView styleable as the hint, which may be null
     * if unset, and then recycles the TypedArray.
     */
    private boolean initAttrs(AttributeSet attrs) {
        boolean result = true;
        if (attrs == null) {
            result = false;
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonSearchView);

            hint = typedArray.getString(6);

            typedArray.recycle();
        }
        return result;
    }

    private void initView(@NonNull final View view) {

        mSearch = (EditText) view.findViewById(R.id.et_search);
        ivClear = (ImageView) view.findViewById(R.id.iv_clear);
        llHint = (AutoLinearLayout) view.findViewById(R.id.ll_hint);
        rlSearch = (AutoRelativeLayout) view.findViewById(R.id.rl_search);
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvHint.setText(hint);
        // Gaining focus always shows the edit row. Losing focus returns to the hint row only when
        // the text is blank, so typed text such as "Li" stays visible after focus leaves.
        mSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    llHint.setVisibility(GONE);
                    rlSearch.setVisibility(VISIBLE);
                } else {
                    if (StringUtils.isBlank(String.valueOf(mSearch.getText()))){
                        llHint.setVisibility(VISIBLE);
                        rlSearch.setVisibility(GONE);
                    }

                }
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart ;
            private int editEnd ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as blank and keeps the clear icon hidden, so the
                // icon appears only once real characters are typed.
                if (StringUtils.isBlank(String.valueOf(mSearch.getText()))) {
                    ivClear.setVisibility(INVISIBLE);
                } else {
                    ivClear.setVisibility(VISIBLE);
                }
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key. Returning
                // true consumes the event; any other action returns false and gets default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (mSearchViewListener != null) {
                        mSearchViewListener.confirmSearch(mSearch.getText());
                    }
                    return true;
                }
                return false;
            }
        });

        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Setting empty text fires afterTextChanged, which hides the clear icon, before
                 // the clean listener runs. cleanViewListener is called without a check, so it has
                 // to be set before the icon can be clicked.
                 mSearch.setText("");

                cleanViewListener.cleanSearch();
            }
        });
        llHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same swap as gaining focus, then requests focus and the soft keyboard,
                // so a single tap on the hint lets the user type straight away.
                llHint.setVisibility(GONE);
                rlSearch.setVisibility(VISIBLE);
                mSearch.requestFocus();
                KeyboardUtils.ShowKeyboard(mSearch);
            }
        });
    }
    //-------------------------------public method-------------------------------------------------

    public void setSearchViewListener(ISearchViewListener mSearchViewListener) {
        this.mSearchViewListener = mSearchViewListener;
    }

    //清空的监听
    public void setCleanViewListener(CleanViewListener listener){
        this.cleanViewListener = listener;
    }

    //-------------------------------inner interface-----------------------------------------------
    public interface ISearchViewListener {
        void confirmSearch(CharSequence search);
    }
    //清空
    public interface CleanViewListener {
      void  cleanSearch();
    }
    /**
     * The null check is needed because tvHint is only assigned when the view was built from
     * attributes.
     */
    public void setTvHint(CharSequence text){
        if(tvHint != null){
            tvHint.setText(text);
        }
    }

    public EditText getEtSearch() {
        return mSearch;
    }

    public AutoLinearLayout getLlHint() {
        return llHint;
    }

    public AutoRelativeLayout getRlSearch() {
        return rlSearch;
    }
}
