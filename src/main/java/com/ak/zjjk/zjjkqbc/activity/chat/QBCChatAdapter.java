/*
 * Binds chat messages to recyclable rows. Each QBCChatbean picks a layout by item type: 1 uses the
 * left layout, 2 the right layout and 8 the noxiaoxi layout. convert parses the message content
 * once as JSON, hides every card, shows the one for the message's styleCode and fills it from the
 * parsed fields; convertLeft or convertRight then sets the avatar and send state, and convert
 * finishes with the recall notice. State set from outside (dialogue members, plan bean, keyword
 * list, names and avatars) is read on every bind, so only the setters that call
 * notifyDataSetChanged redraw at once. When a remote image or video cover loads, the row rewrites
 * its own content JSON and stores it through QBCImSingleBean, and the getPreviewImg methods later
 * read the same data to list image paths.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.emojiutils.EmojiConversionUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.example.myim.bean.QBCMessageListBean;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are bound into CountDownHolder, so every row carries its own timer field next to the usual
 * BaseViewHolder helpers.
 */
public class QBCChatAdapter extends BaseMultiItemQuickAdapter<QBCChatbean, QBCChatAdapter.CountDownHolder> {
    /**
     * Members searched by uid in getReceiveHeadIcon; while this is null, left rows get an empty
     * avatar string from that lookup.
     */
    private List<QBCDialogueMembersBean> dialogueMembers;
    /**
     * Each entry's text is searched for in outgoing text messages and turned into a tappable link
     * that opens the entry's url.
     */
    private List<QBCGouyaoBean> gouyaoBeans;

    /**
     * Cancels every timer stored in countDownMap, skipping null slots. SparseArray keys are
     * sparse, so the loop walks slot indexes and reads each key with keyAt instead of looping over
     * key values.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // cancel() does not remove entries, so the size read once here stays valid for the whole
        // loop.
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public List<QBCGouyaoBean> getGouyaoBeans() {
        return gouyaoBeans;
    }

    /**
     * Replacing the keyword list redraws all rows, because the links are only built while a row is
     * being bound.
     */
    public void setGouyaoBeans(List<QBCGouyaoBean> gouyaoBeans) {
        this.gouyaoBeans = gouyaoBeans;
        notifyDataSetChanged();
    }

    public QBCPlanuserlistbdBean getmQBCPlanuserlistbdBean() {
        return mQBCPlanuserlistbdBean;
    }

    /**
     * Redraws all rows because left-row names and avatars are read from this bean during binding.
     */
    public void setmQBCPlanuserlistbdBean(QBCPlanuserlistbdBean mQBCPlanuserlistbdBean) {
        this.mQBCPlanuserlistbdBean = mQBCPlanuserlistbdBean;
        notifyDataSetChanged();
    }

    /**
     * When non-null, left rows take their name label and avatar from this bean's service object
     * and its dialogue doctor list, overriding receiveName and the dialogue-member avatar.
     */
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;


    /**
     * sendHeadIcon is resolved through QBCFileUrlUtil.getUrl for right-row avatars;
     * receiveHeadIcon is overwritten on each getReceiveHeadIcon call and only holds that call's
     * result.
     */
    private String sendHeadIcon = "";
    private String receiveHeadIcon = "";
    private String receiveName = "";

    public String getReceiveName() {
        return receiveName;
    }

    /**
     * No redraw here; the new name is used only when a left row is next bound.
     */
    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getSendHeadIcon() {
        return sendHeadIcon;
    }

    /**
     * No redraw here; right rows pick up the new avatar on their next bind.
     */
    public void setSendHeadIcon(String sendHeadIcon) {
        this.sendHeadIcon = sendHeadIcon;
    }

    /**
     * Linear search of dialogueMembers for the member whose uid equals the message's userId,
     * returning that member's avatar. Returns an empty string for a null bean, a blank userId, a
     * null member list or no match. With duplicate uids the first one wins because of the break.
     */
    public String getReceiveHeadIcon(QBCChatbean bean) {
        receiveHeadIcon = "";
        if (bean == null || StringUtils.isBlank(bean.getUserId())||dialogueMembers==null) {
            return receiveHeadIcon;
        }

        for (int i = 0; i < dialogueMembers.size(); i++) {
            if (TextUtils.equals(bean.getUserId(), dialogueMembers.get(i).getUid())) {
                receiveHeadIcon = dialogueMembers.get(i).getAvatar();
                break;
            }
        }

        return receiveHeadIcon;
    }

    public List<QBCDialogueMembersBean> getDialogueMembers() {
        return dialogueMembers;
    }

    /**
     * Unlike setGouyaoBeans, this does not call notifyDataSetChanged, so rows already on screen
     * keep their old avatars until they are rebound.
     */
    public void setDialogueMembers(List<QBCDialogueMembersBean> dialogueMembers) {
        this.dialogueMembers = dialogueMembers;
    }

    /**
     * Timers keyed by int; created in the constructor, and within this adapter only
     * cancelAllTimers reads it.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Maps item types 8, 1 and 2 to their layouts; convert fully binds only types 1 and 2, while
     * type 8 rows get just the time and name steps.
     */
    public QBCChatAdapter(List<QBCChatbean> data) {
        super(data);
        addItemType(8, R.layout.qbc_activity_chat_item_noxiaoxi);
        addItemType(1, R.layout.qbc_activity_chat_item_left);
        addItemType(2, R.layout.qbc_activity_chat_item_right);
        // Keeps the list passed in; binding and the preview methods read rows through getData()
        // instead.
        mydata = data;
        countDownMap = new SparseArray<>();
    }

    List<QBCChatbean> mydata;


