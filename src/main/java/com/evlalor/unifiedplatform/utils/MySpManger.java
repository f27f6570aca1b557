/*
 * Wraps SharedPreferences storage for the logged-in session and per-user app state. Login and
 * staff records go through SharedPreferencesUtils as serialized strings, while message keys,
 * drafts, templates, flags and activity states go through SPUtils as plain values in separate
 * preference files. The QR code and the call, recording, GPS and voice states build their keys
 * from getUseId, so they are only kept apart per user once a staff record with a userId is stored.
 * Without one, every user shares the same empty-id key. Each login save also replaces the stored
 * organisation code.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;

import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.login.LoginStatusModel;
import com.evlalor.unifiedplatform.model.me.StaffModel;

/**
 * SharedPreferences 管理类
 * 主要完成文本信息的存取
 */
public class MySpManger {


  //存取 登录用户登录信息
  public static void saveLoginUserInfoModel(Context context, String loginStatusModelStr) {
    // The JSON text is stored as a Java-serialized String object, which is why the matching getter
    // reads it back through getObjFromSp rather than as a plain preference string.
    SharedPreferencesUtils.saveObj2SP(context, loginStatusModelStr, SConstant.File_UseInfoModel, SConstant.Key_UseInfoModel);
    //登录用户所属机构即业务受理机构
    LoginStatusModel loginStatusModel = FastJsonUtil.getObject(loginStatusModelStr, LoginStatusModel.class);
    // When parsing yields no model, null is passed on as the organisation code instead of leaving
    // the previous one in place.
    saveOrgInfo(context, loginStatusModel == null ? null : loginStatusModel.getOrgCode());
  }

  //获取 登录用户登录信息
  public static LoginStatusModel getLoginUserInfoModel(Context context) {
    // The result is the deserialized String, or null when nothing was saved or it cannot be read
    // back. The parsed model is then whatever FastJsonUtil makes of that input.
    String loginInfoStr = SharedPreferencesUtils.getObjFromSp(context, SConstant.File_UseInfoModel, SConstant.Key_UseInfoModel);
    return FastJsonUtil.getObject(loginInfoStr, LoginStatusModel.class);
  }

  //存取 登录用户个人信息
  public static void saveStaffInfoModel(Context context, String staffModelStr) {
    SharedPreferencesUtils.saveObj2SP(context, staffModelStr, SConstant.File_StaffInfoModel, SConstant.Key_StaffInfoModel);
  }

  //获取 登录用户个人信息
  public static StaffModel getStaffInfoModel(Context context) {
    String staffInfoStr = SharedPreferencesUtils.getObjFromSp(context, SConstant.File_StaffInfoModel, SConstant.Key_StaffInfoModel);

    StaffModel getStaffInfo=null;
    // Parsing is skipped for a missing or empty string, so the method returns null without calling
    // the JSON parser.
    if (!StringUtils.isEmpty(staffInfoStr)){

      getStaffInfo= FastJsonUtil.getObject(staffInfoStr, StaffModel.class);
    }
    return getStaffInfo;
  }

  //获取 当前登录用户的ID
  public static String getStaffID(Context context) {
    String staffInfoStr = SharedPreferencesUtils.getObjFromSp(context, SConstant.File_StaffInfoModel, SConstant.Key_StaffInfoModel);
    StaffModel staffInfo = FastJsonUtil.getObject(staffInfoStr, StaffModel.class);
    // A missing record and an empty id both yield "", so callers should test for emptiness, not
    // null.
    if (staffInfo!=null){
      if (!StringUtils.isEmpty(staffInfo.getId())){
        return staffInfo.getId();
      }
    }
    return "";
  }

  //获取 当前登录用户的userid
  public static String getUseId(Context context) {
    // Same lookup as getStaffID but returning the userId field; this value prefixes the keys of
    // the QR code, call, recording, GPS and voice states below.
    String staffInfoStr = SharedPreferencesUtils.getObjFromSp(context, SConstant.File_StaffInfoModel, SConstant.Key_StaffInfoModel);
    StaffModel staffInfo = FastJsonUtil.getObject(staffInfoStr, StaffModel.class);
    if (staffInfo!=null){
      if (!StringUtils.isEmpty(staffInfo.getUserId())){
        return staffInfo.getUserId();
      }
    }
    return "";
  }
  //存取 选定的业务受理机构
  public static void saveOrgInfo(Context context, String orgCode) {
    SharedPreferencesUtils.saveObj2SP(context, orgCode, SConstant.File_OrgInfo, SConstant.Key_OrgInfo);
  }


  //存取 IM消息列表中 自定分类消息的消息
  public static void saveMaxImOffsetData(Context context, String key_staffId, String maxImOffsetDataArray) {
    // Each staff id gets its own key in the offset file, so offsets of different users are kept
    // side by side.
    SPUtils.put(context, SConstant.File_imOffSet, key_staffId, maxImOffsetDataArray);
  }
  //获取 IM消息列表中 自定分类消息的消息
  public static String getMaxImOffsetData(Context context,String staffId) {
    return (String)SPUtils.get(context,SConstant.File_imOffSet, staffId, "");
  }

