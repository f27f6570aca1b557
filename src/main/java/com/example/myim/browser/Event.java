/*
 * Defines one event type per kind of notification, each a static nested class so callers can
 * create it without an Event instance. Every class extends BaseEvent, which holds a success flag
 * and an optional string payload. Almost all constructors pass true as the flag, so only a few
 * boolean constructors can produce a failed event. No class here reads another's payload, and the
 * string is never parsed or checked. Four generic classes add a typed value t, set separately
 * through setT after construction; the last two also hold string constants for comparing with
 * incoming messages.
 */
package com.example.myim.browser;

/**
 * 广播事件
 */
public class Event {
    /**
     * The one-argument BaseEvent constructor leaves msg null, so this constructor assigns the
     * protected field itself right after super. For example, new Event.GuanzhuPrivateDoctor("42")
     * gives isSuccess() true and getMsg() "42"; passing null is accepted and getMsg() then returns
     * null.
     */
    public static class GuanzhuPrivateDoctor extends BaseEvent{
        public GuanzhuPrivateDoctor(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    /**
     * No-argument events carry no payload: getMsg() returns null and isSuccess() returns true, so
     * the class type alone tells receivers what happened.
     */
    public static class goToRefresh extends BaseEvent{
        public goToRefresh() {
            super(true);
        }
    }
    public static class changeHeartPatientInfo extends BaseEvent{
        public changeHeartPatientInfo() {
            super(true);
        }
    }

    public static class toIdCard extends BaseEvent{
        public toIdCard() {
            super(true);
        }
    }

    /**
     * The string is stored exactly as given, with no trimming, parsing or empty check; an empty
     * string stays empty.
     */
    public static class toselectPatientDetail extends BaseEvent{

        public toselectPatientDetail(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class toSfPatientDetail extends BaseEvent{

        public toSfPatientDetail(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * This class and the next one have identical bodies, so an instanceof check or a match on the
     * exact class is the only way to tell them apart; one cannot be handled as the other.
     */
    public static class DYBt extends BaseEvent{
        public DYBt(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class DY extends BaseEvent{
        public DY(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class toFileDown extends BaseEvent{
        public toFileDown(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class toXzSelect extends BaseEvent{
        public toXzSelect(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * 设置界面登出
     */
    public static class settingLogoutEvent extends BaseEvent{
        public settingLogoutEvent(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    /**
     * Assigning msg without "this." has the same effect as in the other constructors, because the
     * parameter is named data and does not hide the inherited field.
     */
    public static class postPatiendIdToHeart extends BaseEvent{
        public postPatiendIdToHeart(String data) {
            super(true);
            msg = data;
        }
    }

    public static class goToHeart extends BaseEvent{
        public goToHeart() {
            super(true);
        }
    }

    public static class goToMain extends BaseEvent{
        public goToMain() {
            super(true);
        }
    }

    /**
     * The date is kept as an unvalidated string; no format is enforced, so any text, including
     * null, reaches getMsg() unchanged.
     */
    public static class changeDate extends BaseEvent{
        public changeDate(String date) {
            super(true);
            msg = date;
        }
    }


    public static class StatisticupdatEvent extends BaseEvent{
        public StatisticupdatEvent(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class YWQ extends BaseEvent{
        public YWQ(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class XGDEL extends BaseEvent{
        public XGDEL(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class payResult extends BaseEvent{
        public payResult(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class H5YLpay extends BaseEvent{
        public H5YLpay(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * This class and OpenScanning further down have the same shape but are separate types, so
     * subscribing to one does not deliver the other.
     */
    public static class startScan extends BaseEvent{
        public startScan(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class Pharmacypushnewpage extends BaseEvent{
        public Pharmacypushnewpage(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * This class and the next one, currentWebNotify, are built the same way and differ only in
     * type.
     */
    public static class globalWebNotify extends BaseEvent{
        public globalWebNotify(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class currentWebNotify extends BaseEvent{
        public currentWebNotify(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class htmlNeedAllUserInfo extends BaseEvent{
        public htmlNeedAllUserInfo(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class chatLoadCa extends BaseEvent{
        public chatLoadCa(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class upTeamImg extends BaseEvent{
        public upTeamImg(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  getUserInfo extends BaseEvent{
        public getUserInfo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  gotoOrgList extends BaseEvent{
        public gotoOrgList(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  gotoNewsShare extends BaseEvent{
        public gotoNewsShare(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  gotoExpertList extends BaseEvent{
        public gotoExpertList(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  loadPatientList extends BaseEvent{
        public loadPatientList(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  setStatisticsDoctorName extends BaseEvent{
        public setStatisticsDoctorName(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * Like the other string events, the flag is fixed at true, so isSuccess() cannot report a
     * failure for this notification.
     */
    public static class  appOnForeground extends BaseEvent{
        public appOnForeground(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Shouyebiandongevent extends BaseEvent{
        public Shouyebiandongevent(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Goshebaoidcard extends BaseEvent{
        public Goshebaoidcard(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  OpenScanning extends BaseEvent{
        public OpenScanning(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Goscanidcard extends BaseEvent{
        public Goscanidcard(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  Gojsoncard extends BaseEvent{
        public Gojsoncard(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  GoHealthycard extends BaseEvent{
        public GoHealthycard(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    /**
     * This class and the H5 classes after it all store their single argument as msg without
     * change; whatever structure the string has is left to the code that reads it.
     */
    public static class  H5checksign extends BaseEvent{
        public H5checksign(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  H5gosign extends BaseEvent{
        public H5gosign(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  H5goMydoctor extends BaseEvent{
        public H5goMydoctor(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Doctorcheckfacemain extends BaseEvent{
        public H5Doctorcheckfacemain(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Doctorcheckfacemaintoother extends BaseEvent{
        public H5Doctorcheckfacemaintoother(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Doctorsetuserface extends BaseEvent{
        public Doctorsetuserface(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Doctorcheckface extends BaseEvent{
        public H5Doctorcheckface(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Doctorgetfaceok extends BaseEvent{
        public H5Doctorgetfaceok(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Doctorgetface extends BaseEvent{
        public H5Doctorgetface(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Usergetfacetourl extends BaseEvent{
        public H5Usergetfacetourl(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Usergetfacetoh5 extends BaseEvent{
        public H5Usergetfacetoh5(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Usergetfacebycamera extends BaseEvent{
        public H5Usergetfacebycamera(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  H5Usergetface extends BaseEvent{
        public H5Usergetface(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * The payload string passes through untouched; nothing here checks it or reads any amount from
     * it.
     */
    public static class  Payment extends BaseEvent{
        public Payment(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Godayin extends BaseEvent{
        public Godayin(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  NewVideo extends BaseEvent{
        public NewVideo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  zjGochat extends BaseEvent{
        public zjGochat(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  userGodoctorchat extends BaseEvent{
        public userGodoctorchat(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Gosign extends BaseEvent{
        public Gosign(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  MsgOpendoctor extends BaseEvent{
        public MsgOpendoctor(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  Openzfb extends BaseEvent{
        public Openzfb(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  ExpertList extends BaseEvent{
        public ExpertList(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * This class and SETHongDian below have matching bodies and are told apart only by class.
     */
    public static class  SETHongDianList extends BaseEvent{
        public SETHongDianList(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  SETHongDian extends BaseEvent{
        public SETHongDian(String msg) {
            super(true);
            this.msg = msg;
        }
    }



    public static class  MySendMsg extends BaseEvent{
        public MySendMsg(String msg) {
            super(true);
            this.msg = msg;
        }
    }



    /**
     * This class and NEWMSGPUSH have identical bodies; which one a sender creates decides which
     * handlers match.
     */
    public static class  ReadNEWMSGPUSH extends BaseEvent{
        public ReadNEWMSGPUSH(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  NEWMSGPUSH extends BaseEvent{
        public NEWMSGPUSH(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  saveDoctorCard extends BaseEvent{
        public saveDoctorCard(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  XSFX extends BaseEvent{
        public XSFX(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  Zjfzsx extends BaseEvent{
        public Zjfzsx(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  shareDoctorCard extends BaseEvent{
        public shareDoctorCard(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  h5refh5 extends BaseEvent{
        public h5refh5(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  h5closepop extends BaseEvent{
        public h5closepop(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  sendH5Token extends BaseEvent{
        public sendH5Token(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  sendH5Userid extends BaseEvent{
        public sendH5Userid(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  h5openpop extends BaseEvent{
        public h5openpop(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  shareok extends BaseEvent{
        public shareok(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Sendadd extends BaseEvent{
        public Sendadd(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  WodeShuaxinDoctor extends BaseEvent{
        public WodeShuaxinDoctor(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class  Pingback extends BaseEvent{
        public Pingback(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  OpenVideo extends BaseEvent{
        public OpenVideo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Openchat extends BaseEvent{
        public Openchat(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class  Openchatclick extends BaseEvent{
        public Openchatclick(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * Unlike the string events, this one sets no msg, so getMsg() is always null; its data travels
     * in t instead, which stays null until setT is called.
     */
    public static class SetCurrentUserEvent<T> extends BaseEvent {
        private T t;

        public T getT() {
            return t;
        }

        /**
         * t is a plain mutable field, so a value set after the event is handed off is seen by
         * anyone who holds the same instance.
         */
        public void setT(T t) {
            this.t = t;
        }

        /**
         * Creating the event and setting its value are two steps: construct, then call setT before
         * handing the event on, or readers will see null.
         */
        public SetCurrentUserEvent() {
            super(true);
        }
    }

    /**
     * 云通信注册成功
     */
    public static class YuntxRegisterSuccessEvent extends BaseEvent {
        public YuntxRegisterSuccessEvent() {
            super(true);
        }
    }

    /**
     * 验证成功后进入的验证主页广播
     */
    public static class VerificationSuccessEvent extends BaseEvent {
        public VerificationSuccessEvent() {
            super(true);
        }
    }

    /**
     * 消息界面更新广播
     */
    public static class MessageFragmentUpdateEvent extends BaseEvent {
        public MessageFragmentUpdateEvent() {
            super(true);
        }
    }

    /**
     * 签约申请列表界面更新
     */
    public static class SignApplyListActivityUpdateEvent extends BaseEvent {
        public SignApplyListActivityUpdateEvent() {
            super(true);
        }
    }

    /**
     * 刷新消息数量
     */
    public static class MessageCountUpdateEvent extends BaseEvent {
        public MessageCountUpdateEvent() {
            super(true);
        }
    }

    public static class  family extends BaseEvent{
        public family(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    /**
     * 发送消息
     */
    public static class  send extends BaseEvent{
        public send(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * 来源 h5 创建分组
     */
    public static class  goreffenzu extends BaseEvent{
        public goreffenzu(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    /**
     * 来源前端首页 创建分组
     */
    public static class  gofenzu extends BaseEvent{
        public gofenzu(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * 是否收藏
     */
    public static class  Collection extends BaseEvent{
        public Collection(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * 是否已选择
     */
    public static class  Selected extends BaseEvent{
        public Selected(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    /**
     * 分享时候 主页面和 首页调用
     */
    public static class  Sharing extends BaseEvent{
        public Sharing(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * 终止视屏
     */
    public static class  Stopvido extends BaseEvent{
        /**
         * Stopvido, Acceptvido and FinishHtml carry no data; each is identified only by its class.
         */
        public Stopvido() {
            super(true);
        }
    }
    /**
     * 接受视屏
     */  public static class  Acceptvido extends BaseEvent{
        public Acceptvido() {
            super(true);
        }
    }

    /**
     * 关闭WEBRTC界面
     */  public static class  FinishHtml extends BaseEvent{
        public FinishHtml() {
            super(true);
        }
    }


    /**
     * No-argument update events like this one leave msg null and the flag true.
     */
    public static class MessageupdatEvent extends BaseEvent {
        public MessageupdatEvent() {
            super(true);
        }
    }

    public static class PatientCancelEvent extends BaseEvent {
        public PatientCancelEvent() {
            super(true);
        }
    }
    public static class UserInfoUpdateEvent extends BaseEvent {
        public UserInfoUpdateEvent() {
            super(true);
        }
    }

    /**
     * This class and the UpdataIm classes after it store one string as msg and differ only by
     * type.
     */
    public static class ImUrl extends BaseEvent{
        public ImUrl(String msg) {
            super(true);
            this.msg = msg;
        }
    }
    public static class UpdataImface extends BaseEvent{
        public UpdataImface(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdataImAutograph extends BaseEvent{
        public UpdataImAutograph(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdataIm extends BaseEvent{
        public UpdataIm(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * OCR识别相关初始化事件
     */
    public static class OCRInitEvent extends BaseEvent {
        public OCRInitEvent() {
            super(true);
        }
    }

    public static class hideRightFunction extends BaseEvent{

        /**
         * The parameter is named param but is stored in msg exactly like the other string events.
         */
        public hideRightFunction(String param){
            super(true);
            this.msg = param;
        }
    }

    public static class addRightFunction extends BaseEvent{

        public addRightFunction(String param){
            super(true);
            this.msg = param;
        }
    }

    public static class LogoutEvent extends BaseEvent {

        public LogoutEvent() {
            super(true);
        }
    }

    /**
     * Carries a numeric eventType to tell inputs apart, a typed value t, and a flag
     * isUserInfoInput that is true unless set otherwise.
     */
    public static class InputEvent<T> extends BaseEvent {
        /**
         * 默认true
         */
        private boolean isUserInfoInput = true;
        private T t;
        /**
         * Defaults to 0 when the boolean constructor is used, since that constructor never assigns
         * it.
         */
        private int eventType; // 用来区分哪个 input

        /**
         * Sets the message through the two-argument BaseEvent constructor rather than assigning
         * msg directly. For example, new InputEvent<>(3, "name") gives eventType 3, getMsg()
         * "name", isSuccess() true and isUserInfoInput() true.
         */
        public InputEvent(int eventType, String msg) {
            super(true, msg);
            this.eventType = eventType;
        }

        /**
         * Same as the previous constructor but replaces the default flag; passing false here is
         * the only constructor path that makes isUserInfoInput() return false.
         */
        public InputEvent(int eventType, String msg, boolean isUserInfoInput) {
            super(true, msg);
            this.eventType = eventType;
            this.isUserInfoInput = isUserInfoInput;
        }

        /**
         * The only InputEvent constructor that can make isSuccess() false. new InputEvent<>(false)
         * leaves msg and t null, eventType 0 and isUserInfoInput true.
         */
        public InputEvent(boolean isSuccess) {
            super(isSuccess);
        }

        public boolean isUserInfoInput() {
            return isUserInfoInput;
        }

        /**
         * Setters let a receiver change the event after it is built; every holder of the instance
         * sees the change.
         */
        public void setUserInfoInput(boolean userInfoInput) {
            isUserInfoInput = userInfoInput;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }
    }

    /**
     * A no-argument event with msg null and the flag true.
     */
    public static class IndexEvent extends BaseEvent {

        public IndexEvent() {
            super(true);
        }
    }


    /**
     * 页面跳转事件
     */
    public static class BrowserEvent<T> extends BaseEvent {

        /**
         * The typed value is independent of msg; both can be set, and t remains null until setT.
         */
        private T t;

        /**
         * These string constants are never read in this class; their exact values, case included,
         * decide whether an equals comparison against a message matches.
         */
        public static final String TYPE_SET_DRUGSTORE = "TYPE_SET_DRUGSTORE";
        /**
         * Has the same value as JavaScriptEvent.TYPE_TOTHIRDLOGINFUN, so comparing a message with
         * either constant gives the same result.
         */
        public static final String TYPE_TOTHIRDLOGINFUN = "toThirdLoginFun";

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        /**
         * Lets the caller choose the flag; msg stays null with this constructor.
         */
        public BrowserEvent(boolean isSuccess) {
            super(isSuccess);
        }

        /**
         * A message-only event whose flag is always true.
         */
        public BrowserEvent(String msg) {
            super(true, msg);
        }
    }

    /**
     * JavaScript事件 ：使用WebViewJavascriptBridge 协议实现的JS相关功能
     */
    public static class JavaScriptEvent<T> extends BaseEvent {
        /**
         * Each constant is a fixed string that incoming messages can be compared against with
         * equals; the class never uses them itself. Values are matched exactly as written, so
         * changing the spelling or case of one changes which messages match it.
         */
        public static final String StartVideo = "startVideo";

        public static final String WeiXinPay = "weixinPay";
        public static final String TYPE_TOTHIRDLOGINFUN = "toThirdLoginFun";
        public static final String aliPay = "aliPay";
        public static final String YLPay = "YLPay";
        public static final String scanIdCard = "scanIdCard";
        public static final String OP_METHOD_UPDATE_INFO = "OP_METHOD_UPDATE_INFO";
        public static final String startChatWithDoctor = "startChatWithDoctor";
        public static final String startChatWithUser = "startChatWithUser";
        public static final String TYPE_PRESCRIPTIONREMINDER = "prescriptionReminder";
        public static final String TYPE_VERIFICATIONSUCCESS = "verificationSuccess";
        public static final String TYPE_SIGNSUCCESS = "signSuccess";
        public static final String TYPE_SIGN_APPLY_SUCCESS = "signApplySuccess";
        public static final String TYPE_APPLICATIONREFUSE = "applicationRefuse";
        public static final String TYPE_APPLICATIONAGREE = "applicationAgree";
        public static final String TYPE_FAMILY_MEMBER_UPDATE = "familyMemberUpdate";
        /**
         * Both values are kept with exactly this spelling; any sender using the same literal must
         * match it character for character.
         */
        public static final String OP_METHOD_SHOWLODING = "showLoding";
        public static final String OP_METHOD_CLOSELODING = "closeLoding";
        public static final String TYPE_RELOAD_VIEW_ALL = "RELOAD_VIEW_ALL";
        public static final String TYPE_LOGIN_OUT = "outLogin";
        public static final String TYPE_GET_CAMERA = "getCamera";
        public static final String TYPE_PUSHVIEWCONTROLLER = "pushViewController";
        public static final String TYPE_PUSHPHONEBROWSER = "pushPhoneBrowser";
        public static final String TYPE_SET_RIGHT_BUTTON = "setRightButton";
        public static final String signRecipeWithUniqueId = "signRecipeWithUniqueId";
        public static final String NEEDINFO = "needInfo";
        public static final String NATIVE_AUTOGRAPH = "nativeAutograph";
        public static final String GETVISITNO = "sendVisitNo";
        public static final String PingBack = "PingBack";



        /**
         * Holds an optional typed payload next to msg; it is null until setT is called.
         */
        private T t;

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        /**
         * With this constructor the flag comes from the caller and msg is null, so new
         * JavaScriptEvent<>(false) reports isSuccess() false and getMsg() null.
         */
        public JavaScriptEvent(boolean isSuccess) {
            super(isSuccess);
        }

        /**
         * Stores the message through BaseEvent and fixes the flag to true.
         */
        public JavaScriptEvent(String msg) {
            super(true, msg);
        }
    }

    /**
     * Declared after its subclasses, which is legal because Java resolves nested member classes
     * regardless of their order. It has no setters, so the flag and message can change later only
     * through code in subclasses or the same package, which can reach the protected fields.
     */
    public static class BaseEvent {
        /**
         * True for every event built by a subclass constructor that passes true; only the boolean
         * constructors of InputEvent, BrowserEvent and JavaScriptEvent can set it false.
         */
        protected boolean isSuccess;
        /**
         * Null unless a constructor assigns it; subclasses with string constructors set it either
         * directly or through the two-argument constructor below.
         */
        protected String msg;

        /**
         * Leaves msg null, which is why most subclasses assign it themselves right after calling
         * this constructor.
         */
        public BaseEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        /**
         * Sets both fields in one call; InputEvent, BrowserEvent and JavaScriptEvent use it for
         * their message constructors.
         */
        public BaseEvent(boolean isSuccess, String msg) {
            this.isSuccess = isSuccess;
            this.msg = msg;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        /**
         * Returns the stored reference unchanged, so callers must expect null from events that
         * never set a message.
         */
        public String getMsg() {
            return msg;
        }
    }

}
