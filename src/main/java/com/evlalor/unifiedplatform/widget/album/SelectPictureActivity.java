/*
 * Shows the pictures handed in through the intent as a grid of square cells a quarter of the
 * screen wide, lets the user tick them up to a limit, and passes the ticked ones on. Ticks are
 * kept in two places that must agree: each PictureModel's checked flag in mPictureList, and the
 * insertion-ordered mSelectedPictureQueue. The check listener in each cell updates both together.
 * Tapping a cell or the preview button starts PicturePriviewActivity with both collections, and
 * onActivityResult rebuilds the flags from the queues it returns, matching pictures by path. The
 * finish button posts the queue as a sticky EventBus event and closes the album, preview and this
 * screen; cancel closes them without posting.
 */
package com.evlalor.unifiedplatform.widget.album;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.event.IMSendSelectPictureEvent;
import com.evlalor.unifiedplatform.event.PublishPictureEvent;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * 进入相册, 选取照片, 最大选取9张
 */

public class SelectPictureActivity
        extends BaseAppCompatActivity
        implements View.OnClickListener {

    private Animation         mTvAnimation;
    /**
     * Sent to the preview as PRE_COUNT on both launch paths.
     */
    private int   mPreSelectedCount   = 0;//预选的数量, 传给预览页
    /**
     * Counted together with mHasChooseCount, so the queue itself can hold at most 9 minus that
     * count; see the check listener in getView.
     */
    private final int MAX_PICTURE_COUNT      = 9; //最多选择照片数
    private ArrayList<PictureModel> mPictureList           = new ArrayList<>();//照片列表
    /**
     * Keeps the order in which pictures were ticked, since the finish and preview paths copy
     * pictures out in queue order. It is replaced wholesale by the QUEUE_SELECT queue returned
     * from the preview, so other references to the old queue go stale.
     */
    private LinkedBlockingQueue<PictureModel>      mSelectedPictureQueue = new LinkedBlockingQueue<>(); //选中的照片列表
    private GridView    gvPictureList;
    /**
     * Set once in initView from the display width, before any cell is inflated; for example, a
     * 1080-pixel-wide screen gives 270-pixel square cells.
     */
    private int         mImageItemWidth = 0; //图片的宽度, 屏幕宽度的四分之一
    private PictureAdapter    adpPictureList;
    private TextView    tvSelectedCount, tvFinish, tvCancel, tvPreview;
    private View        llytBack;
    private String      mStrType;
    private String      mFlag;
    /**
     * Count of pictures already chosen elsewhere, taken from the hasCount extra with a default of
     * 1; it is forwarded to the preview and used in the 9-picture limit.
     */
    private int         mHasChooseCount;
    /**
     * Request codes for the two ways of opening the preview. onActivityResult switches on the
     * result code and compares it against these same values, 0 and 1.
     */
    private final int   SELECT_PICTURE_PREVIEW              = 0;
    private final int   ALL_PICTURE_PREVIEW                 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_picture);
        // Registers with the application object so the cancel and finish buttons can close this
        // screen by class; onDestroy hands it back through finishActivity.
        QBCApplication.getInstance().addActivity(this);
        initView();
        // initView runs first so that the grid, adapter and buttons exist; initListener then
        // attaches to the views found there.
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QBCApplication.getInstance().finishActivity(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void initView() {
        try {
            DisplayMetrics dMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
            mImageItemWidth = dMetrics.widthPixels / 4;

            //动画
            mTvAnimation = AnimationUtils.loadAnimation(this, R.anim.tv_count_anim);
            //布局
            gvPictureList = (GridView) findViewById(R.id.select_picture_gv_picture_list);
            // The adapter reads the mPictureList field on every call rather than holding its own
            // copy, so the list set later in initData is what the grid shows.
            adpPictureList = new PictureAdapter();
            gvPictureList.setAdapter(adpPictureList);
            llytBack = findViewById(R.id.common_back);
            tvSelectedCount = (TextView) findViewById(R.id.select_picture_tv_selected_count);
            tvFinish = (TextView) findViewById(R.id.select_picture_tv_finish);
            tvCancel = (TextView) findViewById(R.id.select_picture_tv_cancel);
            tvPreview = (TextView) findViewById(R.id.select_picture_tv_preview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // TYPE and Flag are only forwarded to the preview, or used to choose the ACTION extra and
        // the event type.
        mStrType = intent.getStringExtra("TYPE");
        mFlag = intent.getStringExtra("Flag");
        mHasChooseCount = getIntent().getIntExtra("hasCount", 1);
        mPictureList = (ArrayList<PictureModel>) intent.getSerializableExtra("LIST");
        // Reversed in place, so the grid shows the caller's list in reverse order. POSITION values
        // sent to the preview index this reversed list, and this same list is sent as LIST.
        Collections.reverse(mPictureList);
    }

    @Override
    public void initListener() {
        // Tapping a picture, rather than its check mark, opens the preview over the whole list,
        // starting at the tapped index.
        gvPictureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectPictureActivity.this, PicturePriviewActivity.class);
                intent.putExtra("TYPE", mStrType);
                intent.putExtra("Flag", mFlag);

                // Only the chat-picture type gets an ACTION extra; other types send none.
                if ("ImSendChoose_PICTURE".equals(mStrType)) {
                    intent.putExtra("ACTION", "CHAT_ALL_PICTURE_PREVIEW");
                }

                intent.putExtra("POSITION", position);
                intent.putExtra("PRE_COUNT", mPreSelectedCount);
                intent.putExtra("hasCount", mHasChooseCount);
                // The preview does not share this object; its changes come back through
                // onActivityResult as QUEUE_SELECT and QUEUE_DELETE.
                intent.putExtra("QUEUE", mSelectedPictureQueue);
                intent.putExtra("LIST", mPictureList);
                startActivityForResult(intent, ALL_PICTURE_PREVIEW);
            }
        });
        llytBack.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // backToPreview finishes the activity before the default back handling runs.
        backToPreview();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.common_back:
                    backToPreview();
                    break;
                case R.id.select_picture_tv_cancel:
                    // Cancel closes the album list, any open preview and this screen by class
                    // through the application object, and posts nothing.
                    QBCApplication.getInstance().finishActivity(com.evlalor.unifiedplatform.widget.album.AlbumActivity.class);
                    QBCApplication.getInstance().finishActivity(PicturePriviewActivity.class);
                    QBCApplication.getInstance().finishActivity(SelectPictureActivity.class);
                    break;
                case R.id.select_picture_tv_finish:
                    //传递数据 退出
                    ArrayList<PictureModel> pictureList = new ArrayList<>();
                    // Copied into an ArrayList in queue order, which is the order the pictures
                    // were ticked, so the event carries a list.
                    for (PictureModel temp : mSelectedPictureQueue) {
                        pictureList.add(temp);
                    }
                    // The chat-album flag gets the chat event, and every other flag, including
                    // null, gets the publish event; both events carry the flag. Posting sticky
                    // keeps the event for subscribers that register after these screens close.
                    if ("Flag_IMChooseAlbum".equals(mFlag)) {
                        EventBus.getDefault().postSticky(new IMSendSelectPictureEvent(pictureList, mFlag));

                    } else {
                        EventBus.getDefault().postSticky(new PublishPictureEvent(pictureList, mFlag));
                    }
                    // The same three screens are closed as for cancel, but only after the event
                    // has been posted.
                    QBCApplication.getInstance().finishActivity(com.evlalor.unifiedplatform.widget.album.AlbumActivity.class);
                    QBCApplication.getInstance().finishActivity(PicturePriviewActivity.class);
                    QBCApplication.getInstance().finishActivity(SelectPictureActivity.class);
                    break;
                case R.id.select_picture_tv_preview:
                    // Here LIST holds only the ticked pictures and POSITION is 0, so the preview
                    // opens on the first ticked one; the full queue is still sent as QUEUE.
                    ArrayList<PictureModel> mySelectPictureList = new ArrayList<>();
                    for (PictureModel temp : mSelectedPictureQueue) {
                        mySelectPictureList.add(temp);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("TYPE", mStrType);
                    intent.putExtra("Flag", mFlag);
                    if ("ImSendChoose_PICTURE".equals(mStrType)) {
                        intent.putExtra("ACTION", "CHAT_SELECTED_PICTURE_PREVIEW");
                    }
                    intent.putExtra("POSITION", 0);
                    intent.putExtra("PRE_COUNT", mPreSelectedCount);
                    intent.putExtra("hasCount", mHasChooseCount);
                    intent.putExtra("LIST", mySelectPictureList);
                    intent.putExtra("QUEUE", mSelectedPictureQueue);
                    intent.setClass(this, PicturePriviewActivity.class);
                    startActivityForResult(intent, SELECT_PICTURE_PREVIEW);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * 退出本页面
     */
    private void backToPreview() {
        // Only finishes this activity; the album and preview screens stay open.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Branches on the result code the preview sets, 0 or 1, and any other code goes
            // straight to super. Both branches do the same work: clear all ticks, adopt the
            // returned selection, re-tick by path, then refresh the count label and the grid.
            switch (resultCode) {
                case SELECT_PICTURE_PREVIEW: {
                    int i;
                    //select_picture_preview
                    //所有的照片置为未选中
                    for (i = 0; i < this.mPictureList.size(); i++) {
                        // Every flag is cleared first so that pictures unticked in the preview end
                        // up unticked here; the loops below set the others back.
                        this.mPictureList.get(i).setChecked(false);
                    }
                    //获取选择的照片
                    this.mSelectedPictureQueue = (LinkedBlockingQueue<PictureModel>) data.getSerializableExtra("QUEUE_SELECT");
                    // QUEUE_SELECT replaces the selection outright, while QUEUE_DELETE is read
                    // alongside it; both are read with unchecked casts.
                    LinkedBlockingQueue delPictureQueue = (LinkedBlockingQueue<PictureModel>) data.getSerializableExtra("QUEUE_DELETE");
                    // Matching is by file path, not by object, because the returned queue holds
                    // pictures carried back through the intent. Each checked returned picture
                    // ticks every grid entry with the same path; for example, a returned a.jpg
                    // entry ticks the a.jpg cell, while an unchecked returned entry ticks nothing.
                    for (PictureModel temp : mSelectedPictureQueue) {
                        if (temp.isChecked()) {
                            for (i = 0; i < this.mPictureList.size(); i++) {
                                PictureModel p = this.mPictureList.get(i);
                                if (p.getPath().equals(temp.getPath())) {
                                    p.setChecked(true);
                                    // Puts back the same object p, so the list itself does not
                                    // change; the tick was already set on p.
                                    this.mPictureList.set(i, p);
                                }
                            }
                        }
                    }
                    // Entries of the delete queue that are still flagged as checked are ticked in
                    // the grid in the same way as selected ones.
                    for (PictureModel temp : (LinkedBlockingQueue<PictureModel>) delPictureQueue) {
                        if (temp.isChecked()) {
                            for (i = 0; i < this.mPictureList.size(); i++) {
                                PictureModel p = this.mPictureList.get(i);
                                if (p.getPath().equals(temp.getPath())) {
                                    p.setChecked(true);
                                    this.mPictureList.set(i, p);
                                }
                            }
                        }
                    }
                    //显示选中的数量
                    tvSelectedCount.setText("" + this.mSelectedPictureQueue.size());
                    //刷新列表
                    adpPictureList.notifyDataSetChanged();
                    break;
                }
                case 1: {
                    int i;
                    //所有的照片置为未选中
                    for (i = 0; i < this.mPictureList.size(); i++) {
                        this.mPictureList.get(i).setChecked(false);
                    }
                    //获取选择的照片
                    this.mSelectedPictureQueue = (LinkedBlockingQueue) data.getSerializableExtra("QUEUE_SELECT");
                    // Same steps as the branch for code 0, with the casts written as raw types.
                    LinkedBlockingQueue<PictureModel> delPictureQueue = (LinkedBlockingQueue) data.getSerializableExtra("QUEUE_DELETE");
                    for (PictureModel temp : mSelectedPictureQueue) {
                        if (temp.isChecked()) {
                            for (i = 0; i < this.mPictureList.size(); i++) {
                                PictureModel p = this.mPictureList.get(i);
                                if (p.getPath().equals(temp.getPath())) {
                                    p.setChecked(true);
                                    this.mPictureList.set(i, p);
                                }
                            }
                        }
                    }
                    for (PictureModel temp : delPictureQueue) {
                        if (temp.isChecked()) {
                            for (i = 0; i < this.mPictureList.size(); i++) {
                                PictureModel p = this.mPictureList.get(i);
                                if (p.getPath().equals(temp.getPath())) {
                                    p.setChecked(true);
                                    this.mPictureList.set(i, p);
                                }
                            }
                        }
                    }
                    //显示选中的数量
                    tvSelectedCount.setText("" + this.mSelectedPictureQueue.size());
                    //刷新列表
                    adpPictureList.notifyDataSetChanged();
                    break;
                }
            }
            // Reached in every branch unless an exception was thrown earlier, which skips it.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    /**
     * 适配器
     */
    private class PictureAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public PictureAdapter() {
            mInflater = LayoutInflater.from(SelectPictureActivity.this);
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of an exception.
            return (mPictureList != null) ? mPictureList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mPictureList != null) ? mPictureList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The model is read at bind time, so the cell shows the current checked flag each time
            // it scrolls into view.
            PictureModel currentModel = SelectPictureActivity.this.mPictureList.get(position);
            // Views are inflated and sized only when no view is recycled; recycled cells keep the
            // square size and holder set here.
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.item_select_picture_list,parent,false);

                holder = new ViewHolder();
                holder.ivPicture = (ImageView) convertView.findViewById(R.id.select_picture_item_iv_picture);
                ViewGroup.LayoutParams lParams = holder.ivPicture.getLayoutParams();
                // Width and height both use the quarter-screen width, so each thumbnail is square.
                lParams.width = mImageItemWidth;
                lParams.height = mImageItemWidth;
                holder.ivPicture.setLayoutParams(lParams);

                holder.ivCheck = (ItemImageView) convertView.findViewById(R.id.select_picture_item_iv_picture_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //选择状态
            if (currentModel.isChecked()) {
                holder.ivCheck.setBackgroundResource(R.drawable.picture_preview_check_pressed);
            } else {
                holder.ivCheck.setBackgroundResource(R.drawable.picture_preview_check_normal);
            }
            // The position is stored on the check view because recycled views are rebound to other
            // positions; the listener reads it back instead of capturing the position.
            holder.ivCheck.setmPosition(position);
            // A new listener replaces the previous one on every bind.
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Integer pos = ((ItemImageView) v).getmPosition();
                        PictureModel p = SelectPictureActivity.this.mPictureList.get(pos);
                        if (p.isChecked()) {
                            v.setBackgroundResource(R.drawable.picture_preview_check_normal);
                            p.setChecked(false);
                            // Removal relies on PictureModel equality to find the entry in the
                            // queue.
                            mSelectedPictureQueue.remove(p);
                            tvSelectedCount.setText("" + mSelectedPictureQueue.size());
                        } else {
                            // Reread from the intent on each tick, so any value set on the field
                            // elsewhere is overwritten here.
                            mHasChooseCount = getIntent().getIntExtra("hasCount", 1);
                            // The check runs before adding. With hasCount 3 and 5 queued, 8 is
                            // under 9, so a sixth picture is added; the next tap sees 3 + 6 = 9
                            // and shows the toast. With the default of 1, the queue tops out at 8.
                            if (mHasChooseCount + mSelectedPictureQueue.size() >= MAX_PICTURE_COUNT) {
                                Toast.makeText(SelectPictureActivity.this, "最多只能选9张照片",Toast.LENGTH_SHORT).show();
                            } else {
                                v.setBackgroundResource(R.drawable.picture_preview_check_pressed);
                                p.setChecked(true);
                                mSelectedPictureQueue.add(p);
                                tvSelectedCount.setText("" + mSelectedPictureQueue.size());
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
            //加载图片
            Glide.with(holder.ivPicture.getContext())
                    .load(SelectPictureActivity.this.mPictureList.get(position).getPath())
                    .into(holder.ivPicture);
            return convertView;
        }
    }

    /**
     * Stored in each cell's tag so that recycled cells skip findViewById.
     */
    static class ViewHolder {
        ImageView     ivPicture;
        ItemImageView ivCheck;
    }
}
