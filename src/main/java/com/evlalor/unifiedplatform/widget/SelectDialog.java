/*
 * Bottom-sheet dialog built entirely in code: a list of names with centred text, above a cancel
 * row, in a window pinned to the bottom at full width. Tapping a row passes the click to the
 * listener and then closes the dialog. Tapping cancel or outside only closes it, with no callback.
 */
package com.evlalor.unifiedplatform.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的选择对话框：选项列表加"取消"
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private SelectDialogListener mListener;
    private List<String> mNames;
    /**
     * Used as the context for every view that initView creates.
     */
    private Activity mActivity;

    /**
     * 选中监听
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mNames = names;
        setCanceledOnTouchOutside(true);
        // The content is built in the constructor, so the names and listener must already be
        // stored; the adapter uses the names list as given.
        initView();
    }

    private void initView() {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        ListView listView = new ListView(mActivity);
        listView.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock row view is reused and only its text is centred, so view recycling
                // works as usual.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        });
        listView.setOnItemClickListener(this);
        // The list takes the full width and only the height its rows need.
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(mActivity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 15 dp to pixels: at density 3 this is 45 px above and below the text.
        int padding = (int) (15 * mActivity.getResources().getDisplayMetrics().density);
        cancel.setPadding(0, padding, 0, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
        // The window attributes are changed after setContentView; the null check covers a dialog
        // that has no window.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            // Bottom gravity with full width and content height makes the dialog sit along the
            // bottom edge of the screen.
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the index into the names list; the listener runs before the dialog closes.
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }
}
