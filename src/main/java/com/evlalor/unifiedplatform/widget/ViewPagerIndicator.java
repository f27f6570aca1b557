/*
 * Keeps a row of dot ImageViews in step with a ViewPager by listening for page changes. The
 * constructor adds size dots to dotLayout and highlights selectPos. After that, onPageSelected
 * moves the highlight. The scroll callbacks do nothing.
 */
package com.evlalor.unifiedplatform.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ak.zjjk.zjjkqbc.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private Context context;
    private int indicator_selected = R.drawable.indicator_selected;
    private int indicator_unselected = R.drawable.indicator_unselected;
    private LinearLayout dotLayout;
    private int size;
    private int imgSize = 15;
    private List<ImageView> dotViewLists = new ArrayList<>();

    /**
     * Each call appends to dotLayout without clearing it, so calling this twice on one layout
     * doubles the dots.
     */
    public ViewPagerIndicator(Context context, LinearLayout dotLayout, int size, int selectPos) {
        this.context = context;
        this.dotLayout = dotLayout;
        this.size = size;
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.height = imgSize;
            // Dots are 15 x 15 with 10 of margin on each side; these are raw pixel values, not dp.
            params.width = imgSize;
            dotLayout.addView(imageView, params);
            dotViewLists.add(imageView);
        }
        for (int i = 0; i < size; i++) {
            // If selectPos is outside 0..size-1, every dot starts unselected.
            if (i == selectPos) {
                dotViewLists.get(i).setBackgroundResource(indicator_selected);
            }else {
                dotViewLists.get(i).setBackgroundResource(indicator_unselected );
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < size; i++) {
            // The modulo lets a pager with more pages than dots wrap around. For example, with 3
            // dots, page 4 lights dot 1. With size 0 the loop never runs, so no modulo is taken.
            if (position % size == i) {
                dotViewLists.get(i).setBackgroundResource(indicator_selected);
            }else {
                dotViewLists.get(i).setBackgroundResource(indicator_unselected );
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
