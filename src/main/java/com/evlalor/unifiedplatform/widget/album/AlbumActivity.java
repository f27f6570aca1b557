/*
 * Shows the device's photo albums in a two-column grid and, when one is tapped, opens
 * SelectPictureActivity with that album's pictures. The upload type, flag and already-chosen count
 * it received in its own intent are passed on to that screen unchanged. onCreate registers the
 * activity with the application, then initView reads the extras, loads albums through AlbumHelper
 * and attaches NewImageAlbumAdapter, then initListener wires the back button. The album list is
 * shared by the adapter and the click listener, so a tapped position indexes the same entries that
 * were bound. onDestroy removes the activity from the application again.
 */
package com.evlalor.unifiedplatform.widget.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseAppCompatActivity {


    private RecyclerView gvImageFolders;

    //相册
    private NewImageAlbumAdapter adpBucket;
    private List<ImageAlbum> mImageAlbumList;
    private AlbumHelper mAlbumHelper;
    private TextView tvAlbumHeader;
    private View ibtnAlbumBack;
    private String mStrType;
    /**
     * Number of pictures already chosen; it defaults to 0 when the "hasCount" extra is absent.
     */
    private int mHasChooseCount=0;
    private String mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        QBCApplication.getInstance().addActivity(this);
        // initView must run first, because initListener uses the back view that initView looks up.
        initView();
        initListener();
    }

    @Override
    protected void init() {

    }

    @Override
    public void initView() {
        setImmerseLayout();
        // An exception at any step stops setup there, so the views and adapter after that step
        // stay unset.
        try {
            //上传类型
            Intent intent = this.getIntent();
            mStrType = intent.getStringExtra("TYPE");
            mFlag=intent.getStringExtra("Flag");
            mHasChooseCount=this.getIntent().getIntExtra("hasCount",0);
            //相册界面
            ibtnAlbumBack = this.findViewById(R.id.common_back);
            tvAlbumHeader = (TextView) this.findViewById(R.id.common_title);
            tvAlbumHeader.setText("相机胶卷");
            tvAlbumHeader.setVisibility(View.VISIBLE);

            //获取相册列表
            mAlbumHelper = AlbumHelper.getHelper();
            mAlbumHelper.init();
            mImageAlbumList = mAlbumHelper.getImagesBucketList();

            gvImageFolders = (RecyclerView) findViewById(R.id.gv_image_list_folders);
            // Two album tiles per row.
            GridLayoutManager GridLM = new GridLayoutManager(this, 2);
            gvImageFolders.setLayoutManager(GridLM);

            // The adapter binds from the same list that mItemlistener indexes by position.
            adpBucket = new NewImageAlbumAdapter(this, mImageAlbumList, mItemlistener);
            gvImageFolders.setAdapter(adpBucket);
        } catch (Exception ex) {

        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ibtnAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumActivity.this.finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        QBCApplication.getInstance().finishActivity(this);
    }

    /**
     * Forwards the type, flag and chosen count unchanged, so the picker sees the same settings
     * this screen received.
     */
    NewImageAlbumAdapter.ItemClickInterface mItemlistener = new NewImageAlbumAdapter.ItemClickInterface() {

        @Override
        public void onItemClick(ImageAlbum data, int position) {
            Intent intent = new Intent(AlbumActivity.this, SelectPictureActivity.class);
            intent.putExtra("TYPE", mStrType);
            intent.putExtra("Flag",mFlag);
            intent.putExtra("hasCount",mHasChooseCount);

            ArrayList<PictureModel> singleAlbumAllImageList = mImageAlbumList.get(position).imageList;
            // The picture list travels as a Serializable extra, which works because PictureModel
            // implements Serializable.
            intent.putExtra("LIST", singleAlbumAllImageList);
            startActivity(intent);

        }
    };
}
