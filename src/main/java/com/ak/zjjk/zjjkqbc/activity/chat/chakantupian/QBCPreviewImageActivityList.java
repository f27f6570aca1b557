/*
 * Pages through a list of images, each shown by its own QBCPreviewImageFragment inside a
 * ViewPager. Callers pass the uris as the "data" string list and, optionally, a starting index
 * under "postion". init reads the index, and initData builds one fragment per uri, hands the
 * fragments and uris to QBCPreviewVPAdapter, then jumps to that index. Only the back button is
 * wired here; zooming, loading and saving happen inside each fragment.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 *
 */
public class QBCPreviewImageActivityList extends QBCCommonAppCompatActivity {
    /**
     * Pager that holds one fragment per image.
     */
    ViewPager ivContent;//图片显示
    private List<String> imgUri;
    ImageView backview;
    /**
     * Starting page; it stays 0 unless the "postion" extra is present.
     */
    int curpostion=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_preview_image_list);
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        initCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Puts the uri under key "0" and as a one-item "data" list, which the pager reads.
     */
    public static void toActivity(Context context, String uri) {
        Intent intent = new Intent(context, QBCPreviewImageActivityList.class);
        intent.putExtra("0", uri);
        ArrayList<String> data = new ArrayList<>();
        data.add(uri);
        intent.putStringArrayListExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("postion")){
            curpostion = getIntent().getIntExtra("postion",0);
        }
    }

    @Override
    protected void initView() {
        ivContent = (ViewPager) findViewById(R.id.iv_content);
        backview = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    protected void initData() {
        imgUri = new ArrayList<>();
        // Without this extra the list stays empty, so no fragments are built and the pager has no
        // pages.
        if (getIntent().hasExtra("data")){
            imgUri = getIntent().getStringArrayListExtra("data");
        }
        List<Fragment> listf = new ArrayList<>();
        for (int i=0;i<imgUri.size();i++){
            QBCPreviewImageFragment mQBCPreviewImageFragment = new QBCPreviewImageFragment();
            Bundle mBundle = new Bundle();
            // "0" is the argument key that the fragment's init reads its uri from.
            mBundle.putString("0",imgUri.get(i));
            mQBCPreviewImageFragment.setArguments(mBundle);
            listf.add(mQBCPreviewImageFragment);
        }
        QBCPreviewVPAdapter mQBCPreviewVPAdapter = new QBCPreviewVPAdapter(getSupportFragmentManager(),imgUri,listf);
        ivContent.setAdapter(mQBCPreviewVPAdapter);
        // ViewPager clamps the index to the page range, so with 3 images a position of 7 opens the
        // last one.
        ivContent.setCurrentItem(curpostion);
    }

    @Override
    protected void initListener() {
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens at the first image, since no "postion" extra is set.
     */
    public static void toActivitywithdata(@NonNull Context context, ArrayList<String> mdata) {
        Intent intent = new Intent(context, QBCPreviewImageActivityList.class);
        intent.putStringArrayListExtra("data", mdata);
        context.startActivity(intent);
    }

    public static void toActivitywithdata(@NonNull Context context, ArrayList<String> mdata, int postion) {
        Intent intent = new Intent(context, QBCPreviewImageActivityList.class);
        intent.putStringArrayListExtra("data", mdata);
        intent.putExtra("postion", postion);
        context.startActivity(intent);
    }
}
