/*
 * Fills the instant-message conversation list: each ClassifyValueBean becomes a row with a
 * category title, an unread badge, a formatted time, a manage-mode tag, a content preview and an
 * avatar. Rows whose classify value is "6666" build the preview from the message type, may replace
 * it with a saved draft, and pick an avatar from the patient gender. Other rows show the raw
 * content and a remote icon. The list is held by reference and replaced through setDataList, and
 * taps are passed to ItemClickInterface with the row's item and position.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.message.ClassifyValueBean;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.TimeStampUtils;
import com.evlalor.unifiedplatform.widget.BadgeView;

import java.util.Date;
import java.util.List;

/**
 * 即时消息聊天列表Adapter
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.CustomHolder> {
    private Context mContext;
    private List<ClassifyValueBean> mDataList;

    private ItemClickInterface mListener;//点击事件

    public MessageListAdapter(Context context, List<ClassifyValueBean> dataList,ItemClickInterface listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mListener=listener;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the rows to change.
     */
    public void setDataList(List<ClassifyValueBean> dataList) {
        this.mDataList = dataList;
    }



    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_classifymsglist, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // A null entry binds nothing, so none of the holder's views are changed.
        final ClassifyValueBean itemData = mDataList.get(position);
        if (itemData != null) {
            //标题 分类名称
            holder.tv_msgTitle.setText(StringUtils.isEmpty(itemData.getClassifyName())?"":itemData.getClassifyName());
            //未读数
            int unreadCount = itemData.getUnread();
            // The text is cleared so a reused holder's badge starts blank before the count is
            // applied.
            holder.badview_unRead.setText("");
            if(unreadCount>0){
                holder.badview_unRead.setVisibility(View.VISIBLE);

                // Counts above 99 get a "+" prefix, e.g. 120 sets prefix "+" and number 120;
                // counts from 1 to 99 get an empty prefix.
                if(unreadCount>99){
                    holder.badview_unRead.setBadgeNumPre("+");
                }else {
                    holder.badview_unRead.setBadgeNumPre("");
                }
                holder.badview_unRead.setShowNum(true);
                holder.badview_unRead.setBadgeNum(unreadCount);
            }else{
                // INVISIBLE, not GONE, keeps the badge's space in the row layout when there are no
                // unread messages.
                holder.badview_unRead.setVisibility(View.INVISIBLE);
                holder.badview_unRead.setBadgeNum(0);
                holder.badview_unRead.setShowNum(false);
            }
            holder.badview_unRead.redraw();
            // The badge location is reset to (0, 0) after the redraw on every bind.
            holder.badview_unRead.setBadgeLocation(0, 0);
            //--------------时间---------------------------------------
            String timeStr = TimeStampUtils.timeStampToStr(itemData.getMsgTime());
            // The time takes three steps. The timestamp is turned into a string by TimeStampUtils,
            // the string is parsed back into a Date, and that Date is formatted for display with
            // DateUtils.formatDateTime. An empty result clears the time view.
            Date date = DateUtils.stringToDate(timeStr);
            String showTimeStr = DateUtils.formatDateTime(mContext, date);
            holder.tv_Time.setText(StringUtils.isEmpty(showTimeStr)?"":showTimeStr);
            //-----------------------管理模式 标记---------------------------------------
            if(itemData.isManageMode()){
                // The tag shows only in manage mode; otherwise INVISIBLE keeps its space.
                holder.tv_msgTag.setVisibility(View.VISIBLE);
            }else{
                holder.tv_msgTag.setVisibility(View.INVISIBLE);
            }

            //消息内容------------------------------------------------------------------
            //判断是哪一个消息类型
            if("6666".equals(itemData.getClassify())){
                // Each known type maps to a fixed bracketed label, and only type 1 shows the
                // message text itself. Any type not listed clears the preview.
                switch (itemData.getType()){
                    case 1:
                        //文字
                        holder.tv_msgContent.setText(StringUtils.isEmpty(itemData.getMsgContent())?"":itemData.getMsgContent());
                        break;
                    case 2:
                        //图片
                        holder.tv_msgContent.setText("[图片]");
                        break;
                    case 3:
                        //语音
                        holder.tv_msgContent.setText("[语音]");
                        break;
                    case 4:
                        //视频
                        holder.tv_msgContent.setText("[短视频]");
                        break;
                    case 5:
                        //病历
                        holder.tv_msgContent.setText("[病历]");
                        break;
                    case 6:
                        //诊前
                        holder.tv_msgContent.setText("[诊前信息]");
                        break;
                    case 16:
                        //视频通话
                        holder.tv_msgContent.setText("[视频通话]");
                        break;
                    case 17:
                        //语音通话
                        holder.tv_msgContent.setText("[语音通话]");
                        break;
                    // Types 27 and 31 share the same system-message label.
                    case 27:
                    case 31:
                        //系统消息
                        holder.tv_msgContent.setText("[系统消息]");
                        break;
                    case 109:
                        //续方申请
                        holder.tv_msgContent.setText("[续方申请]");
                        break;
                    default:
                        holder.tv_msgContent.setText("");
                        break;
                }
                //----------草稿-----------------------------
                if(!StringUtils.isEmptyWithNullStr(itemData.getInquiryRecId())){
                    //取最新输入框信息
                    String edit_value=MySpManger.getIMEditTextValue(mContext,itemData.getInquiryRecId());
                    if(!StringUtils.isEmptyWithNullStr(edit_value)){
                        // The draft text is appended after a red "[草稿]" marker, and the combined
                        // string is parsed with Html.fromHtml.
                        holder.tv_msgContent.setText(Html.fromHtml("<font color=\"#fb0404\">[草稿]</font>"+edit_value));
                    }
                }
                //-----------------------------------------
                //头像---------------------------------------------------------
                if(itemData.getPatientGender()==1){
                    //1是男；2是女；其他默认头像
                    Glide.with(mContext).load(R.drawable.defaulthead_boy).apply(GlideConfig.getOptionsWithCircleTransform(mContext)).into(holder.img_msgIcon);
                }else if(itemData.getPatientGender()==2){
                    // Gender 2 gets the girl head, 1 gets the boy head above, and any other value
                    // gets the generic patient head. All three use the same circle-transform
                    // options.
                    Glide.with(mContext).load(R.drawable.defaulthead_girl).apply(GlideConfig.getOptionsWithCircleTransform(mContext)).into(holder.img_msgIcon);
                }else{
                    Glide.with(mContext).load(R.drawable.headview_patient).apply(GlideConfig.getOptionsWithCircleTransform(mContext)).into(holder.img_msgIcon);
                }
            }else{
                //IM发的系统消息
                holder.tv_msgContent.setText(StringUtils.isEmpty(itemData.getMsgContent())?"":itemData.getMsgContent());
                //头像---------------------------------------------------------
                Glide.with(mContext).load(NetUtils.Judgeurl(itemData.getIcon(),SConstant.Internet_HOST)).apply(GlideConfig.getOptionsWithCircleTransform(mContext)).into(holder.img_msgIcon);
            }

            //item点击
            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list null check runs at tap time, but the item and position passed on
                    // are the ones captured at bind.
                    if(mListener!=null){
                        if(mDataList!=null){
                            mListener.onItemClick(itemData,position);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Holds a row's views, each looked up once by id when the holder is created.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {
        View lay_itemView;
        ImageView img_msgIcon;
        TextView tv_Time;
        TextView tv_msgTitle;
        BadgeView badview_unRead;
        TextView tv_msgContent;
        TextView tv_msgTag;

        CustomHolder(View itemView) {
            super(itemView);
            this.lay_itemView=itemView.findViewById(R.id.lay_itemView);
            this.img_msgIcon = ((ImageView) itemView.findViewById(R.id.img_msgIcon));
            this.tv_Time = ((TextView) itemView.findViewById(R.id.tv_Time));
            this.tv_msgTitle = ((TextView) itemView.findViewById(R.id.tv_msgTitle));
            this.badview_unRead = ((BadgeView) itemView.findViewById(R.id.badview_unRead));
            this.tv_msgContent = ((TextView) itemView.findViewById(R.id.tv_msgContent));
            this.tv_msgTag = ((TextView) itemView.findViewById(R.id.tv_msgTag));
        }
    }

    /**
     * 自定义点击事件
     */
    public interface ItemClickInterface{
        void onItemClick(ClassifyValueBean itemData,int position);
    }

}
