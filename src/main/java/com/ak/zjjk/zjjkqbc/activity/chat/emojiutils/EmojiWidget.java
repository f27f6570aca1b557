/*
 * Builds the whole emoji panel once, in the constructor, from the tags of the EmojiConversionUtils
 * emoji map. build splits the tags into pages, buildPage turns each slice into a grid of cells
 * made by cell, and the pager shows those prebuilt views. Taps write straight into the given
 * EditText, either by inserting a tag or through deleteBeforeCursor. The dots list is the only
 * state kept after building, and selectDot recolours it at start and whenever refreshWidgetUI gets
 * a page message back.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.emojiutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel under the chat input, built into the activity's ll_emoji area: pages of emoji
 * with a delete key at the end of each page and a row of page dots. A tap inserts the emoji's tag
 * at the cursor of the input. A page change is reported to the handler (what, page in arg1) and
 * the activity hands that message back to refreshWidgetUI to move the dot.
 */
public class EmojiWidget {

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    // The last cell of each page is the delete key.
    private static final int PAGE_SIZE = COLUMNS * ROWS - 1;

    private final Context context;
    private final int what;
    private final Handler handler;
    private final EditText editText;
    private final List<View> dots = new ArrayList<>();

    public EmojiWidget(Context context, Activity activity, int what, Handler handler, EditText editText) {
        this.context = context;
        this.what = what;
        this.handler = handler;
        this.editText = editText;
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.ll_emoji);
        // Without an ll_emoji view nothing is built, so dots stays empty and refreshWidgetUI
        // changes nothing.
        if (container != null) {
            build(container);
        }
    }

    private void build(LinearLayout container) {
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.qbc_emoji_widget, container, true);
        // Page order is the order in which the map's key set yields its tags; nothing here sorts
        // them.
        final List<String> tags = new ArrayList<>(EmojiConversionUtils.INSTANCE.getEmojiMap().keySet());
        // Ceiling division. For example, 45 tags give (45 + 19) / 20 = 3 pages. No tags give 0
        // pages and no dots.
        final int pageCount = (tags.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        final List<View> pages = new ArrayList<>();
        for (int p = 0; p < pageCount; p++) {
            // The Math.min end keeps the last slice inside the list. With 45 tags the pages hold
            // 20, 20 and 5.
            pages.add(buildPage(tags.subList(p * PAGE_SIZE, Math.min(tags.size(), (p + 1) * PAGE_SIZE))));
        }

        ViewPager viewPager = container.findViewById(R.id.emoji_viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page views themselves are the keys returned by instantiateItem, so identity
                // is the right test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View is added again whenever the pager recreates a page, so destroyItem
                // must remove it first or addView fails because the view already has a parent.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dot is not moved here. Only a later refreshWidgetUI call with this message
                // moves it.
                Message message = handler.obtainMessage(what);
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });

        LinearLayout dotRow = container.findViewById(R.id.emoji_dots);
        for (int p = 0; p < pageCount; p++) {
            View dot = LayoutInflater.from(context).inflate(R.layout.qbc_emoji_dot, dotRow, false);
            dotRow.addView(dot);
            dots.add(dot);
        }
        // The pager opens on page 0, so its dot is marked at start.
        selectDot(0);
    }

    private View buildPage(List<String> pageTags) {
        GridLayout grid = (GridLayout) LayoutInflater.from(context).inflate(R.layout.qbc_emoji_page, null);
        // Each cell is a seventh of the screen width. For example, 1080 px gives 154 px.
        int cell = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (final String tag : pageTags) {
            TextView item = cell(grid, EmojiConversionUtils.INSTANCE.getEmojiMap().get(tag), cell);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSelectionStart is −1 when the field has no cursor, and clamping to 0
                    // inserts at the start instead.
                    int start = Math.max(editText.getSelectionStart(), 0);
                    // The tag, not the emoji shown on the cell, goes into the text.
                    editText.getText().insert(start, tag);
                }
            });
            grid.addView(item);
        }
        // The delete key always follows the page's last emoji, so on a short page it does not sit
        // in the grid's last cell.
        TextView delete = cell(grid, "⌫", cell);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBeforeCursor();
            }
        });
        grid.addView(delete);
        return grid;
    }

    private TextView cell(GridLayout grid, String text, int cell) {
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.qbc_emoji_item, grid, false);
        item.setText(text);
        // The cell was inflated with the grid as parent, so its layout params exist and can take
        // the width.
        item.getLayoutParams().width = cell;
        return item;
    }

    /**
     * Removes a whole tag when the cursor stands right after one, otherwise one character.
     */
    private void deleteBeforeCursor() {
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        String before = editText.getText().toString().substring(0, end);
        if (before.endsWith("]")) {
            // Example: text "hi[abc]" with the cursor at 7 gives open = 2. If "[abc]" is a map
            // key, characters 2 to 7 go at once; if not, one character goes.
            int open = before.lastIndexOf('[');
            if (open >= 0 && EmojiConversionUtils.INSTANCE.getEmojiMap().containsKey(before.substring(open))) {
                editText.getText().delete(open, end);
                return;
            }
        }
        // Only ACTION_DOWN is sent, and the EditText's own key handling removes the character.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Moves the page dot to the page the message names (arg1).
     */
    public void refreshWidgetUI(Message msg) {
        selectDot(msg.arg1);
    }

    private void selectDot(int page) {
        for (int i = 0; i < dots.size(); i++) {
            // A page outside 0..dots.size()−1 leaves every dot light.
            dots.get(i).setBackgroundColor(i == page ? Color.parseColor("#999999") : Color.parseColor("#DDDDDD"));
        }
    }
}
