/*
 * A full-screen pager previews album pictures and lets the user check or uncheck each one while
 * paging, then hands the chosen pictures back. onCreate runs initView, initData and initListener
 * in that order. initData reads the intent extras, where ACTION picks which list and queue are
 * used, and sets a PictureAdapter over mPictureList. Selection state is kept in step in two
 * places: each PictureModel's checked flag, and the mSelectedPictureQueue and mDeletePictureQueue
 * queues. The back button returns those queues as the activity result, and the finish button posts
 * them as a sticky EventBus event.
 */
package com.evlalor.unifiedplatform.widget.album;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.event.IMSendSelectPictureEvent;
import com.evlalor.unifiedplatform.event.PublishPictureEvent;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

/***
 *图片预览Activity
 */
public class PicturePriviewActivity extends BaseAppCompatActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    //title
    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout llytTop;
    private CustomViewPager mViewPager;
    //底部操作标栏
    private LinearLayout mLay_tBottom;
    /**
     * Check toggle whose drawable mirrors the checked flag of the picture at mCurrentPosition; it
     * is redrawn on page change and on every toggle.
     */
    private ImageView mImg_checkIfChoose;
    private Animation mTvAnimation;
    //选中图片显示
    private TextView tvSelectedCount;
    //完成选择
    private TextView tvFinish;
    //全部图片列表(包括已选中和未选中)
    private ArrayList<PictureModel> mPictureList = new ArrayList<PictureModel>();
    //选中图片队列
    private LinkedBlockingQueue<PictureModel> mSelectedPictureQueue = new LinkedBlockingQueue<>();
    //取消选中的图片队列
    private LinkedBlockingQueue<PictureModel> mDeletePictureQueue = new LinkedBlockingQueue<>();
    //当前滑动的图片position
    private int mCurrentPosition = 0;
    private int mPreSelectedCount = 0;
    /**
     * Cap used only when adding in the ALL and list modes, together with mHasChooseCount: with
     * mHasChooseCount 1 and 8 queued, 1 + 8 = 9 >= 9, so a further add is refused.
     */
    private final int MAX_PICTURE_COUNT = 9;

    //该页面只显示已选中的图片
    private final int SELECT_PICTURE_PREVIEW = 0;
    //该页面显示全部图片
    private final int ALL_PICTURE_PREVIEW = 1;
    private final int RESULT_ADDED_PICTURE_PREVIEW = 3;

    //页面显示图片list适配器
    private PictureAdapter adpPicture;
    /**
     * 访问该页面需要传进去的参数TYPE
     */
    private String mStrType;
    /**
     * Compared with "Flag_IMChooseAlbum" on finish to choose which event class is posted.
     */
    private String mFlag;
    /**
     * ACTION extra; every branch in initData, the page listener and onClick is chosen by comparing
     * this string.
     */
    private String mStrAction;
    /**
     * Pictures already chosen elsewhere, added to the queue size when checking the nine-picture
     * limit.
     */
    private int mHasChooseCount;

    /**
     * The order matters: initData writes to views that initView looks up, and initListener
     * attaches to those same views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_priview);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Removes this instance from the application's activity list before the superclass
        // teardown.
        QBCApplication.getInstance().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void init() {

    }

    @Override
    public void initView() {
        // Registration lets finishActivity(Class) calls, from this screen or others, close it.
        QBCApplication.getInstance().addActivity(this);
        llytTop = (LinearLayout) findViewById(R.id.picture_preview_llyt_top);
        ivBack = (ImageView) findViewById(R.id.picture_preview_iv_back);
        tvTitle = (TextView) findViewById(R.id.picture_preview_tv_title);
        mImg_checkIfChoose = (ImageView) findViewById(R.id.pic_preview_check);

        mViewPager = (CustomViewPager) findViewById(R.id.customViewpager);
        mLay_tBottom = (LinearLayout) findViewById(R.id.picture_preview_llyt_bottom);
        tvSelectedCount = (TextView) findViewById(R.id.picture_preview_tv_count);
        tvFinish = (TextView) findViewById(R.id.picture_preview_tv_finish);
        mTvAnimation = AnimationUtils.loadAnimation(this, R.anim.tv_count_anim);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mStrType = intent.getStringExtra("TYPE");
        mFlag = intent.getStringExtra("Flag");
        mStrAction = intent.getStringExtra("ACTION");
        // Defaults to 1 when the hasCount extra is missing, so one slot of the nine counts as
        // taken.
        mHasChooseCount=getIntent().getIntExtra("hasCount",1);
        // Any exception below is swallowed with no log, for example a POSITION outside LIST, which
        // leaves the pager without an adapter.
        try {
            // Selected modes take the list and the queue from the intent and leave the title blank
            // until the first swipe.
            if ("ADDING_SELECTED_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_SELECTED_PICTURE_PREVIEW".equals(mStrAction)) {
                mPictureList = (ArrayList<PictureModel>) intent.getSerializableExtra("LIST");
                mCurrentPosition = intent.getIntExtra("POSITION", 0);
                mPreSelectedCount = intent.getIntExtra("PRE_COUNT", 0);
                // The passed-in queue replaces the empty one created at field setup, so later adds
                // and removes act on that instance.
                mSelectedPictureQueue = ((LinkedBlockingQueue<PictureModel>) intent.getSerializableExtra("QUEUE"));
                tvTitle.setText("");
                mImg_checkIfChoose.setBackgroundResource(R.drawable.picture_preview_check_normal);
                tvSelectedCount.setText(mSelectedPictureQueue.size() + "");
            } else if ("ADDING_ALL_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_ALL_PICTURE_PREVIEW".equals(mStrAction)) {
                mPictureList = (ArrayList<PictureModel>) intent.getSerializableExtra("LIST");
                mCurrentPosition = intent.getIntExtra("POSITION", 0);
                mPreSelectedCount = intent.getIntExtra("PRE_COUNT", 0);
                mSelectedPictureQueue = ((LinkedBlockingQueue<PictureModel>) intent.getSerializableExtra("QUEUE"));
                tvTitle.setText("");
                // POSITION must index into LIST; otherwise get throws and the empty catch above
                // ends setup early.
                PictureModel model = mPictureList.get(mCurrentPosition);
                if (model.isChecked()) {
                    mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_pressed);
                } else {
                    mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_normal);
                }
            } else if ("CHAT_PICTURE_LIST_PREVIEW".equals(mStrAction)) {
                mPictureList = (ArrayList<PictureModel>) intent.getSerializableExtra("LIST");
                mCurrentPosition = intent.getIntExtra("POSITION", 0);
                mPreSelectedCount = intent.getIntExtra("PRE_COUNT", 0);
                // List preview queues every picture as selected, so the count starts at the list
                // size; position 2 of 5 shows the title "3/5".
                for (int i = 0; i < mPictureList.size(); i++) {
                    mSelectedPictureQueue.add(mPictureList.get(i));
                }
                tvTitle.setText((mCurrentPosition + 1) + "/" + mPictureList.size());
                tvSelectedCount.setText(mSelectedPictureQueue.size() + "");
                PictureModel model = mPictureList.get(mCurrentPosition);
                if (model.isChecked()) {
                    mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_pressed);
                } else {
                    mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_normal);
                }
            }
            // The adapter is built only after mPictureList is assigned, since getCount and
            // instantiateItem read the field directly.
            adpPicture = new PictureAdapter();
            mViewPager.setAdapter(adpPicture);
            // Keeps two pages on each side of the current one alive, so nearby pictures are not
            // reloaded on every swipe.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setCurrentItem(mCurrentPosition);
            // The page listener is attached only later in initListener, so the first page's check
            // drawable and count are set here by hand for the four ADDING/CHAT modes.
            if ("ADDING_ALL_PICTURE_PREVIEW".equals(mStrAction) || "ADDING_SELECTED_PICTURE_PREVIEW".equals(mStrAction) ||
                    "CHAT_ALL_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_SELECTED_PICTURE_PREVIEW".equals(mStrAction)) {
                if (mPictureList.get(mCurrentPosition).isChecked()) {
                    mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_pressed);
                } else {
                    mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_normal);
                }
                tvSelectedCount.setText(mSelectedPictureQueue.size() + "");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        mImg_checkIfChoose.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept current so that onClick toggles the picture that is on screen.
                mCurrentPosition = position;
                if ("ADDING_ALL_PICTURE_PREVIEW".equals(mStrAction) || "ADDING_SELECTED_PICTURE_PREVIEW".equals(mStrAction) ||
                        "CHAT_ALL_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_SELECTED_PICTURE_PREVIEW".equals(mStrAction)
                        || "CHAT_PICTURE_LIST_PREVIEW".equals(mStrAction)) {
                    if (mPictureList.get(position).isChecked()) {
                        mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_pressed);
                    } else {
                        mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_normal);
                    }
                    // Replaces the title with "n/total" on every swipe, including the selected
                    // modes whose title started blank.
                    tvTitle.setText((mCurrentPosition + 1) + "/" + mPictureList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.picture_preview_iv_back:
                    // Back acts only for TYPE "ImSendChoose_PICTURE" in CHAT modes: result code 1
                    // for the all and list previews, 0 for the selected preview. ADDING modes and
                    // other types do nothing on this click.
                    if ("ImSendChoose_PICTURE".equals(mStrType)) {
                        if ("CHAT_ALL_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_PICTURE_LIST_PREVIEW".equals(mStrAction)) {
                            Intent intent = new Intent();
                            // Both queues go into the result as Serializable extras, so the caller
                            // gets the final selection and the pictures unchecked here.
                            intent.putExtra("QUEUE_SELECT", mSelectedPictureQueue);
                            intent.putExtra("QUEUE_DELETE", mDeletePictureQueue);
                            setResult(1, intent);
                            QBCApplication.getInstance().finishActivity(PicturePriviewActivity.class);
                        } else if ("CHAT_SELECTED_PICTURE_PREVIEW".equals(mStrAction)) {
                            Intent intent = new Intent();
                            intent.putExtra("QUEUE_SELECT", mSelectedPictureQueue);
                            intent.putExtra("QUEUE_DELETE", mDeletePictureQueue);
                            setResult(0, intent);
                            QBCApplication.getInstance().finishActivity(PicturePriviewActivity.class);
                        }
                    }
                    break;
                case R.id.pic_preview_check:
                    // Modes showing unselected pictures toggle the current picture, with the count
                    // limit applied only when adding.
                    if ("ADDING_ALL_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_ALL_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_PICTURE_LIST_PREVIEW".equals(mStrAction)) {
                        PictureModel model = mPictureList.get(mCurrentPosition);
                        if (model.isChecked()) {
                            //删除图片
                            model.setChecked(false);
                            mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_normal);
                            // Unchecking moves the model from the selected queue to the delete
                            // queue; checking does the reverse, so a picture sits in at most one
                            // queue after each toggle.
                            mDeletePictureQueue.add(model);
                            mSelectedPictureQueue.remove(model);
                            tvSelectedCount.setText(mSelectedPictureQueue.size() + "");
                        } else {
                            //添加图片
                            if (mHasChooseCount+mSelectedPictureQueue.size() >= MAX_PICTURE_COUNT) {
                                Toast.makeText(this, "最多只能选9张照片", Toast.LENGTH_SHORT).show();
                            } else {
                                model.setChecked(true);
                                mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_pressed);
                                mSelectedPictureQueue.add(model);
                                mDeletePictureQueue.remove(model);
                                // Locale-based formatting of the integer yields the same digits as
                                // the string concatenation used in the other branches.
                                tvSelectedCount.setText(String.format(Locale.CHINESE,"%d", mSelectedPictureQueue.size()));
                            }
                        }
                    } else if ("ADDING_SELECTED_PICTURE_PREVIEW".equals(mStrAction) || "CHAT_SELECTED_PICTURE_PREVIEW".equals(mStrAction)) {
                        PictureModel model = null;
                        model = mPictureList.get(mCurrentPosition);
                        if (model.isChecked()) {
                            //删除图片
                            model.setChecked(false);
                            mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_normal);
                            mDeletePictureQueue.add(model);
                            mSelectedPictureQueue.remove(model);
                            tvSelectedCount.setText(mSelectedPictureQueue.size() + "");
                        } else {
                            //添加图片
                            model.setChecked(true);
                            mImg_checkIfChoose.setImageResource(R.drawable.picture_preview_check_pressed);
                            mSelectedPictureQueue.add(model);
                            mDeletePictureQueue.remove(model);
                            tvSelectedCount.setText(mSelectedPictureQueue.size() + "");
                        }
                    }
                    break;
                case R.id.picture_preview_tv_finish:
                    // Finish acts only for TYPE "ImSendChoose_PICTURE"; it copies the queue into a
                    // list in queue order before posting.
                    if ("ImSendChoose_PICTURE".equals(mStrType)) {
                        ArrayList<PictureModel> pictureList = new ArrayList<>();
                        for (PictureModel model1 : mSelectedPictureQueue) {
                            pictureList.add(model1);
                        }
                        if ("Flag_IMChooseAlbum".equals(mFlag)) {
                            // Posted sticky, so a subscriber that registers after this screen
                            // closes still receives the selection.
                            EventBus.getDefault().postSticky(new IMSendSelectPictureEvent(pictureList, mStrAction));
                        } else {
                            EventBus.getDefault().postSticky(new PublishPictureEvent(pictureList, mStrAction));
                        }
                        // Closes the album and picture-selection screens together with this one,
                        // so the user goes straight back past the picker.
                        QBCApplication.getInstance().finishActivity(AlbumActivity.class);
                        QBCApplication.getInstance().finishActivity(SelectPictureActivity.class);
                        QBCApplication.getInstance().finishActivity(PicturePriviewActivity.class);

                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure in a click, such as an index error, is only logged and the screen stays
            // open.
            LogUtil.e("异常" + e);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Builds one page per picture, inflating a fresh item view each time a page is instantiated.
     */
    private class PictureAdapter extends PagerAdapter {
        private LayoutInflater mInflater;

        public PictureAdapter() {
            mInflater = LayoutInflater.from(PicturePriviewActivity.this);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView((View) object);
            } catch (Exception e) {
                LogUtil.e("异常" + e);
            }

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed, so notifyDataSetChanged rebuilds
            // all live pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Returns zero pages when the list is null, for instance when the LIST extra was
            // missing.
            return mPictureList != null ? mPictureList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            try {
                view = mInflater.inflate(R.layout.item_picture_preview_list, container, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.picture_preview_item_iv_picture);
                final ProgressBar pb = (ProgressBar) view.findViewById(R.id.picture_preview_item_pb_loading);
                String path = mPictureList.get(position).getPath();
                // Glide loads the picture path into the image view asynchronously; a thumbnail
                // multiplier of 1.0 requests the full-size image.
                Glide.with(imageView.getContext()).load(path).thumbnail(1.0f).apply(GlideConfig.getDefautOptions()).into(imageView);
                // The page view is added to the container before it is returned, as PagerAdapter
                // requires.
                container.addView(view, 0);
            } catch (Exception e) {
                LogUtil.e("异常" + e);
                // On failure the page key is null, and isViewFromObject then matches no view for
                // it.
                view = null;
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            try {
                // Each page's key object is its root view, so plain equality identifies it.
                return view.equals(object);
            } catch (Exception e) {
                return false;
            }

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No adapter state is saved, and restoreState ignores what it is given, so pages are
         * rebuilt from mPictureList after recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