  //保存 消息列表 拉取分类消息的key
  public static void saveClassifyMsgKey(Context context, String pullParamsKeyMap) {
    SPUtils.put(context, SConstant.File_ClassifyMsgKey, SConstant.Key_ClassifyMsgKey, pullParamsKeyMap);
  }

  //获取 消息列表 拉取分类消息的key
  public static String getClassifyMsgKey(Context context) {
    return (String)SPUtils.get(context,SConstant.File_ClassifyMsgKey, SConstant.Key_ClassifyMsgKey, "");
  }

  //保存 消息拉取的时间戳
  public static void saveDefaultTimeStamp(Context context, String defaultTimeStamp) {
    // Here the key constant also serves as the preference file name.
    SPUtils.put(context, SConstant.Key_MsgDefaultTimeStamp, SConstant.Key_MsgDefaultTimeStamp, defaultTimeStamp);
  }

  //获取 消息拉取的时间戳
  public static String getDefaultTimeStamp(Context context) {
    // Defaults to "0" rather than empty when nothing has been saved.
    return (String)SPUtils.get(context,SConstant.Key_MsgDefaultTimeStamp, SConstant.Key_MsgDefaultTimeStamp, "0");
  }

  //---------------------------------------------------------------------------------------------

  //保存 消息列表 已经删除 and 不显示的 拉取分类消息的key
  public static  void saveHideDelClassifyMsgKey(Context context, String pullParamsKeyMap) {
    SPUtils.put(context, SConstant.File_HideDelClassifyMsg, SConstant.Key_HideDelClassifyMsg, pullParamsKeyMap);
  }

  //获取 消息列表 已经删除 and 不显示的 拉取分类消息的key
  public static String getHideDelClassifyMsgKey(Context context) {
    return (String)SPUtils.get(context,SConstant.File_HideDelClassifyMsg, SConstant.Key_HideDelClassifyMsg, "");
  }




  //---------------------------------------------------------------------------------------------

  //保存 IM咨询详情中 已经删除 and 不显示的IM消息
  public static void saveHideDelIMMsg(Context context, String pullParamsKeyMap) {
    SPUtils.put(context, SConstant.File_HideDelIMMsg, SConstant.Key_HideDelIMMsg, pullParamsKeyMap);
  }
  //获取 IM咨询详情中 已经删除 and 不显示的IM消息
  public static String getHideDelIMMsg(Context context) {
    return (String)SPUtils.get(context,SConstant.File_HideDelIMMsg, SConstant.Key_HideDelIMMsg, "");
  }

  //---------------------------------------------------------------------------------------------

  //保存 IM咨询详情中 保存的Edittext的内容
  public static void saveIMEditTextValue(Context context,String inquiryRecId, String content) {
    // Drafts are keyed by inquiry record id, one entry per conversation, and removeIMEditTextValue
    // deletes only that entry.
    SPUtils.put(context, SConstant.File_IMEditText, inquiryRecId, content);
  }
  //获取 IM咨询详情中 对应的Edittext 的内容
  public static String getIMEditTextValue(Context context,String inquiryRecId) {
    return (String)SPUtils.get(context,SConstant.File_IMEditText, inquiryRecId, "");
  }
  //删除 IM咨询详情中对应的Edittext的内容
  public static void removeIMEditTextValue(Context context,String inquiryRecId) {
    SPUtils.remove(context, SConstant.File_IMEditText,inquiryRecId);
  }
  //--------------------------------------------------------------------------------------------------
  //保存 常用短语和词条 模板
  public static void saveTemplate(Context context,String templateId, String content) {
    SPUtils.put(context, SConstant.File_Template, templateId, content);
  }
  //获取 常用短语和词条 模板
  public static String getTemplate(Context context,String templateId) {
    return (String)SPUtils.get(context,SConstant.File_Template, templateId, "");
  }
  //删除 常用短语和词条 模板
  public static void removeTemplate(Context context,String inquiryRecId) {
    // The inquiryRecId argument is used here as the template key in the template file.
    SPUtils.remove(context, SConstant.File_Template,inquiryRecId);
  }

  //删除 所有的常用短语和词条 模板
  public static void clearTemplate(Context context) {
    // Wipes every template in the file, unlike removeTemplate, which drops a single key.
    SPUtils.clear(context, SConstant.File_Template);
  }
  //--------------------------------------------------------------------------------------------------