    /**
     * Binds one row in a fixed order. It parses the content, decides whether the time label shows,
     * sets the left-row name and returns early for type 8. For other rows it resets all cards,
     * registers child listeners, fills the card chosen by styleCode and lets convertLeft or
     * convertRight finish. Each stage sits in its own try block whose exception is swallowed, so a
     * failure inside the style block also skips the final left/right step.
     */
    @Override
    protected void convert(final CountDownHolder baseViewHolder, final QBCChatbean bean) {
        // mJSONObject stays null when the content is not JSON; content, fileurl and suoluefileurl
        // then keep the raw string, so a plain-text message still shows its text.
        JSONObject mJSONObject = null;
        final String msgId = bean.getId();
        String content = bean.getContent();
        String fileurl = bean.getContent();
        String suoluefileurl = bean.getContent();
        try {
            mJSONObject = new JSONObject(bean.getContent());
            if (mJSONObject.has("text")) {
                content = mJSONObject.getString("text");
            }
            // The duration is stored on the bean itself, where the voice branch below reads it.
            if (mJSONObject.has("duration")) {
                bean.mVoiceRecodeTime = mJSONObject.getString("duration");
            }

            // Local messages read localPath and coverName, remote ones remotePath and
            // remoteCoverPath; when a key is absent the raw content string stays in that variable.
            if (bean.isLocalImage()) {
                if (mJSONObject.has("localPath")) {
                    fileurl = mJSONObject.getString("localPath");//获取本地图片
                }
                if (mJSONObject.has("coverName")) {
                    suoluefileurl = mJSONObject.getString("coverName");//视频本地截图
                }

            } else {
                if (mJSONObject.has("remotePath")) {
                    fileurl = mJSONObject.getString("remotePath");
                }
                if (mJSONObject.has("remoteCoverPath")) {
                    suoluefileurl = mJSONObject.getString("remoteCoverPath");
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }


        try {

            // The time text is always written; only its visibility depends on the gap rule below.
            baseViewHolder.setText(R.id.tv_time, bean.replyTime);
            // The first row always shows its time. A row already flagged showtime keeps the flag.
            // Otherwise the row compares its replyTime with the previous row's: previous 10:00:00
            // and this one 10:00:40 gives 40000 ms, more than 30000, so it shows; at 10:00:20 the
            // gap is 20000 and it is hidden.
            if (baseViewHolder.getPosition() == 0) {
                getData().get(baseViewHolder.getPosition()).showtime = true;
            } else {
                // Once a row's flag is true it is never recomputed, so it stays true even if its
                // neighbours change later.
                if (getData().get(baseViewHolder.getPosition()).showtime) {
                    getData().get(baseViewHolder.getPosition()).showtime = true;
                } else {
                    // Both replyTime strings go through DateUtils.stringToDate; if either fails,
                    // the empty catch skips the setGone below and tv_time keeps the visibility the
                    // reused view already had.
                    long times1 = DateUtils.stringToDate(getData().get(baseViewHolder.getPosition()).replyTime).getTime();
                    long times2 = DateUtils.stringToDate(getData().get(baseViewHolder.getPosition() - 1).replyTime).getTime();
                    if ((times1 - times2) > 30000)
                        getData().get(baseViewHolder.getPosition()).showtime = true;
                    else
                        getData().get(baseViewHolder.getPosition()).showtime = false;
                }
            }


            // In BaseViewHolder, setGone with true makes the view visible and with false sets it
            // to GONE.
            baseViewHolder.setGone(R.id.tv_time, getData().get(baseViewHolder.getPosition()).showtime);
        } catch (Exception e1) {
        }

        //显示对方名称
        try {
            // Hidden first so a reused holder does not keep a name from another row; only left
            // rows with a plan bean show it again.
            baseViewHolder.setGone(R.id.chat_user_name, false);
            if (bean.getItemType() == 1) {
                try {
                    // The label starts as the service object name. If a dialogue doctor's doctorId
                    // contains the message's userId, it becomes "doctorName(label)". The test is a
                    // substring match, and the last matching doctor in the list wins.
                    if (mQBCPlanuserlistbdBean != null) {
                        String left_Name = mQBCPlanuserlistbdBean.getServiceObjectName();
                        for (int i = 0; i < mQBCPlanuserlistbdBean.getDialogueDoctorList().size(); i++) {
                            if (bean != null && mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getDoctorId().contains(bean.getUserId()))

                                left_Name = mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getDoctorName() + "(" + mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getLabel() + ")";
                        }
                        baseViewHolder.setText(R.id.chat_user_name, left_Name);
                        baseViewHolder.setGone(R.id.chat_user_name, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e1) {
        }

        // Type 8 rows, and any other type without a left or right layout, stop here.
        if (bean.getItemType() != 1 && bean.getItemType() != 2) {
            return;
        }

        try {
            // Every card is hidden before the style branches because holders are reused. Each
            // branch turns on only its own card, so a new card view must also be added to this
            // list.
            baseViewHolder.setGone(R.id.rl_xxyz, false);
            baseViewHolder.setGone(R.id.rl_jiankangxuanjiao, false);
            baseViewHolder.setGone(R.id.rl_jiankangwenjuan, false);
            baseViewHolder.setGone(R.id.rl_jiuzhenxinxi, false);
            baseViewHolder.setGone(R.id.rl_jiuzhenxinxi_yongyaozixu, false);
            baseViewHolder.setGone(R.id.rl_chufangdan, false);
            baseViewHolder.setGone(R.id.rl_wenzhenxiaojie, false);
            baseViewHolder.setGone(R.id.rl_jiankangtixing, false);
            baseViewHolder.setGone(R.id.ly_wjok, false);
            baseViewHolder.setGone(R.id.rl_jinruzhenshi, false);
            baseViewHolder.setGone(R.id.rl_gouyaoshenqing, false);
            baseViewHolder.setGone(R.id.rl_jiankangfangan, false);
            baseViewHolder.setGone(R.id.rl_shipinzhuangtai, false);
            baseViewHolder.setGone(R.id.rl_xiezuojianyi, false);
            baseViewHolder.setGone(R.id.rl_xiezuochufang, false);
            baseViewHolder.setGone(R.id.rl_weiyingyong, false);

            baseViewHolder.setGone(R.id.chongxinbianji, false);
            baseViewHolder.setGone(R.id.ly_content_yinyong, false);
//添加事件点击
            baseViewHolder.setVisible(R.id.iv_photo, true).setGone(R.id.rl_content, true).setGone(R.id.chakantishi, false).setGone(R.id.mVoiceRecodeTime, false)
                    .setGone(R.id.leftyuyin, false).setGone(R.id.rl_img, false).setGone(R.id.tv_content, false).setGone(R.id.rl_img_shipin, false).setGone(R.id.rl_bld, false)
                    .addOnClickListener(R.id.chongxinbianji).addOnClickListener(R.id.ly_content_yinyong)
                    .addOnLongClickListener(R.id.tv_content).addOnLongClickListener(R.id.iv_content).addOnLongClickListener(R.id.iv_content_shipin)
                    .addOnClickListener(R.id.rl_chufangdan).addOnLongClickListener(R.id.rl_chufangdan)
                    .addOnClickListener(R.id.rl_gouyaoshenqing).addOnLongClickListener(R.id.rl_gouyaoshenqing)
                    .addOnClickListener(R.id.rl_wenzhenxiaojie).addOnLongClickListener(R.id.rl_wenzhenxiaojie)
                    .addOnClickListener(R.id.rl_xiezuojianyi).addOnLongClickListener(R.id.rl_xiezuojianyi)
                    .addOnClickListener(R.id.rl_xiezuochufang).addOnLongClickListener(R.id.rl_xiezuochufang)
                    .addOnClickListener(R.id.rl_jiankangxuanjiao).addOnLongClickListener(R.id.rl_jiankangxuanjiao)
                    .addOnClickListener(R.id.rl_jiankangwenjuan).addOnLongClickListener(R.id.rl_jiankangwenjuan)
                    .addOnClickListener(R.id.rl_jiankangtixing).addOnLongClickListener(R.id.rl_jiankangtixing)
                    .addOnClickListener(R.id.rl_jiankangfangan).addOnLongClickListener(R.id.rl_jiankangfangan)
                    .addOnClickListener(R.id.rl_jinruzhenshi).addOnLongClickListener(R.id.rl_jinruzhenshi)
                    .addOnClickListener(R.id.ly_wjok).addOnLongClickListener(R.id.ly_wjok)
                    .addOnClickListener(R.id.tv_content).addOnClickListener(R.id.iv_content_shipin).addOnClickListener(R.id.iv_photo).addOnClickListener(R.id.iv_content)
                    .addOnClickListener(R.id.rl_jiuzhenxinxi).addOnLongClickListener(R.id.rl_jiuzhenxinxi)
                    .addOnClickListener(R.id.rl_jiuzhenxinxi_yongyaozixu).addOnLongClickListener(R.id.rl_jiuzhenxinxi_yongyaozixu)
                    .addOnClickListener(R.id.rl_bld).addOnLongClickListener(R.id.rl_bld)
                    .addOnClickListener(R.id.rl_weiyingyong).addOnLongClickListener(R.id.rl_weiyingyong);

            // Style "2" shows rl_img; a local image loads fileurl as it is, and a remote one is
            // first turned into a full url by QBCFileUrlUtil.getUrl.
            if (TextUtils.equals(bean.styleJo.styleCode, "2")) {
                baseViewHolder.setGone(R.id.rl_img, true);
                if (bean.isLocalImage()) {
                    String imgObj = fileurl;
                    QBCGlideUtils.loadChatImage(mContext,
                            imgObj,
                            (ImageView) baseViewHolder.getView(R.id.iv_content));
                } else {
                    final String imgObj = QBCFileUrlUtil.getUrl(fileurl);
                    QBCGlideUtils.loadChatImageWithListener(mContext,
                            imgObj,
                            (ImageView) baseViewHolder.getView(R.id.iv_content),
                            new QBCGlideUtils.MSG_CallBack() {
                                // Writes the string handed back by the loader into the content's
                                // remotePath and persists the content under msgId. If the content
                                // is not JSON the put is skipped by the catch, and the unchanged
                                // content is persisted.
                                @Override
                                public void onSuccess(String mString) {
                                    try {
                                        String oldContent = bean.getContent();
                                        JSONObject oldJSONObject = new JSONObject(oldContent);
                                        oldJSONObject.put("remotePath", mString);
                                        bean.setContent(oldJSONObject.toString());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    QBCImSingleBean.getInstance().setMsgUpdate(msgId, bean.getContent());
                                }
                            });
                }
            } else if (TextUtils.equals(bean.styleJo.styleCode, "4"))//视频消息
            {
                // Video rows show a cover image from suoluefileurl, which is coverName locally and
                // remoteCoverPath remotely; fileurl, the video path, is copied into a final local
                // so the callback can use it.
                baseViewHolder.setGone(R.id.rl_img_shipin, true);
                if (bean.isLocalImage()) {
                    String imgObj = suoluefileurl;
                    QBCGlideUtils.loadChatImage(mContext,
                            imgObj,
                            (ImageView) baseViewHolder.getView(R.id.iv_content_shipin));
                } else {
                    final String imgObj = QBCFileUrlUtil.getUrl(suoluefileurl);
                    final String finalFileurl = fileurl;
                    QBCGlideUtils.loadChatImageWithListener(mContext,
                            imgObj,
                            (ImageView) baseViewHolder.getView(R.id.iv_content_shipin),
                            new QBCGlideUtils.MSG_CallBack() {
                                // After the cover loads, remoteCoverPath is updated and saved.
                                // Then the video path, passed through getPreText with "?", is sent
                                // to file_transform, and its result is stored as remotePath and
                                // saved again. showErrorInfo does nothing, so a failed transform
                                // leaves the earlier saved content.
                                @Override
                                public void onSuccess(String mString) {
                                    try {
                                        String oldContent = bean.getContent();
                                        JSONObject oldJSONObject = new JSONObject(oldContent);
                                        oldJSONObject.put("remoteCoverPath", mString);
                                        bean.setContent(oldJSONObject.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    QBCImSingleBean.getInstance().setMsgUpdate(msgId, bean.getContent());
                                    String accessUrl = QBCGlideUtils.getPreText(finalFileurl, "?");
                                    QBCCosServiceCfg.instance(mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String s) {

                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {

                                            try {
                                                String oldContent = bean.getContent();
                                                JSONObject oldJSONObject = new JSONObject(oldContent);
                                                oldJSONObject.put("remotePath", o.toString());
                                                bean.setContent(oldJSONObject.toString());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                QBCImSingleBean.getInstance().setMsgUpdate(msgId, bean.getContent());
                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }
                                        }


                                    });


                                }
                            });
                }
            } else if (TextUtils.equals(bean.styleJo.styleCode, "3"))//语音消息
            {
                // The voice bubble holds only blank spaces, so its width comes from that text
                // while leftyuyin shows the voice icon over it.
                baseViewHolder.setText(R.id.tv_content, "                ");
                baseViewHolder.setGone(R.id.leftyuyin, true);
                baseViewHolder.setGone(R.id.tv_content, true);
                // Left rows use frame_anim2 or playback_left_icon_01 and right rows frame_anim or
                // playback_right_icon_01. While playing, the drawable is cast to AnimationDrawable
                // and started, so those two frame resources must be animation lists or the cast
                // throws.
                if (1 == bean.getItemType()) {
                    if (bean.playing) {
                        ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.frame_anim2);
                        ((AnimationDrawable) ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).getDrawable()).start();
                    } else {
                        ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.playback_left_icon_01);
                    }
                } else if (2 == bean.getItemType()) {
                    if (bean.playing) {
                        ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.frame_anim);
                        ((AnimationDrawable) ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).getDrawable()).start();
                    } else {
                        ((ImageView) baseViewHolder.getView(R.id.leftyuyin)).setImageResource(R.drawable.playback_right_icon_01);
                    }
                }
                // A blank duration hides the seconds label entirely.
                if (StringUtils.isBlank(bean.mVoiceRecodeTime)) {
                    baseViewHolder.setGone(R.id.mVoiceRecodeTime, false);
                } else {
                    baseViewHolder.setGone(R.id.mVoiceRecodeTime, true);
                    String mVoiceRecodeTime = QBCBeanUtil.getString(bean.mVoiceRecodeTime);

                    try {
                        // The duration is read as milliseconds and truncated to whole seconds:
                        // "4500" gives 4.5, shown as 4". A value that is not a number shows just
                        // its first character, so "9s" becomes 9".
                        double curms = Double.parseDouble(mVoiceRecodeTime);
                        double curshow_time = curms / 1000;
                        baseViewHolder.setText(R.id.mVoiceRecodeTime, ((int) curshow_time) + "\"");
                    } catch (Exception e) {
                        baseViewHolder.setText(R.id.mVoiceRecodeTime, mVoiceRecodeTime.substring(0, 1) + "\"");
                    }

                }
            } else if (TextUtils.equals(bean.styleJo.styleCode, "1"))//文本消息
            {
                // The quote block is hidden by default and shown only when extendContent parses
                // into a message whose own content is JSON.
                baseViewHolder.setGone(R.id.ly_content_yinyong, false);
                String extendContent = "";
                if (mJSONObject != null && mJSONObject.has("extendContent")) {
                    try {
                        extendContent = mJSONObject.getString("extendContent");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                if (!StringUtils.isBlank(extendContent)) {
                    try {

                        // extendContent holds a serialized QBCMessageListBean; its content is
                        // parsed a second time and only its text key is shown. Any failure in this
                        // chain leaves the quote hidden.
                        QBCMessageListBean curQBCMessageListBean = GsonUtils.getGson().fromJson(extendContent, QBCMessageListBean.class);

                        String text_yinyong = "";
                        String type_yinyong = "" + curQBCMessageListBean.getType();
                        JSONObject mJSONObject_yinyong = new JSONObject(curQBCMessageListBean.getContent());

                        if (mJSONObject_yinyong.has("text")) {
                            text_yinyong = mJSONObject_yinyong.getString("text");
                        }
                        baseViewHolder.setText(R.id.tv_content_yinyong, text_yinyong);
                        baseViewHolder.setGone(R.id.ly_content_yinyong, true);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                //获取表情的SpannableString
                SpannableStringBuilder spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, content);

                // Left rows get plain emoji text; right rows additionally get keyword links.
                switch (bean.getItemType()) {
                    case 1:
                        baseViewHolder.setText(R.id.tv_content, spannableString);
                        break;
                    case 2:
                        try {
                            // For each keyword found in content, its first occurrence in the
                            // builder is linked, coloured blue and followed by an inserted space
                            // carrying a 16dp cart image. In "ab XY cd" with keyword "XY", the
                            // span covers 3 to 5, a space is inserted at 5 and the image spans 5
                            // to 6. Later keywords are searched again in the updated text, so
                            // earlier insertions do not misplace them.
                            if (null != gouyaoBeans && gouyaoBeans.size() > 0) {
                                for (int i = 0; i < gouyaoBeans.size(); i++) {
                                    final int finalI = i;
                                    if (content.contains(gouyaoBeans.get(finalI).getText())) {
                                        ClickableSpan span1 = new ClickableSpan() {
                                            // Opens the keyword's url through gosmallapp on the
                                            // WinXinPay class matching the app type, QBC_PT or
                                            // QBC_NP; other app types do nothing. finalI is
                                            // captured so each span reads its own entry.
                                            @Override
                                            public void onClick(View widget) {
                                                Map<String, String> mMap = new HashMap<>();

                                                String url = gouyaoBeans.get(finalI).getUrl();
                                                if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PT)) {
                                                    new WinXinPay(mContext).gosmallapp("1", url, mContext);
                                                }
                                                if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_NP)) {
                                                    new com.ak.zjjk.zjjkqbc_np.wxapi.WinXinPay(mContext).gosmallapp("1", url, mContext);
                                                }

                                            }

                                            // Keeps the default link drawing but turns the
                                            // underline off.
                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                super.updateDrawState(ds);
                                                //设置是否显示下划线
                                                ds.setUnderlineText(false);
                                            }
                                        };

                                        // indexOf runs on the builder's text while the contains
                                        // check used content. If the keyword is absent from the
                                        // builder, indexOf gives -1, setSpan throws and the catch
                                        // shows the emoji text without links.
                                        int length = spannableString.toString().indexOf(gouyaoBeans.get(finalI).getText()) + gouyaoBeans.get(finalI).getText().length();
                                        spannableString.setSpan(span1, spannableString.toString().indexOf(gouyaoBeans.get(finalI).getText()), length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), spannableString.toString().indexOf(gouyaoBeans.get(finalI).getText()), length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                        Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.qbc_icon_gouwuche);
                                        rightDrawable.setBounds(0, 0, ScreenUtils.dip2px(16), ScreenUtils.dip2px(16));
                                        ImageSpan imageSpan = new ImageSpan(rightDrawable);
                                        String text = " ";
                                        spannableString.insert(length, text);
                                        spannableString.setSpan(imageSpan, length, length + text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    }
                                }
                            }


                            baseViewHolder.setText(R.id.tv_content, spannableString);
                            TextView neirong = baseViewHolder.getView(R.id.tv_content);
                            // LinkMovementMethod is what delivers taps to the ClickableSpan; the
                            // transparent highlight colour hides the press highlight.
                            neirong.setMovementMethod(LinkMovementMethod.getInstance());
                            neirong.setHighlightColor(Color.TRANSPARENT);
                        } catch (Exception e) {
                            baseViewHolder.setText(R.id.tv_content, spannableString);
                        }
                        break;
                }

                // Both item-type cases end with tv_content shown.
                baseViewHolder.setGone(R.id.tv_content, true);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "27"))
            {
                // Style "27" fills rl_jiuzhenxinxi from patient and illness fields; style "36"
                // below does the same work into the views ending in _yongyaozixu.
                baseViewHolder.setGone(R.id.rl_jiuzhenxinxi, true);
                String chatpatientAge = "";
                String chatpatientName = "";
                String chatpatientGender = "";
                String chatillnessDescribe = "";
                String applyTime = "";
                String chatillnessImage = "";
                int chatillnessImagenum = 0;
                // The photo count is the number of comma-separated parts, so "a,b,c" gives 3. A
                // blank string still splits into one part, so the count is reset to 0.
                if (mJSONObject.has("illnessImage")) {
                    try {
                        chatillnessImage = mJSONObject.getString("illnessImage");
                        String[] split = chatillnessImage.split(",");
                        chatillnessImagenum = split.length;
                        if (StringUtils.isBlank(chatillnessImage))
                            chatillnessImagenum = 0;
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                // From here on, branches call mJSONObject directly, so they need the content to
                // have parsed as JSON; otherwise the resulting exception ends the style block for
                // this row.
                if (mJSONObject.has("patientAge")) {
                    chatpatientAge = mJSONObject.getString("patientAge");
                }
                if (mJSONObject.has("patientName")) {
                    chatpatientName = mJSONObject.getString("patientName");
                }
                if (mJSONObject.has("patientGender")) {
                    chatpatientGender = mJSONObject.getString("patientGender");
                }
                if (mJSONObject.has("illnessDescribe")) {
                    chatillnessDescribe = mJSONObject.getString("illnessDescribe");
                }
                if (mJSONObject.has("applyTime")) {
                    applyTime = mJSONObject.getString("applyTime");
                    // A longer applyTime keeps only its first ten characters.
                    if (applyTime.length() > 10) {
                        applyTime = applyTime.substring(0, 10);
                    }
                }
                baseViewHolder.setText(R.id.jiuzhenxinxi_zhengzhaung, "症状描述:" + chatillnessDescribe);
                baseViewHolder.setText(R.id.jiuzhenxinxi_name, "患者:" + chatpatientName);
                // Sex and age text come from QBCUserUtil conversions of the raw fields, joined by
                // one space.
                baseViewHolder.setText(R.id.jiuzhenxinxi_sex_age, QBCUserUtil.getsex(chatpatientGender) + " " + QBCUserUtil.getage(chatpatientAge));
                baseViewHolder.setText(R.id.jiuzhenxinxi_num, "照片" + chatillnessImagenum + "张");
                baseViewHolder.setText(R.id.jiuzhenxinxi_time, applyTime);


            } else if (TextUtils.equals(bean.styleJo.styleCode, "36"))
            {
                baseViewHolder.setGone(R.id.rl_jiuzhenxinxi_yongyaozixu, true);
                String chatpatientAge = "";
                String chatpatientName = "";
                String chatpatientGender = "";
                String chatillnessDescribe = "";
                String applyTime = "";
                String chatillnessImage = "";
                int chatillnessImagenum = 0;
                // Same photo-count rule as style "27": comma-separated parts, with a blank string
                // counted as 0.
                if (mJSONObject.has("illnessImage")) {
                    try {
                        chatillnessImage = mJSONObject.getString("illnessImage");
                        String[] split = chatillnessImage.split(",");
                        chatillnessImagenum = split.length;
                        if (StringUtils.isBlank(chatillnessImage))
                            chatillnessImagenum = 0;
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                if (mJSONObject.has("patientAge")) {
                    chatpatientAge = mJSONObject.getString("patientAge");
                }
                if (mJSONObject.has("patientName")) {
                    chatpatientName = mJSONObject.getString("patientName");
                }
                if (mJSONObject.has("patientGender")) {
                    chatpatientGender = mJSONObject.getString("patientGender");
                }
                if (mJSONObject.has("illnessDescribe")) {
                    chatillnessDescribe = mJSONObject.getString("illnessDescribe");
                }
                // Same ten-character cut as in style "27".
                if (mJSONObject.has("applyTime")) {
                    applyTime = mJSONObject.getString("applyTime");
                    if (applyTime.length() > 10) {
                        applyTime = applyTime.substring(0, 10);
                    }
                }
                baseViewHolder.setText(R.id.jiuzhenxinxi_zhengzhaung_yongyaozixu, "症状描述:" + chatillnessDescribe);
                baseViewHolder.setText(R.id.jiuzhenxinxi_name_yongyaozixu, "患者:" + chatpatientName);
                baseViewHolder.setText(R.id.jiuzhenxinxi_sex_age_yongyaozixu, QBCUserUtil.getsex(chatpatientGender) + " " + QBCUserUtil.getage(chatpatientAge));
                baseViewHolder.setText(R.id.jiuzhenxinxi_num_yongyaozixu, "照片" + chatillnessImagenum + "张");
                baseViewHolder.setText(R.id.jiuzhenxinxi_time_yongyaozixu, applyTime);


            } else if (TextUtils.equals(bean.styleJo.styleCode, "7"))//提示消息
            {
                // Tip rows show their emoji text in liaotiantishixinxi in place of the bubble; the
                // final item-type switch keeps that choice for styleCode "7".
                baseViewHolder.setGone(R.id.chakantishi, true);
                baseViewHolder.setGone(R.id.rl_content, false);
                //获取表情的SpannableString
                SpannableStringBuilder spannableString = EmojiConversionUtils.INSTANCE.getExpressionString(mContext, content);
                baseViewHolder.setText(R.id.liaotiantishixinxi, spannableString);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "26"))
            {
                // Style "26" fills the rl_chufangdan card; uiType chooses the title, left icon,
                // badge and background.
                baseViewHolder.setGone(R.id.rl_chufangdan, true);
                String chatpatientAge = "";
                String chatpatientName = "";
                String chatpatientGender = "";
                String chaticd10Name = "";
                String recipeId = "";
                String uiType = "";
                if (mJSONObject.has("recipeId")) {
                    recipeId = mJSONObject.getString("recipeId");
                }
                if (mJSONObject.has("patientAge")) {
                    chatpatientAge = mJSONObject.getString("patientAge");
                }
                if (mJSONObject.has("patientName")) {
                    chatpatientName = mJSONObject.getString("patientName");
                }
                if (mJSONObject.has("patientGender")) {
                    chatpatientGender = mJSONObject.getString("patientGender");
                }
                if (mJSONObject.has("icd10Name")) {
                    chaticd10Name = mJSONObject.getString("icd10Name");
                }
                if (mJSONObject.has("uiType")) {
                    uiType = mJSONObject.getString("uiType");
                }


                TextView chufangdan_tv = (TextView) baseViewHolder.getView(R.id.chufangdan_tv);
                // The badge is hidden and the background reset before the uiType checks, because
                // only some values set them and a reused holder would otherwise keep the previous
                // row's look.
                baseViewHolder.setGone(R.id.chufang_type_icon, false);
                AutoLinearLayout chufangdan_bg = (AutoLinearLayout) baseViewHolder.getView(R.id.chufangdan_bg);
                chufangdan_bg.setBackground(mContext.getResources().getDrawable(R.drawable.dialogue_right_chufangdan));
                // uiType "0" and "1" both set the title 处方单, one with the icon_im_zybq badge and
                // one with icon_im_xybq. "2" sets 检查单 and its own background, "3" sets 检验单 with no
                // badge. Any other uiType leaves the title text the reused view already had.
                if (uiType.equals("0")) {
                    chufangdan_tv.setText("处方单");
                    Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_cfd);
                    chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    baseViewHolder.setGone(R.id.chufang_type_icon, true);
                    baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.icon_im_zybq);
                }
                if (uiType.equals("1")) {
                    Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_cfd);
                    chufangdan_tv.setText("处方单");
                    chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    baseViewHolder.setGone(R.id.chufang_type_icon, true);
                    baseViewHolder.setImageResource(R.id.chufang_type_icon, R.mipmap.icon_im_xybq);

                }

                if (uiType.equals("2")) {
                    chufangdan_tv.setText("检查单");
                    Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_jianchadan);
                    chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    chufangdan_bg.setBackground(mContext.getResources().getDrawable(R.drawable.dialogue_right_jianchadan));
                }
                if (uiType.equals("3")) {
                    chufangdan_tv.setText("检验单");
                    Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.qbcchat_icon_im_jianyandan);
                    chufangdan_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                }


                // The diagnosis comes from icd10Name here, while style "44" reads icdName.
                baseViewHolder.setText(R.id.chufangdan_zhenduan, "诊断:" + chaticd10Name);
                baseViewHolder.setText(R.id.chufangdan_huanzhe, "患者:" + chatpatientName);
                baseViewHolder.setText(R.id.chufangdan_huanzhe_2, QBCUserUtil.getsex(chatpatientGender) + " " + QBCUserUtil.getage(chatpatientAge));

            } else if (TextUtils.equals(bean.styleJo.styleCode, "35"))
            {
                // Style "35" parses the whole content with Gson into QBCGYSQBean and inflates one
                // row per drug.
                baseViewHolder.setGone(R.id.rl_gouyaoshenqing, true);

                String datajson = bean.getContent();

                if (!StringUtils.isBlank(datajson)) {
                    try {

                        QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(datajson, QBCGYSQBean.class);
                        AutoLinearLayout gouyaoshenqing_contently = (AutoLinearLayout) baseViewHolder.getView(R.id.gouyaoshenqing_contently);
                        // Child rows are removed first because a reused holder still contains the
                        // previous message's drug rows.
                        gouyaoshenqing_contently.removeAllViews();
                        for (int i = 0; i < mQBCGYSQBean.getData().getDrugList().size(); i++) {
                            QBCGYSQBean.DataBean.DrugListBean drugListBean = mQBCGYSQBean.getData().getDrugList().get(i);
                            View mgouyaoView = View.inflate(mContext, R.layout.qbc_item_chat_gouyao_yaopin, null);
                            TextView yaopin_name = (TextView) mgouyaoView.findViewById(R.id.yaopin_name);
                            TextView yaopin_data = (TextView) mgouyaoView.findViewById(R.id.yaopin_data);
                            yaopin_name.setText(drugListBean.getDrugName() + "(" + drugListBean.getItemSpec() + ")");
                            // Each drug line shows usage name, dosage with unit per dose,
                            // frequency and day count, separated by runs of spaces.
                            yaopin_data.setText(drugListBean.getUsageName() + "     " + drugListBean.getDrugDosage() + drugListBean.getDrugDosageUnit() + "/次    " + drugListBean.getFrequency() + "    用药" + drugListBean.getDayCount() + "天");
                            gouyaoshenqing_contently.addView(mgouyaoView);
                        }
                        // The diagnosis falls back to "--" when blank. Any exception in this block
                        // is dropped silently, keeping whatever was already drawn.
                        String zhuzhenduan_Str = "--";
                        if (!StringUtils.isBlank(QBCBeanUtil.getString(mQBCGYSQBean.getData().getIcdName())))
                            zhuzhenduan_Str = QBCBeanUtil.getString(mQBCGYSQBean.getData().getIcdName());
                        baseViewHolder.setText(R.id.gouyaoshenqing_zhuzhenduan, "主诊断:" + zhuzhenduan_Str);
                        baseViewHolder.setText(R.id.gouyaoshenqing_kaidanshijian, "开单时间:" + QBCBeanUtil.getString(mQBCGYSQBean.getData().getRecipeTime()));
                    } catch (Exception e) {
                    }


                }


            } else if (TextUtils.equals(bean.styleJo.styleCode, "33"))
            {
                // Style "33" makes the avatar invisible, which keeps its space, and hides the name
                // label that the earlier step may have shown.
                baseViewHolder.setGone(R.id.rl_jinruzhenshi, true);
                baseViewHolder.setVisible(R.id.iv_photo, false);
                baseViewHolder.setGone(R.id.chat_user_name, false);

                String doctorDesc = "";
                String doctorName = "";
                String patientName = "";

                if (mJSONObject.has("doctorDesc")) {
                    doctorDesc = mJSONObject.getString("doctorDesc");
                }
                if (mJSONObject.has("doctorName")) {
                    doctorName = mJSONObject.getString("doctorName");
                }
                if (mJSONObject.has("patientName")) {
                    patientName = mJSONObject.getString("patientName");
                }
                // U+2000 characters spread out the three-character label.
                baseViewHolder.setText(R.id.jinruzhenshi_huanzhe, "就\u2000诊\u2000人:" + patientName);
                baseViewHolder.setText(R.id.jinruzhenshi_yisheng, "医生信息:" + doctorName + " " + doctorDesc + " ");
            } else if (TextUtils.equals(bean.styleJo.styleCode, "25"))
            {
                // Style "25" only shows its card; no content fields are read.
                baseViewHolder.setGone(R.id.rl_wenzhenxiaojie, true);

            } else if (TextUtils.equals(bean.styleJo.styleCode, "45"))
            {
                // Style "45" shows the message's title and content keys.
                baseViewHolder.setGone(R.id.rl_xxyz, true);
                String title = "";
                String xxyycontent = "";
                if (mJSONObject.has("content")) {
                    xxyycontent = mJSONObject.getString("content");
                }
                if (mJSONObject.has("title")) {
                    title = mJSONObject.getString("title");
                }
                baseViewHolder.setText(R.id.xxyy_tv1, title);
                baseViewHolder.setText(R.id.xxyy_tv2, xxyycontent);

            } else if (TextUtils.equals(bean.styleJo.styleCode, "28"))
            {
                // Style "28" shows only schemeName.
                baseViewHolder.setGone(R.id.rl_jiankangfangan, true);
                String schemeName = "";
                if (mJSONObject.has("schemeName")) {
                    schemeName = mJSONObject.getString("schemeName");
                }
                baseViewHolder.setText(R.id.chatfangan_name, schemeName);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "34"))
            {
                // The alertDetails key fills the reminder body.
                baseViewHolder.setGone(R.id.rl_jiankangtixing, true);
                String alertName = "";
                String alertDetials = "";
                if (mJSONObject.has("alertName")) {
                    alertName = mJSONObject.getString("alertName");
                }
                if (mJSONObject.has("alertDetails")) {
                    alertDetials = mJSONObject.getString("alertDetails");
                }
                baseViewHolder.setText(R.id.tixing_title, alertName);
                baseViewHolder.setText(R.id.tixing_content, alertDetials);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "31"))
            {
                // For style "31", only title and detail reach the card.
                String id = "";
                String eduMessagesReceiverId = "";
                String title = "";
                String detail = "";
                if (mJSONObject.has("id")) {
                    id = mJSONObject.getString("id");
                }
                if (mJSONObject.has("eduMessagesReceiverId")) {
                    eduMessagesReceiverId = mJSONObject.getString("eduMessagesReceiverId");
                }
                if (mJSONObject.has("title")) {
                    title = mJSONObject.getString("title");
                }
                if (mJSONObject.has("detail")) {
                    detail = mJSONObject.getString("detail");
                }
                baseViewHolder.setGone(R.id.rl_jiankangwenjuan, true);
                baseViewHolder.setText(R.id.wenjuan_title, title);
                baseViewHolder.setText(R.id.wenjuan_content, detail);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "32"))
            {
                String id = "";
                String title = "";
                if (mJSONObject.has("id")) {
                    id = mJSONObject.getString("id");
                }
                if (mJSONObject.has("title")) {
                    title = mJSONObject.getString("title");
                }
                // The title is wrapped in brackets before fixed text: title "T" shows as
                // "[T]已填写完毕".
                baseViewHolder.setGone(R.id.ly_wjok, true);
                baseViewHolder.setText(R.id.wenjuanok_title, "[" + title + "]已填写完毕");
            } else if (TextUtils.equals(bean.styleJo.styleCode, "30"))
            {
                String id = "";
                String title = "";
                String titleIcon = "";
                String video = "";
                String summary = "";
                // uiType defaults to "0" when the key is absent. "0" hides the image area, "2"
                // shows it with a play mark, and "1" or any other value shows it without one.
                String uiType = "0";
                if (mJSONObject.has("id")) {
                    id = mJSONObject.getString("id");
                }
                if (mJSONObject.has("title")) {
                    title = mJSONObject.getString("title");
                }
                if (mJSONObject.has("titleIcon")) {
                    titleIcon = mJSONObject.getString("titleIcon");
                }
                if (mJSONObject.has("video")) {
                    video = mJSONObject.getString("video");
                }
                if (mJSONObject.has("summary")) {
                    summary = mJSONObject.getString("summary");
                }
                if (mJSONObject.has("uiType")) {
                    uiType = mJSONObject.getString("uiType");
                }
                baseViewHolder.setGone(R.id.rl_jiankangxuanjiao, true);

                String imgObj = "";

                //uiType 0纯文本 1图文 2视频
                if (uiType.equals("0")) {
                    baseViewHolder.setGone(R.id.xuanjiao_ly, false);

                } else if (uiType.equals("1")) {
                    imgObj = titleIcon;
                    baseViewHolder.setGone(R.id.xuanjiao_ly, true);
                    baseViewHolder.setGone(R.id.xuanjiao_play, false);
                } else if (uiType.equals("2")) {
                    imgObj = titleIcon;
                    baseViewHolder.setGone(R.id.xuanjiao_ly, true);
                    baseViewHolder.setGone(R.id.xuanjiao_play, true);
                } else {
                    imgObj = titleIcon;
                    baseViewHolder.setGone(R.id.xuanjiao_ly, true);
                    baseViewHolder.setGone(R.id.xuanjiao_play, false);
                }
                baseViewHolder.setText(R.id.xuanjiao_title, title);
                baseViewHolder.setGone(R.id.xuanjiao_tips, true);
                baseViewHolder.setText(R.id.xuanjiao_tips, "摘要:" + summary);

                // The loader always receives uiType; for "0", imgObj is still an empty string.
                QBCGlideUtils.loadRoundCircleImage_zhenwei(mContext,
                        imgObj,
                        (ImageView) baseViewHolder.getView(R.id.xuanjiao_iv),
                        uiType);

            } else if (TextUtils.equals(bean.styleJo.styleCode, "41"))
            {
                // Style "41" uses the voice icon when type is "1"; otherwise it uses
                // qbccall_viedo_left for item type 2 and qbccall_viedo_right for any other type.
                baseViewHolder.setGone(R.id.rl_shipinzhuangtai, true);
                String videoName = "";
                String totalTime = "";
                String type = "";

                if (mJSONObject.has("videoName")) {
                    videoName = mJSONObject.getString("videoName");
                }
                if (mJSONObject.has("type")) {
                    type = mJSONObject.getString("type");
                }
                if (mJSONObject.has("totalTime")) {
                    totalTime = mJSONObject.getString("totalTime");
                    // A blank totalTime is replaced with an empty string.
                    if (StringUtils.isBlank(totalTime))
                        totalTime = "";
                }

                if (type.equals("1")) {
                    baseViewHolder.setImageResource(R.id.qbc_shipinyuyiniv, R.mipmap.qbccall_voice_left);
                } else {
                    if (2 == bean.getItemType()) {
                        baseViewHolder.setImageResource(R.id.qbc_shipinyuyiniv, R.mipmap.qbccall_viedo_left);
                    } else {
                        baseViewHolder.setImageResource(R.id.qbc_shipinyuyiniv, R.mipmap.qbccall_viedo_right);

                    }
                }

                // totalTime is appended straight after videoName with no separator.
                baseViewHolder.setText(R.id.tv_shipinzhuangtai, videoName + totalTime);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "42"))
            {
                // Styles "42" and "43" only show their fixed cards.
                baseViewHolder.setGone(R.id.rl_xiezuojianyi, true);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "43"))
            {
                baseViewHolder.setGone(R.id.rl_xiezuochufang, true);
            } else if (TextUtils.equals(bean.styleJo.styleCode, "44"))
            {
                // Style "44" fills rl_bld with patient fields and the diagnosis from icdName.
                baseViewHolder.setGone(R.id.rl_bld, true);
                String chatpatientAge = "";
                String chatpatientName = "";
                String chatpatientGender = "";
                String chaticd10Name = "";


                if (mJSONObject.has("patientAge")) {
                    chatpatientAge = mJSONObject.getString("patientAge");
                }
                if (mJSONObject.has("patientName")) {
                    chatpatientName = mJSONObject.getString("patientName");
                }
                if (mJSONObject.has("patientGender")) {
                    chatpatientGender = mJSONObject.getString("patientGender");
                }
                if (mJSONObject.has("icdName")) {
                    chaticd10Name = mJSONObject.getString("icdName");
                }


                baseViewHolder.setText(R.id.bld_tv1, "患者:" + chatpatientName);
                baseViewHolder.setText(R.id.bld_tv2, QBCUserUtil.getsex(chatpatientGender) + " " + QBCUserUtil.getage(chatpatientAge));
                baseViewHolder.setText(R.id.bld_tv3, "诊断:" + chaticd10Name);


            } else if (TextUtils.equals(bean.styleJo.styleCode, "51"))
            {
                // Style "51" clears six text views first so a field absent from this message does
                // not show a value left from a reused row.
                baseViewHolder.setGone(R.id.rl_weiyingyong, true);
                String appName = "";
                String alias = "";
                String code = "";
                String icon = "";
                String notice = "";
                String extend = "";
                String condition = "";

                baseViewHolder.setText(R.id.weiyingyong_yisheng_name, "");
                baseViewHolder.setText(R.id.weiyingyong_yisheng_yiyuan, "");
                baseViewHolder.setText(R.id.weiyingyong_yisheng_zhicheng, "");

                baseViewHolder.setText(R.id.weiyingyong_name, "");
                baseViewHolder.setText(R.id.weiyingyong_tips, "");
                baseViewHolder.setText(R.id.weiyingyong_keshi_name, "");


                if (mJSONObject.has("appName")) {
                    appName = mJSONObject.getString("appName");
                }
                if (mJSONObject.has("alias")) {
                    alias = mJSONObject.getString("alias");
                }
                if (mJSONObject.has("code")) {
                    code = mJSONObject.getString("code");
                }
                if (mJSONObject.has("icon")) {
                    icon = mJSONObject.getString("icon");
                }
                if (mJSONObject.has("notice")) {
                    notice = mJSONObject.getString("notice");
                }
                if (mJSONObject.has("extend")) {
                    extend = mJSONObject.getString("extend");
                }
                if (mJSONObject.has("condition")) {
                    condition = mJSONObject.getString("condition");
                }
                // Both blocks are hidden, then exactly one is shown again depending on code.
                baseViewHolder.setGone(R.id.weiyingyong_keshily, false);
                baseViewHolder.setGone(R.id.weiyingyong_yishengly, false);

                // GH_003, FZ_002 and FZ_003 show the doctor block and hide the keshi block.
                if (code.equals("GH_003")||code.equals("FZ_002")||code.equals("FZ_003")) {

                    baseViewHolder.setGone(R.id.weiyingyong_keshily, false);
                    baseViewHolder.setGone(R.id.weiyingyong_yishengly, true);
                    if (code.equals("GH_003")) {
                        String yisheng_icon = "";
                        String yisheng_name = "";
                        String yisheng_zhicheng = "";
                        String yisheng_yiyuan = "";
                        String yisheng_gender = "";
                        // extend must be JSON text. Each key's presence is tested by a substring
                        // search of the raw extend string, not with JSONObject.has.
                        JSONObject extendJSONObject = new JSONObject(extend);
                        if (extend.contains("avatar"))
                            yisheng_icon = extendJSONObject.getString("avatar");
                        if (extend.contains("gender"))
                            yisheng_gender = extendJSONObject.getString("gender");
                        if (extend.contains("staffName"))

                            yisheng_name = extendJSONObject.getString("staffName");
                        if (extend.contains("titleName"))
                            yisheng_zhicheng = extendJSONObject.getString("titleName");
                        // The hospital line is "orgName | deptName": org "A" and dept "B" give "A
                        // | B"; only dept gives "B"; only org gives "A | ".
                        if (extend.contains("orgName"))
                            yisheng_yiyuan = extendJSONObject.getString("orgName") + " | ";
                        if (extend.contains("deptName"))
                            yisheng_yiyuan = yisheng_yiyuan + extendJSONObject.getString("deptName");


                        baseViewHolder.setText(R.id.weiyingyong_yisheng_name, yisheng_name);
                        baseViewHolder.setText(R.id.weiyingyong_yisheng_yiyuan, yisheng_yiyuan);
                        baseViewHolder.setText(R.id.weiyingyong_yisheng_zhicheng, yisheng_zhicheng);
                        // Gender "2" loads the women placeholder and anything else the man
                        // placeholder. A non-blank avatar is then loaded as a circle over it.
                        if (yisheng_gender.equals("2")) {
                            QBCGlideUtils.loadImage(mContext,
                                    R.mipmap.icon_doc_women,
                                    (ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon));
                        } else {
                            QBCGlideUtils.loadImage(mContext,
                                    R.mipmap.icon_doc_man,
                                    (ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon));
                        }

                        if (StringUtils.isBlank(yisheng_icon)) {

                        } else {
                            QBCGlideUtils.loadCircleImage(mContext,
                                    yisheng_icon,
                                    (ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon));
                        }

                    } else {


                        // FZ_002 and FZ_003 also write raw extend into weiyingyong_keshi_name,
                        // which sits inside the hidden keshi block; the doctor fields are then
                        // filled exactly as for GH_003.
                        baseViewHolder.setText(R.id.weiyingyong_keshi_name, extend);



                        String yisheng_icon = "";
                        String yisheng_name = "";
                        String yisheng_zhicheng = "";
                        String yisheng_yiyuan = "";
                        String yisheng_gender = "";
                        JSONObject extendJSONObject = new JSONObject(extend);
                        if (extend.contains("avatar"))
                            yisheng_icon = extendJSONObject.getString("avatar");
                        if (extend.contains("gender"))
                            yisheng_gender = extendJSONObject.getString("gender");
                        if (extend.contains("staffName"))

                            yisheng_name = extendJSONObject.getString("staffName");
                        if (extend.contains("titleName"))
                            yisheng_zhicheng = extendJSONObject.getString("titleName");
                        if (extend.contains("orgName"))
                            yisheng_yiyuan = extendJSONObject.getString("orgName") + " | ";
                        if (extend.contains("deptName"))
                            yisheng_yiyuan = yisheng_yiyuan + extendJSONObject.getString("deptName");

                        baseViewHolder.setText(R.id.weiyingyong_yisheng_name, yisheng_name);
                        baseViewHolder.setText(R.id.weiyingyong_yisheng_yiyuan, yisheng_yiyuan);
                        baseViewHolder.setText(R.id.weiyingyong_yisheng_zhicheng, yisheng_zhicheng);
                        if (yisheng_gender.equals("2")) {
                            QBCGlideUtils.loadImage(mContext,
                                    R.mipmap.icon_doc_women,
                                    (ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon));
                        } else {
                            QBCGlideUtils.loadImage(mContext,
                                    R.mipmap.icon_doc_man,
                                    (ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon));
                        }

                        if (StringUtils.isBlank(yisheng_icon)) {

                        } else {
                            QBCGlideUtils.loadCircleImage(mContext,
                                    yisheng_icon,
                                    (ImageView) baseViewHolder.getView(R.id.weiyingyong_yisheng_icon));
                        }
                    }

                } else if (code.equals("GH_002")) {
                    // GH_002 shows the keshi block with the message's icon and the deptName taken
                    // from extend.
                    String deptName = "";
                    JSONObject extendJSONObject = new JSONObject(extend);
                    if (extend.contains("deptName"))
                        deptName = extendJSONObject.getString("deptName");
                    baseViewHolder.setGone(R.id.weiyingyong_keshily, true);
                    baseViewHolder.setGone(R.id.weiyingyong_yishengly, false);

                    QBCGlideUtils.loadImage(mContext,
                            icon,
                            (ImageView) baseViewHolder.getView(R.id.weiyingyong_keshi_icon));
                    baseViewHolder.setText(R.id.weiyingyong_keshi_name, deptName);

                } else {
                    // All other codes show the keshi block with the message's icon and its alias
                    // as the name.
                    baseViewHolder.setGone(R.id.weiyingyong_keshily, true);
                    baseViewHolder.setGone(R.id.weiyingyong_yishengly, false);

                    QBCGlideUtils.loadImage(mContext,
                            icon,
                            (ImageView) baseViewHolder.getView(R.id.weiyingyong_keshi_icon));
                    baseViewHolder.setText(R.id.weiyingyong_keshi_name, alias);

                }
                baseViewHolder.setText(R.id.weiyingyong_name, appName);
                baseViewHolder.setText(R.id.weiyingyong_tips, notice);


                // Logs the raw extend text at error level on every bind of a "51" row.
                Log.e("convert: ", extend);
            }

            // Runs after the style block, so recall state overrides any rl_content and chakantishi
            // visibility a style branch set.
            switch (bean.getItemType()) {
                case 1:
                    convertLeft(baseViewHolder, bean);

                    // A recalled message (dStatus 1) or a tip row shows chakantishi in place of
                    // the bubble.
                    if (bean.dStatus == 1 || TextUtils.equals(bean.styleJo.styleCode, "7")) {
                        baseViewHolder.setGone(R.id.rl_content, false);
                        baseViewHolder.setGone(R.id.chakantishi, true);
                    } else {
                        baseViewHolder.setGone(R.id.rl_content, true);
                        baseViewHolder.setGone(R.id.chakantishi, false);
                    }
                    // For recalled left rows the tip text is replaced with the fixed recall
                    // notice.
                    if (bean.dStatus == 1) {
                        baseViewHolder.setText(R.id.liaotiantishixinxi, "对方撤回了一条消息");
                    }
                    break;
                case 2:
                    convertRight(baseViewHolder, bean);
                    if (bean.dStatus == 1 || TextUtils.equals(bean.styleJo.styleCode, "7")) {
                        baseViewHolder.setGone(R.id.rl_content, false);
                        baseViewHolder.setGone(R.id.chakantishi, true);
                    } else {
                        baseViewHolder.setGone(R.id.rl_content, true);
                        baseViewHolder.setGone(R.id.chakantishi, false);
                    }
                    if (bean.dStatus == 1) {
                        // Milliseconds since the message's timestamp, which must be in the same
                        // unit as getCurrentTimeInLong. chongxinbianji, hidden at the top of
                        // convert, appears only for recalled text messages younger than 3*60*1000
                        // = 180000 ms: 120000 shows it, 200000 does not.
                        long l = DateUtils.getCurrentTimeInLong() - bean.timestamp;
                        baseViewHolder.setText(R.id.liaotiantishixinxi, "您撤回了一条消息");
                        if (TextUtils.equals(bean.styleJo.styleCode, "1") && l < 3*60*1000) {
                            baseViewHolder.setGone(R.id.chongxinbianji, true);
                        }
                    }
                    break;
            }


        } catch (Exception e1) {
        }
    }

    /**
     * Sets the send-state icons and the avatar for a received row.
     */
    private void convertLeft(CountDownHolder baseViewHolder, QBCChatbean bean) {
        // iv_send_fail shows for any message not sent successfully; iv_loading shows only for such
        // messages with style "2" or "4".
        baseViewHolder.setGone(R.id.iv_send_fail, !bean.isSendSuccess())
                .setGone(R.id.iv_loading, (!bean.isSendSuccess() && (TextUtils.equals(bean.styleJo.styleCode, "2") || TextUtils.equals(bean.styleJo.styleCode, "4"))))
                .addOnClickListener(R.id.iv_send_fail).addOnClickListener(R.id.iv_loading);
        QBCUserHeadView mQBCUserHeadView = baseViewHolder.getView(R.id.iv_photo);
        // The avatar is first set from receiveName and the dialogue-member lookup. With a plan
        // bean, it is replaced by the service object name and patient avatar, or by a doctor whose
        // doctorId contains the userId, the last match winning. An exception keeps whatever was
        // set before it.
        mQBCUserHeadView.setheadview(receiveName, getReceiveHeadIcon(bean));
        try {
            if (mQBCPlanuserlistbdBean != null) {
                String left_Name = mQBCPlanuserlistbdBean.getServiceObjectName();
                String left_Icon = mQBCPlanuserlistbdBean.getPatientAvatar();
                for (int i = 0; i < mQBCPlanuserlistbdBean.getDialogueDoctorList().size(); i++) {
                    if (bean != null&&mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getDoctorId().contains(bean.getUserId())) {
                        left_Name = mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getDoctorName();
                        left_Icon = mQBCPlanuserlistbdBean.getDialogueDoctorList().get(i).getAvatar();
                    }
                }
                mQBCUserHeadView.setheadview(left_Name, left_Icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断是否显示loading dialog
        if (bean.isSending()) {
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_loading);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_loading);
        } else if (bean.isSendSuccess()) {
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
        } else {
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
        }

    }

    private void convertRight(CountDownHolder baseViewHolder, QBCChatbean bean) {
        baseViewHolder.setGone(R.id.iv_send_fail, !bean.isSendSuccess())
                .setGone(R.id.iv_loading, (!bean.isSendSuccess() && (TextUtils.equals(bean.styleJo.styleCode, "2") || TextUtils.equals(bean.styleJo.styleCode, "4"))))
                .addOnClickListener(R.id.iv_send_fail).addOnClickListener(R.id.iv_loading);
        QBCUserHeadView mQBCUserHeadView = baseViewHolder.getView(R.id.iv_photo);
        // Right rows use the logged-in user's real name from QBCUserInfoBean and sendHeadIcon
        // resolved through getUrl.
        mQBCUserHeadView.setheadview(QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName(), QBCFileUrlUtil.getUrl(getSendHeadIcon()));
        //判断是否显示loading dialog
        if (bean.isSending()) {
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_loading);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_loading);
        } else if (bean.isSendSuccess()) {
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
        } else {
            baseViewHolder.setImageResource(R.id.iv_send_fail, R.drawable.icon_message_fail);
            baseViewHolder.setImageResource(R.id.iv_loading, R.drawable.icon_message_fail);
        }
    }

    /**
     * Collects every style "2" row in list order. This overload uses the raw content rather than
     * the path inside its JSON: remote content goes through getUrl, local content is added
     * unchanged.
     */
    public ArrayList<String> getPreviewImg() {
        ArrayList<String> imageItems = new ArrayList<>();

        for (int i = 0; i < getData().size(); i++) {

            if (TextUtils.equals(getData().get(i).styleJo.styleCode, "2")) {
                if (!getData().get(i).isLocalImage()) {
                    imageItems.add(QBCFileUrlUtil.getUrl(getData().get(i).getContent()));
                } else {
                    imageItems.add(getData().get(i).getContent());
                }

            }
        }
        return imageItems;
    }

    /**
     * Returns at most one path, and an empty list when the row at position is not an image.
     * position must be a valid index into getData().
     */
    public ArrayList<String> getPreviewImg(int position) {
        ArrayList<String> imageItems = new ArrayList<>();

        if (TextUtils.equals(getData().get(position).styleJo.styleCode, "2")) {
            if (!getData().get(position).isLocalImage()) {
                String fileurl = getData().get(position).getContent();
                try {
                    JSONObject mJSONObject = new JSONObject(getData().get(position).getContent());
                    if (mJSONObject.has("remotePath")) {
                        fileurl = mJSONObject.getString("remotePath");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                imageItems.add(QBCFileUrlUtil.getUrl(fileurl));
            } else {
                String fileurl = getData().get(position).getContent();
                try {
                    JSONObject mJSONObject = new JSONObject(getData().get(position).getContent());
                    if (mJSONObject.has("localPath")) {
                        fileurl = mJSONObject.getString("localPath");//获取本地图片
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                imageItems.add(fileurl);
            }

        }

        return imageItems;
    }


    /**
     * Like getPreviewImg() but takes remotePath or localPath out of the content JSON, falling back
     * to the raw content when the key is absent or the content is not JSON. An image's index in
     * this list equals the number of image rows before it, not its adapter position.
     */
    public ArrayList<String> getPreviewImg_all() {
        ArrayList<String> imageItems = new ArrayList<>();

        for (int i = 0; i < getData().size(); i++) {

            if (TextUtils.equals(getData().get(i).styleJo.styleCode, "2")) {
                if (!getData().get(i).isLocalImage()) {
                    String fileurl = getData().get(i).getContent();
                    try {
                        JSONObject mJSONObject = new JSONObject(getData().get(i).getContent());
                        if (mJSONObject.has("remotePath")) {
                            fileurl = mJSONObject.getString("remotePath");
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    imageItems.add(QBCFileUrlUtil.getUrl(fileurl));
                } else {
                    String fileurl = getData().get(i).getContent();
                    try {
                        JSONObject mJSONObject = new JSONObject(getData().get(i).getContent());
                        if (mJSONObject.has("localPath")) {
                            fileurl = mJSONObject.getString("localPath");//获取本地图片
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    imageItems.add(fileurl);
                }

            }
        }
        return imageItems;
    }

    /**
     * Counts only data entries, adding no positions for any header or footer views of the base
     * adapter.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }


    /**
     * Running total used by countStr; nothing here resets it between calls.
     */
    int counter = 0;

    /**
     * Counts non-overlapping matches by recursing on the text after each found match and adding
     * one to counter each time; "aaa" with "aa" counts 1. On a fresh counter countStr("abab","ab")
     * returns 2, and a second identical call returns 4. A call with no match at all returns 0
     * whatever counter holds. str2 must be non-empty, because an empty string matches at 0 and the
     * text never shrinks.
     */
    public int countStr(String str1, String str2) {
        if (str1.indexOf(str2) == -1) {
            return 0;
        } else if (str1.indexOf(str2) != -1) {
            counter++;
            countStr(str1.substring(str1.indexOf(str2) + str2.length()), str2);
            return counter;
        }
        return 0;
    }

    /**
     * onTick does nothing; when time runs out, onFinish hides the TextView given to the
     * constructor.
     */
    private class CustomCountDown extends CountDownTimer {
        private TextView time;

        public CustomCountDown(long millisInFuture, long countDownInterval, TextView time) {
            super(millisInFuture, countDownInterval);
            this.time = time;
        }

        @Override
        public void onTick(long l) {


        }

        @Override
        public void onFinish() {
            time.setVisibility(View.GONE);
        }
    }


    /**
     * Holder type for all rows; it adds one timer field to BaseViewHolder.
     */
    public class CountDownHolder extends BaseViewHolder {

        private CountDownTimer timer;

        public CountDownHolder(View view) {
            super(view);
        }


    }
}
