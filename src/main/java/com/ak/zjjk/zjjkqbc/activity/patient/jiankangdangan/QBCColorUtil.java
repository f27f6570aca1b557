/*
 * Supplies colors and tab styling for the health record screens; every member is static and the
 * only state is the constant arrays. Callers index the three color arrays directly. getColor and
 * getCircleColor search a status text for fixed keywords and return a color or a circle drawable.
 * reflex narrows each TabLayout tab to its text width and adds equal margins on both sides.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.bjca.sdk.core.utils.ImageUtils;

import com.ak.zjjk.zjjkqbc.R;

import java.lang.reflect.Field;

public class QBCColorUtil {

    /**
     * Thirteen colors. The first five are the values getColor returns for its default and for the
     * 正常, 轻度, 中度 and 重度 branches, in that order.
     */
    public static final int[] COLORFUL_COLORS = new int[]{
            Color.parseColor("#4785FF"), //蓝
            Color.parseColor("#12CB76"), //绿色
            Color.parseColor("#FFC104"), //黄色
            Color.parseColor("#FF8F3D"), //深黄色
            Color.parseColor("#FF4C4C"), //红色
            Color.rgb(78, 211, 255),
            Color.rgb(255, 1, 67),
            Color.rgb(173, 38, 204),
            Color.rgb(96, 127, 117),
            Color.rgb(203, 26, 136),
            Color.rgb(63,155, 255),
            Color.rgb(26, 183, 234),
            Color.rgb(189, 8, 28)
    };
    /**
     * Same thirteen entries as COLORFUL_COLORS, except that the third and fourth are swapped:
     * index 2 holds the 中度 color and index 3 the 轻度 color.
     */
    public static final int[] COLORFUL_COLORSXUETANG = new int[]{
            Color.parseColor("#4785FF"), //蓝
            Color.parseColor("#12CB76"), //绿色
            Color.parseColor("#FF8F3D"), //深黄色
            Color.parseColor("#FFC104"), //黄色
            Color.parseColor("#FF4C4C"), //红色
            Color.rgb(78, 211, 255),
            Color.rgb(255, 1, 67),
            Color.rgb(173, 38, 204),
            Color.rgb(96, 127, 117),
            Color.rgb(203, 26, 136),
            Color.rgb(63,155, 255),
            Color.rgb(26, 183, 234),
            Color.rgb(189, 8, 28)
    };
    /**
     * Seventeen colors, all built with Color.rgb; its first three and last five entries also
     * appear among the rgb entries of COLORFUL_COLORS.
     */
    public static final int[] COLORFUL_FOOT = new int[]{
            Color.rgb(63,155, 255),
            Color.rgb(26, 183, 234),
            Color.rgb(189, 8, 28),
            Color.rgb(155, 110, 35),
            Color.rgb(177, 150, 147),
            Color.rgb(77,  81, 57),
            Color.rgb(78,  79,151),
            Color.rgb(255, 169, 78),
            Color.rgb(254,  90, 50),
            Color.rgb(15,  76, 58),
            Color.rgb(93, 172,129),
            Color.rgb(111,  51,129),
            Color.rgb(173, 38, 204),
            Color.rgb(78, 211, 255),
            Color.rgb(255, 1, 67),
            Color.rgb(96, 127, 117),
            Color.rgb(203, 26, 136)
    };

    /**
     * The work is posted, so it runs later on the UI thread and not inside the caller. The
     * TabLayout's first child is treated as the strip of tab views, and each tab's private
     * mTextView field is read by reflection.
     */
    public static void reflex(final TabLayout tabLayout,final int x) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // x goes through ImageUtils.dip2px with the tab layout's context, and the
                    // result becomes both the left and the right margin of every tab.
                    int dp10 = ImageUtils.dip2px(tabLayout.getContext(), x);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so that the width set below equals the text width
                        // alone.
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是 字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A text view that has not been laid out yet reports width 0. measure(0,
                        // 0) passes unspecified specs on both axes, so the measured width is the
                        // text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为x dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Keywords are tested in the order shown and the first match wins: a text containing both 正常
     * and 中度 gets the 正常 green, and a text with none of them gets the default blue. colorstr must
     * not be null, because contains is called on it directly.
     */
    public  static  int getColor(String colorstr){
        int color= Color.parseColor("#4785FF");
        if(colorstr.contains("正常")){
            color= Color.parseColor("#12CB76");
        }else if(colorstr.contains("中度")){
            color= Color.parseColor("#FF8F3D");
        }else if(colorstr.contains("重度")){
            color= Color.parseColor("#FF4C4C");
        }else if(colorstr.contains("轻度")){
            color= Color.parseColor("#FFC104");
        }
        return color;
    }
    /**
     * Works like getColor but returns a drawable and adds the 偏低 and 偏高 keywords. 偏低 maps to the
     * same drawable as the default, and 偏高 to the same one as 中度. For example, 中度偏高 matches the 中度
     * branch first.
     */
    public  static Drawable getCircleColor(Context mContext,String colorstr){

        Drawable color= mContext.getResources().getDrawable(R.drawable.qbc_bg_main_999);
        if(colorstr.contains("正常")){
            color= mContext.getResources().getDrawable(R.drawable.qbc_bg_xueya_zhengchang_999);
        }else if(colorstr.contains("中度")){
            color= mContext.getResources().getDrawable(R.drawable.qbc_bg_xueya_zhongdu_999);
        }else if(colorstr.contains("重度")){
            color= mContext.getResources().getDrawable(R.drawable.qbc_bg_xueya_yanzhong_999);
        }else if(colorstr.contains("轻度")){
            color= mContext.getResources().getDrawable(R.drawable.qbc_bg_xueya_qingdu_999);
        }else if(colorstr.contains("偏低")){
            color= mContext.getResources().getDrawable(R.drawable.qbc_bg_main_999);
        }else if(colorstr.contains("偏高")){
            color= mContext.getResources().getDrawable(R.drawable.qbc_bg_xueya_zhongdu_999);
        }
        return color;
    }


}