  //保存 二维码 的ORC Value 与Key
  public static void saveQrCodeColorValue(Context context,String content) {
    // The colour value is stored under the current user's id, so each account reads back only its
    // own entry.
    String key = MySpManger.getUseId(context);
    SPUtils.put(context, SConstant.File_QrCodeColor, key, content);

  }
  //获取 二维码 的ORC Value
  public static String getQrCodeColorValue(Context context) {
    String key = MySpManger.getUseId(context);
    return (String)SPUtils.get(context,SConstant.File_QrCodeColor, key, "");

  }

  //--------------------------------------------------------------------------------------------------

  //修改 app是否第一次安装
  public static void saveFirstInstallFlag(Context context) {
     // The flag only moves from its default true to false; nothing here sets it back to true.
     SPUtils.put(context, SConstant.Key_FirstInstall, SConstant.Key_FirstInstall, false);
  }

  //获取 app 是否是第一次安装
  public static boolean getFirstInstallFlag(Context context) {
    // Reads true until saveFirstInstallFlag has run once.
    boolean  isFirstInstallFlag = (boolean) SPUtils.get(context, SConstant.Key_FirstInstall, SConstant.Key_FirstInstall, true);

    return isFirstInstallFlag;
  }


  //--------------------------------------------------------------------------------------------------
  //修改 app是否第一次加载webSource
  public static void saveFirstLoadWebSourceFlag(Context context) {
    // Shares the Key_FirstInstall file with the install flag but uses its own key, so the two
    // flags are set independently.
    SPUtils.put(context, SConstant.Key_FirstInstall, SConstant.Key_FirstLoadWebSource, false);
  }

  //获取 app 是否是第一次加载webSource
  public static boolean getFirstLoadWebSourceFlag(Context context) {
    boolean  isFirstInstallFlag = (boolean) SPUtils.get(context, SConstant.Key_FirstInstall, SConstant.Key_FirstLoadWebSource, true);

    return isFirstInstallFlag;
  }



  //--------------------------------------------------------------------------------------------------

  //存 用 orderid 作为唯一标识
  public static String File_OrderId="File_OrderId";
  //保存 orderid
  public static void saveOrderId(Context context, String value) {
    // One public field serves as both file name and key, so changing it redirects reads and writes
    // together.
    SPUtils.put(context, File_OrderId, File_OrderId, value);
  }
  //获取 orderid
  public static String getOrderId(Context context) {
    return (String)SPUtils.get(context,File_OrderId, File_OrderId, "");
  }

  //--------------------------------------------------------------------------------------------------
  //简单判断 电话状态
  public static void saveTelState(Context context) {
    //这里只在是否电话中存值  正在电话中，  不在电话中通通返回为空""
    SPUtils.put(context,SConstant.Key_TelCalling,getUseId(context)+"_TelState","calling");
  }
  /**
   * Returns "calling" while a call is marked for the current user and "" otherwise, since
   * saveTelState writes no other value.
   */
  public static String getTelState(Context context) {
     return (String) SPUtils.get(context,SConstant.Key_TelCalling,getUseId(context)+"_TelState","");

  }
  /**
   * Clears the whole call-state file, removing the marker for every user id, not just the current
   * one.
   */
  public static void clearTelState(Context context) {
    //这里只在是否电话中存值  正在电话中，  不在电话中通通返回为空""
    SPUtils.clear(context,SConstant.Key_TelCalling);


  }
//---------------------------------------------------------------------------------------------------
//简单判断 STTManager语音识别
  public static void saveOnRecordInfo(Context context,String info) {
    // Record info is keyed by the current user id plus a suffix, so switching accounts hides the
    // previous user's entry without deleting it.
    SPUtils.put(context,SConstant.Key_OnRecord,getUseId(context)+"_RecState",info);
  }
  public static String getOnRecordInfo(Context context) {
    return (String) SPUtils.get(context,SConstant.Key_OnRecord,getUseId(context)+"_RecState","");

  }

  public static void clearOnRecordInfo(Context context) {
    // Empties the entire recording-state file for all users.
    SPUtils.clear(context,SConstant.Key_OnRecord);
  }



  //---------------------------------------------------------------------------------------------------
  //简单判断 正在进行中的GPS
  public static void saveGPSGoingInfo(Context context,String info) {
    // GPS and voice states use the same per-user key scheme and are replaced only by the next save
    // for that user.
    SPUtils.put(context,SConstant.Key_OnGpsMoving,getUseId(context)+"_GpsState",info);
  }
  public static String getGPSGoingInfo(Context context) {
    return (String) SPUtils.get(context,SConstant.Key_OnGpsMoving,getUseId(context)+"_GpsState","");

  }
  //---------------------------------------------------------------------------------------------------
  //简单判断 正在进行中的VoiceState，是音频还是视频的通话越进行中
  public static void saveVoiceState(Context context,String state) {
    SPUtils.put(context,SConstant.Key_VoiceState,getUseId(context)+"_VoiceState",state);
  }
  public static String getVoiceState(Context context) {
    return (String) SPUtils.get(context,SConstant.Key_VoiceState,getUseId(context)+"_VoiceState","");

  }



}
