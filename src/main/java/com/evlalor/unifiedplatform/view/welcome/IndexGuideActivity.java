/*
 * Shows a three-page start guide in a ViewPager and tracks the current page with three indicator
 * dots. initData inflates the three guide layouts in page order and hands them, with the intent's
 * "Type" extra, to GuideViewPagerAdapter. initListener then registers the activity as the page
 * listener. onPageSelected highlights one dot for pages 0 and 1 and hides all dots on page 2.
 * finish replaces the default exit transition with a slow fade-out on the pager.
 */
package com.evlalor.unifiedplatform.view.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;

/**
 * @Description: 启动引导页
 */
public class IndexGuideActivity extends Activity
        implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private ImageView ivLeft, ivCenter, ivRight;

    /**
     * List order is page order: indexes 0, 1 and 2 map to the cases in onPageSelected.
     */
    private ArrayList<View> mDataList = new ArrayList<View>();
    private  GuideViewPagerAdapter mViewPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_guide);

        initView();
        initData();
        initListener();
    }

    public void initView() {
        viewPager = findViewById(R.id.viewpager_guide);
        ivLeft = findViewById(R.id.guide_point_left);
        ivCenter = findViewById(R.id.guide_point_center);
        ivRight = findViewById(R.id.guide_point_right);
    }

    public void initData() {
        // This is null when the extra is absent; it is passed to the adapter unchanged.
        String type = getIntent().getStringExtra("Type");
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Pages are inflated with no parent and without attaching, leaving their placement in the
        // pager to the adapter.
        mDataList.add(layoutInflater.inflate(R.layout.fragment_guide_1, null, false));
        mDataList.add(layoutInflater.inflate(R.layout.fragment_guide_2, null, false));
        mDataList.add(layoutInflater.inflate(R.layout.fragment_guide_3, null, false));
        mViewPagerAdapter = new GuideViewPagerAdapter(mDataList, this,type);
        viewPager.setAdapter(mViewPagerAdapter);
    }

    public void initListener() {
        viewPager.addOnPageChangeListener(this);
    }

    //activity  finish后 用指定的动画编码代替
    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 after super.finish turns off the default window exit animation.
        overridePendingTransition(0, 0);
        Animation animationout = AnimationUtils.loadAnimation(this, R.anim.fade_out_slowly);
        // fillAfter keeps the faded end state instead of snapping back when the animation ends.
        animationout.setFillAfter(true);
        viewPager.setAnimation(animationout);
        super.onStop();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager does not call this for the page shown first, so the dots start as the layout
        // sets them. Page 0 fills the left dot and page 1 the center one, with the others
        // half-filled.
        switch (position) {
            case 0:
                ivLeft.setVisibility(View.VISIBLE);
                ivCenter.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                ivLeft.setImageResource(R.drawable.shape_blue_cicledot);
                ivCenter.setImageResource(R.drawable.shape_halfblue_cicledot);
                ivRight.setImageResource(R.drawable.shape_halfblue_cicledot);
                break;
            case 1:
                ivLeft.setVisibility(View.VISIBLE);
                ivCenter.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);

                ivLeft.setImageResource(R.drawable.shape_halfblue_cicledot);
                ivCenter.setImageResource(R.drawable.shape_blue_cicledot);
                ivRight.setImageResource(R.drawable.shape_halfblue_cicledot);
                break;
            case 2:
                // On the last page all dots are hidden; INVISIBLE keeps their space in the layout.
                ivLeft.setVisibility(View.INVISIBLE);
                ivCenter.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
