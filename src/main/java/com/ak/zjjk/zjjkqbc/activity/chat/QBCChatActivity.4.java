package com.ak.zjjk.zjjkqbc.activity.chat;

import android.view.View;
import android.widget.TextView;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSONObject;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Chat screen whose visible controls, bottom menu and title actions are switched by a view type
 * string. The service code of the loaded dialogue and the permission flags in QBCAppConfig refine
 * what view type "0" shows.
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;

    QBCChatAdapter QBCChatAdapter;
    QBCChatMenuAdapter menuAdapter;

    QBCDialogueListBean oneDialogue;

    TextView yibaoshuangtongdao_tv;
    TextView tianxiebingli_tv;
    TextView kaichufang_tv;
    TextView kaichufangzhongyao_tv;
    TextView xianxiayizhu_tv;
    TextView kuaijiehuifu_tv;
    TextView jiancha_tv;
    TextView jianyan_tv;
    TextView shipintonghua_tv;
    TextView yuyintonghua_tv;
    TextView buxiebingli_tv;
    TextView tv_buxiebingli_shouye;
    AutoLinearLayout qunliaotitlely;
    AutoLinearLayout zixuntitlely;

    AutoLinearLayout zixunjieshuly;


    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();
    AutoLinearLayout rl_input_content;

    public String zixunorjiuzhen = "咨询";


    public boolean isfirst_scroll = true;

    public String showIMType = "0";

    boolean canbuxie = false;

    QBCGetdialogueBean mQBCGetdialogueBean;

    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;
    String curviewType;

    /**
     * 按界面类型设置聊天界面中显示的控件和底部菜单
     */
    private void setChatShowView(String viewType) {

        // Stored in a field so the send callback below compares against the view type current when
        // a message goes out, not the one passed when the callback was registered.
        curviewType = viewType;
        // A new callback is registered on every call to this method. Its body only branches on the
        // service code and changes no state.
        QBCImSingleBean.getInstance().SendOkInterface(new QBCImSingleBean.SendOkInterface() {
            @Override
            public void SendOkInterface(String params) {
                if (curviewType.equals("0")){
                    if (null!=mQBCGetdialogueBean){
                        if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")) {

                        } else if (mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {

                        }
                        if (mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")) {

                        }

                    }
                }


            }
        });

        // Every view switch starts with an empty purchase list in the chat adapter. The null check
        // covers a call made before the adapter exists.
        if (null != QBCChatAdapter) {
            QBCChatAdapter.setGouyaoBeans(new ArrayList<>());
        }

        // For view type "0" the menu is rebuilt from scratch. The three base items (album, camera,
        // quick reply) come first, and each permission block then appends in order, so the order
        // of these add calls is the order shown in the menu.
        if (viewType.equals("0")) {
            buxiebingli_tv.setVisibility(View.GONE);
            goodskeywordmap();

            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));



            // The write-record item and shortcut depend only on the permission, not on the service
            // code. They are added even when no dialogue has been loaded.
            if (QBCAppConfig.has_Xiebingli_permission()) {
                tianxiebingli_tv.setVisibility(View.VISIBLE);
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black, "写病历","XIEBINGLI"));

            } else {
                tianxiebingli_tv.setVisibility(View.GONE);
            }


            // With no dialogue loaded, none of the service-specific items are added and those
            // shortcuts keep their previous visibility.
            if (null != mQBCGetdialogueBean) {
                if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")) {
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);

                    if (QBCAppConfig.has_Xiyao_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy, "开西药","KAICHUFANG"));

                        kaichufang_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_Xianxiayizhu_permission()) {
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    } else {
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_Zhongyao_permission()) {

                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy, "开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Shuangtongdao_permission()) {
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big, "医保双通道","SHUANGTONGDAO"));
                    } else {
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_JianchaJianyan_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha, "开检查","KAIJIANCHA"));
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan, "开检验","KAIJIANYAN"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                        jianyan_tv.setVisibility(View.VISIBLE);
                    } else {
                        jiancha_tv.setVisibility(View.GONE);
                        jianyan_tv.setVisibility(View.GONE);
                    }


                } else if (mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")||mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {

                    shipintonghua_tv.setVisibility(View.VISIBLE);
                    yuyintonghua_tv.setVisibility(View.GONE);

                    if (QBCAppConfig.has_Xiyao_permission()) {

                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy, "开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_Xianxiayizhu_permission()) {
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    } else {
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }


                    if (QBCAppConfig.has_Shuangtongdao_permission()) {
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big, "医保双通道","SHUANGTONGDAO"));
                    } else {
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Zhongyao_permission()) {

                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy, "开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_JianchaJianyan_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha, "开检查","KAIJIANCHA"));
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan, "开检验","KAIJIANYAN"));

                        jiancha_tv.setVisibility(View.VISIBLE);
                        jianyan_tv.setVisibility(View.VISIBLE);
                    } else {
                        jiancha_tv.setVisibility(View.GONE);
                        jianyan_tv.setVisibility(View.GONE);
                    }

                } else if (mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")) {

                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.VISIBLE);

                    if (QBCAppConfig.has_Xiyao_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy, "开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufang_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Xianxiayizhu_permission()) {
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    } else {
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Shuangtongdao_permission()) {
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big, "医保双通道","SHUANGTONGDAO"));
                    } else {
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }

                    if (QBCAppConfig.has_Zhongyao_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy, "开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    } else {
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.has_JianchaJianyan_permission()) {
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha, "开检查","KAIJIANCHA"));
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan, "开检验","KAIJIANYAN"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                        jianyan_tv.setVisibility(View.VISIBLE);
                    } else {
                        jiancha_tv.setVisibility(View.GONE);
                        jianyan_tv.setVisibility(View.GONE);
                    }

                } else if (mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    // Any exception here, such as null or malformed extendJson or a null
                    // consultMethod, is swallowed and leaves the video shortcut hidden.
                    try {
                        String extendJson=mQBCGetdialogueBean.getExtendJson();
                        JSONObject  mJSONObject= JSONObject.parseObject(extendJson);
                        if (mJSONObject.containsKey("consultMethod")){
                            if (mJSONObject.getString("consultMethod").equals("2")){
                                shipintonghua_tv.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {

                    }

                }
                else{
                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                }
            }
            zixunjieshuly.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            zixuntitlely.setVisibility(View.VISIBLE);
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);

            titleView.getRightTv().setVisibility(View.VISIBLE);
            rl_input_content.setVisibility(View.VISIBLE);
            menuAdapter.setNewData(QBCMenuItemBeans);
            // Auto-scroll to the newest message happens once per activity instance. The flag is
            // shared by view types "0", "2" and "3", so whichever shows first consumes it.
            if (isfirst_scroll) {
                isfirst_scroll = false;
                recyclerScrollToBottom();
            }
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.VISIBLE);
            // The label reads "结束" followed by zixunorjiuzhen, so it switches between ending a
            // consult and ending a visit.
            titleView.getRightTv().setText("结束" + zixunorjiuzhen);

            // Ending a session may first require a medical record. needtianxie is true when any of
            // the five prescribing or recording permissions is held. It is then forced false for
            // continuation consults or when continuationConsultFlag is "1". The record check runs
            // only when zixunorjiuzhen is "问诊". For example, a graphic consult held by a doctor
            // with only the exam permission, in 问诊 mode, queries the record before ending.
            titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    if (null != mQBCGetdialogueBean) {
                        boolean needtianxie = false;
                        if (QBCAppConfig.has_Xiebingli_permission()
                                || QBCAppConfig.has_Zhongyao_permission()
                                || QBCAppConfig.has_Xiyao_permission()
                                || QBCAppConfig.has_JianchaJianyan_permission()
                                || QBCAppConfig.has_Shuangtongdao_permission()) {
                            needtianxie = true;
                        }
                        if (mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                            needtianxie = false;
                        }
                        if ("1".equals(mQBCGetdialogueBean.continuationConsultFlag)) {
                            needtianxie = false;
                        }
                        if (zixunorjiuzhen.equals("问诊") && needtianxie) {
                            showProgressDialog();
                            String wenzhen_id = mQBCGetdialogueBean.getId();
                            String consultNo = mQBCGetdialogueBean.getConsultNo();
                            QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter = new QBCWEnzhenxiaojie_Presenter(QBCChatActivity.this);
                            mQBCWEnzhenxiaojie_Presenter.BinLi_info(wenzhen_id, consultNo, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    // A record counts as present only if the result is non-null,
                                    // its text is not blank and it is not the literal "null".
                                    // Present leads to showend1, otherwise to showend2.
                                    if (null != o && !StringUtils.isBlank(o.toString()) && !o.toString().equals("null")) {
                                        showend1();
                                    } else {
                                        showend2();


                                    }
                                }

                                // On a network error the dialog is closed and the error is shown.
                                // Neither end dialog appears, so the user can tap again.
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                                }
                            });
                        } else {
                            // With no record needed, the end flow goes straight to showend1
                            // without a network call.
                            showend1();
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("未获取到就诊信息");
                    }

                }
            });
            // setmenu is skipped for continuation consults and when the service code is blank. The
            // blank check avoids calling equals on a null code.
            if (null!= mQBCGetdialogueBean) {
                if(!StringUtils.isBlank(mQBCGetdialogueBean.getServiceCode())){
                    if (!mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                        setmenu();
                    }
                }
            }

            // A flag of "1" overrides everything set above. It hides the prescribing shortcuts and
            // cuts the menu back to the three base items. This runs after setmenu, so the base
            // menu is what remains. The video and voice shortcuts are left as set.
            if (null != mQBCGetdialogueBean && "1".equals(mQBCGetdialogueBean.continuationConsultFlag)) {

                try {

                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);

                    QBCMenuItemBeans.clear();
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
                    menuAdapter.setNewData(QBCMenuItemBeans);

                } catch (Exception e) {

                }

            }

        }
        // View type "1" only triggers the relationship check for graphic consults. oneDialogue
        // must be non-null here, or getScene throws.
        if (viewType.equals("1")&&oneDialogue.getScene().equals("GRAPHIC_CONSULT")) {
            hasChatprelationship();

        }
        // The literal string "null" is a view type of its own: a read-only finished state with no
        // input bar, no title actions and no shortcuts.
        if (viewType.equals("null")) {
            xianxiayizhu_tv.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.GONE);
            // The consult-ended bar needs both a loaded dialogue and a graphic consult scene in
            // oneDialogue. oneDialogue is not null-checked.
            if (null!=mQBCGetdialogueBean&&oneDialogue.getScene().equals("GRAPHIC_CONSULT")){
                zixunjieshuly.setVisibility(View.VISIBLE);
            }

            // When a supplementary record is allowed, the home-page entry replaces the in-chat
            // one. Otherwise both stay hidden.
            if (canbuxie) {
                buxiebingli_tv.setVisibility(View.GONE);
                tv_buxiebingli_shouye.setVisibility(View.VISIBLE);
            }
            else{
                tv_buxiebingli_shouye.setVisibility(View.GONE);
            }
        }
        // View type "2" keeps input with only the base menu and quick reply. The supplementary
        // record shortcut follows canbuxie, and the title carries no action.
        if (viewType.equals("2")) {
            if (canbuxie) {
                buxiebingli_tv.setVisibility(View.VISIBLE);

            }
            else{
                buxiebingli_tv.setVisibility(View.GONE);
            }

            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);

            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.VISIBLE);
            if (isfirst_scroll) {
                isfirst_scroll = false;
                recyclerScrollToBottom();
            }
            // setmenu runs after the base menu is set, so anything it changes applies on top of
            // those three items.
            setmenu();

        }

        // View type "3" is a group chat: group title, base menu, input enabled, and a title icon
        // that opens the member list.
        if (viewType.equals("3")) {

            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.VISIBLE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);
            rl_input_content.setVisibility(View.VISIBLE);
            if (isfirst_scroll) {
                isfirst_scroll = false;
                recyclerScrollToBottom();
            }
            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member list needs mQBCPlanuserlistbdBean. Until it is loaded, a tap only
                    // shows a toast.
                    if (mQBCPlanuserlistbdBean == null) {
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                    } else {
                        QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                    }

                }

            });

            setmenu();

        }
        // View type "4" is a read-only group chat: the input bar is hidden, but the member list
        // icon stays available. The menu list is not rebuilt here, so it keeps whatever an earlier
        // call left in it.
        if (viewType.equals("4")) {


            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);

            rl_input_content.setVisibility(View.GONE);


            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mQBCPlanuserlistbdBean == null) {
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                    } else {
                        QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                    }

                }

            });

        }
        // View type "5" keeps input with the base menu but hides quick reply and all title
        // actions. setmenu is not called.
        if (viewType.equals("5")) {
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic, "相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video, "拍摄","photophotograph"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu, "快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);

            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);
            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.VISIBLE);

        }
        // This check runs last for every view type. It can re-show the title text and replace its
        // click listener, overriding the end-session action set for view type "0".
        if (QBCAppConfig.is_shengeryuan_zuhu)
        {
            // The add-free-time action shows when showIMType is "1" or the dialogue's
            // consultStatus is "4". The null check guards only the dialogue; a null consultStatus
            // would still throw.
            if(showIMType.equals("1")|| (null!=mQBCGetdialogueBean&&mQBCGetdialogueBean.getConsultStatus().equals("4"))) {
                titleView.getRightViewGroup().setVisibility(View.VISIBLE);
                titleView.getRightTv().setVisibility(View.VISIBLE);
                titleView.getRightTv().setText("增加免费时长");
                titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zengjiashichang();
                    }
                });
            }
        }

    }

}
