/*
 * Shows one staff member's tags for a single tag classify in two flow layouts, one for system tags
 * and one for staff-defined tags, lets the user toggle them, and saves the picked tag ids.
 * newInstance puts the classify into the arguments, and onViewCreated then reads it, binds the
 * views, starts the request and attaches the listeners. When the request succeeds, adapters are
 * built whose getView adds each active tag's id to choseTagList. Clicks on either layout toggle
 * ids in that same shared list. The save button joins the list with commas and sends it, then
 * closes the host activity on success when the fragment is not nested in a parent fragment.
 */
package com.evlalor.unifiedplatform.view.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.PersonalCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.me.TagListModel;
import com.evlalor.unifiedplatform.model.me.TagStateByStaffModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends BaseFragment implements View.OnClickListener {
    private String mTagClassify;//标签类型
    private boolean mCustomizeFlag;//标签是否可以自定义（true），false 不能自定义

    private View mView;
    private View mLay_outview;
    private TextView mTv_noData;
    private TextView tv_title1;
    private TextView tv_addTag;
    private TextView tv_edit;
    private TextView tv_save;

    private TagFlowLayout tag_system;
    private TagFlowLayout tag_custom;

    private TagAdapter<TagListModel> mTabAdapterSysTag;//系统标签适配器
    private TagAdapter<TagListModel> mTabAdapterDefineTag;//用户自定义标签适配器

    //待提交的标签集合
    private ArrayList<String> choseTagList = new ArrayList<>();


    /**
     * The "tagClassify" key must match the one init() reads back; a fragment built without this
     * factory has no arguments for init() to read.
     */
    public static TagFragment newInstance(String tagClassify) {
        TagFragment fragment = new TagFragment();
        Bundle b = new Bundle();
        b.putString("tagClassify",tagClassify);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and returned again when the view is recreated; onDestroyView
        // detaches it from its old parent so that it can be attached again.
        if (null == mView){
            mView = inflater.inflate(R.layout.fragment_tags,container,false);
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: init supplies mTagClassify for the request in initData, and initView must
        // bind the views before initListener and the request callbacks use them.
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void init() {
        mTagClassify = getArguments().getString("tagClassify");
    }

    @Override
    public void initView() {
        mLay_outview = mView.findViewById(R.id.lay_outview);
        mTv_noData = mView.findViewById(R.id.tv_noData);
        tv_title1 = mView.findViewById(R.id.tv_title1);
        tv_addTag = mView.findViewById(R.id.tv_addTag);
        tv_edit = mView.findViewById(R.id.tv_edit);
        tv_save = mView.findViewById(R.id.tv_save);
        tag_system = mView.findViewById(R.id.tag_system);
        tag_custom = mView.findViewById(R.id.tag_custom);
    }

    @Override
    public void initData() {
        getStaffGroupTagsDict();
    }

    //获取某个tab下的全部标签（包含可选中的状态）
    private void getStaffGroupTagsDict(){
        // The staff id comes from the shared preferences behind MySpManger and is sent with the
        // classify, so the server returns that staff member's selection state for this tab.
        String staffId = MySpManger.getStaffID(getActivity());
        PersonalCtrl.getStaffGroupTagsDict(staffId,mTagClassify,new BaseApiCallback(){
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("TagFragment ---某个tab下的具体标签内容 --数据成功  = "+data);
                // The callback may arrive after the fragment is detached, and the adapters inflate
                // through getActivity(), so the response is dropped in that case.
                if (null == getActivity()){
                    return;
                }
                TagStateByStaffModel tagStateByStaffModel = FastJsonUtil.getObject(data,TagStateByStaffModel.class);
                // A response that FastJsonUtil cannot map to the model counts the same as an empty
                // result and shows the no-data view.
                if (null != tagStateByStaffModel){
                    setHasDataShowView(tagStateByStaffModel);
                }else {
                    setNodataView();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("TagFragment -- 某个tab下的具体标签内容 --数据失败！"+msg);
                setNodataView();
                ToastUtil.showMessage(msg, SConstant.LongToastTime);
            }
        });
    }

    private void setNodataView(){
        tv_save.setVisibility(View.GONE);
        mLay_outview.setVisibility(View.GONE);
        mTv_noData.setVisibility(View.VISIBLE);
    }

    private void setHasDataShowView(TagStateByStaffModel tagStateByStaffModel){//标签页内容（系统和自定义标签）
        // Counts how many of the two tag lists are null or empty; a count of 2 means both are, and
        // the whole content area is then swapped for the no-data text.
        int isNoneCount = 0;

        // Content is shown up front, and the final isNoneCount check at the end either keeps it or
        // replaces it.
        tv_save.setVisibility(View.VISIBLE);
        mLay_outview.setVisibility(View.VISIBLE);
        mTv_noData.setVisibility(View.GONE);

        mCustomizeFlag = tagStateByStaffModel.isCustomizeFlag();//标签是否可以自定义（true），false 不能自定义
        // The add and edit buttons appear only when the server marks this classify as
        // customizable.
        if (mCustomizeFlag){
            tv_addTag.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
        }else {
            tv_addTag.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
        }

        //系统
        List<TagListModel> systemTagList = tagStateByStaffModel.getSystemTagList();
        // Only a non-empty system list creates a new adapter; with an empty list no adapter is
        // built here.
        if (null != systemTagList && systemTagList.size() > 0){
            //设置adpter
            mTabAdapterSysTag = new TagAdapter<TagListModel>(systemTagList) {
                @Override
                public View getView(FlowLayout parent, int position, TagListModel tagListModel) {
                    TextView tv;
                    // Active items are inflated from the "selected" layout and their ids are added
                    // to choseTagList, so tags the server already marks as chosen are part of the
                    // submission without being clicked; inactive or null items use the plain
                    // layout.
                    if (null != tagListModel && tagListModel.isActive()){
                        tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_show_select_true, tag_system, false);
                        tv.setText(tagListModel.getTagName());
                        // getView may run again for the same item when the layout re-renders, so
                        // the id is added only when it is not already in choseTagList.
                        if (!choseTagList.contains(tagListModel.getId())){
                            choseTagList.add(tagListModel.getId());
                        }
                    }else {
                        tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_show_select, tag_system, false);
                        if (null != tagListModel){
                            tv.setText(tagListModel.getTagName());
                        }
                    }
                    return tv;
                }

            };
        }else {
            isNoneCount++;
        }
        // The adapter is set only when one exists, so on a first load with an empty system list
        // the layout gets no adapter at all.
        if (null != mTabAdapterSysTag){
            tag_system.setAdapter(mTabAdapterSysTag);
        }

        //自定义
        List<TagListModel> staffTagList = tagStateByStaffModel.getStaffTagList();
        // The custom section's title and layout are hidden together when there are no staff tags,
        // so no empty heading is left on screen.
        if (null != staffTagList && staffTagList.size() > 0){
            tv_title1.setVisibility(View.VISIBLE);
            tag_custom.setVisibility(View.VISIBLE);
            //设置adpter
            mTabAdapterDefineTag = new TagAdapter<TagListModel>(staffTagList) {
                @Override
                public View getView(FlowLayout parent, int position, TagListModel tagListModel) {
                    TextView tv;
                    if (null != tagListModel && tagListModel.isActive()){
                        tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_show_select_true, tag_custom, false);
                        tv.setText(tagListModel.getTagName());
                        if (!choseTagList.contains(tagListModel.getId())){
                            choseTagList.add(tagListModel.getId());
                        }
                    }else {
                        tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_show_select, tag_custom, false);
                        if (null != tagListModel){
                            tv.setText(tagListModel.getTagName());
                        }
                    }
                    return tv;
                }

            };
            tag_custom.setAdapter(mTabAdapterDefineTag);
        }else {
            tv_title1.setVisibility(View.GONE);
            tag_custom.setVisibility(View.GONE);
            isNoneCount++;
        }

        // Example: 3 system tags and no staff tags give isNoneCount 1, so the content and the save
        // button stay visible; 0 tags in both give 2 and the no-data view.
        if (2 == isNoneCount){//系统标签和自定义都为空的情况
            setNodataView();
        }else {//系统标签和自定义标签至少有一种不为空得情况
            tv_save.setVisibility(View.VISIBLE);
            mLay_outview.setVisibility(View.VISIBLE);
            mTv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        tv_save.setOnClickListener(this);
        tv_addTag.setOnClickListener(this);
        tv_edit.setOnClickListener(this);

        // Each click toggles the tapped tag's id in choseTagList: an id already present is
        // removed, and a missing one is added. Example: with ["5"], clicking tag "5" leaves [],
        // and a second click gives ["5"] again.
        tag_system.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {//position是外层adapter里集合的下标
                //保持选中的标签状态
                String id = mTabAdapterSysTag.getItem(position).getId();
                // Ids for which StringUtils.isEmptyWithNullStr is true are never toggled, so they
                // cannot reach the saved list.
                if (null != mTabAdapterSysTag.getItem(position) && !StringUtils.isEmptyWithNullStr(id)){
                    if (null != choseTagList){
                        if (choseTagList.contains(id)){
                            choseTagList.remove(id);
                        }else {
                            choseTagList.add(id);
                        }
                    }
                }
                return false;
            }
        });
        // Uses the same choseTagList as the system layout, so a single save submits the selected
        // ids from both layouts together.
        tag_custom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {//position是外层adapter里集合的下标
                //保持选中的标签状态
                String id = mTabAdapterDefineTag.getItem(position).getId();
                if (null != mTabAdapterDefineTag.getItem(position) && !StringUtils.isEmptyWithNullStr(id)){
                    if (null != choseTagList){
                        if (choseTagList.contains(id)){
                            choseTagList.remove(id);
                        }else {
                            choseTagList.add(id);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_addTag://添加自定义标签项
                LogUtil.e("添加自定义标签项");
                break;
            case R.id.tv_edit://编辑自定义标签项（如删除，修改）
                LogUtil.e("编辑自定义标签项（如删除，修改）");
                break;
            case R.id.tv_save:
                String staffId = MySpManger.getStaffID(getActivity());
                String tagClassify = mTagClassify;
                // The ids are joined in the order they were added; ["3","7"] becomes "3,7", and an
                // empty list gives an empty string, which is still sent.
                String tagIdList = TextUtils.join(",", choseTagList.toArray(new String[choseTagList.size()]));
                saveTagSettting(staffId,tagClassify,tagIdList);
                break;
        }
    }

    //保存员工设置的标签
    private void saveTagSettting(String staffId,String tagClassify,String tagIdList){
        // Sends the classify together with the full id list for it, so the server receives the
        // complete selection for this tab rather than only the changes.
        PersonalCtrl.setTag(staffId, tagClassify, tagIdList,new BaseApiCallback(){
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("--- TagManageActivity --保存设置的标签 ----成功,data = ",data);
                ToastUtil.showMessage("处理成功");
                // The activity may already be gone when the callback runs, so it is finished only
                // if still attached; hosted inside another page (the "me" page), that page stays.
                if (null != getActivity() && null == getParentFragment()){
                    getActivity().finish();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("--- TagManageActivity --保存设置的标签 ----失败,msg = ",msg);
                ToastUtil.showMessage(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The cached mView outlives the fragment's view lifecycle; removing it from its parent
        // here lets onCreateView return it to a new container without the Android error for a
        // child that already has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        super.onDestroyView();
    }
}
