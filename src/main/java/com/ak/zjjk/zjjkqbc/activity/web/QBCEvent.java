/*
 * Defines one event class per kind of notification sent over EventBus, so a subscriber chooses
 * what it receives by the parameter type of its method. For example, QBCYaoPingNODataActivity
 * takes HideKey_Buliangfanying and hides the keyboard. Every constructor here passes true as
 * isSuccess. Classes that take one argument store only msg, two-argument classes also set type,
 * and SendFanganList adds two JSON strings.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

/**
 * 广播事件（EventBus）：接收方按事件类区分，msg/type 为携带的数据
 */
public class QBCEvent {

    /**
     * Classes that take one argument set isSuccess through the one-argument base constructor and
     * then assign msg. The result is the same as super(true, msg), and type stays null.
     */
    public static class Close_Chat extends BaseEvent {
        public Close_Chat(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class Close_Xiezuo extends BaseEvent {
        public Close_Xiezuo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class finshChatandGoback extends BaseEvent {
        public finshChatandGoback(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * This is the event whose subscriber in the drug-event form closes the keyboard. Its msg is
     * not read there.
     */
    public static class HideKey_Buliangfanying extends BaseEvent {
        public HideKey_Buliangfanying(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class ImUrl extends BaseEvent {
        public ImUrl(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * These events differ only in their class; each carries its payload in msg alone. A subscriber
     * that needs more than one string must use one of the two-argument classes below.
     */
    public static class Quanxian extends BaseEvent {
        public Quanxian(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class Sel_Huanzhe extends BaseEvent {
        public Sel_Huanzhe(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class StartWx extends BaseEvent {
        public StartWx(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class Update_XiezuoDetial_Fragment extends BaseEvent {
        public Update_XiezuoDetial_Fragment(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class Update_XiezuoList extends BaseEvent {
        public Update_XiezuoList(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateChufang extends BaseEvent {
        public UpdateChufang(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateDiDian extends BaseEvent {
        public UpdateDiDian(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateFaHuo extends BaseEvent {
        public UpdateFaHuo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateFangan extends BaseEvent {
        public UpdateFangan(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateHZ_List extends BaseEvent {
        public UpdateHZ_List(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateJiaobiao extends BaseEvent {
        public UpdateJiaobiao(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateMenu extends BaseEvent {
        public UpdateMenu(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateMsg extends BaseEvent {
        public UpdateMsg(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateOff extends BaseEvent {
        public UpdateOff(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateShoucangyaopin extends BaseEvent {
        public UpdateShoucangyaopin(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateShoucangyaopin_changyongyaopin extends BaseEvent {
        public UpdateShoucangyaopin_changyongyaopin(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateWenzhen extends BaseEvent {
        public UpdateWenzhen(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateXiangheyp extends BaseEvent {
        public UpdateXiangheyp(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateXiezuoMsg extends BaseEvent {
        public UpdateXiezuoMsg(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateYS_UserInfo extends BaseEvent {
        public UpdateYS_UserInfo(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class UpdateZuhu_Info extends BaseEvent {
        public UpdateZuhu_Info(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    public static class YWQcallback extends BaseEvent {
        public YWQcallback(String msg) {
            super(true);
            this.msg = msg;
        }
    }

    /**
     * Classes that take two arguments pass msg through the base constructor and then set type. A
     * receiver can therefore separate cases of the same event by type without another class.
     */
    public static class FuyongBL extends BaseEvent {
        public FuyongBL(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class FuyongXY extends BaseEvent {
        public FuyongXY(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class SendIMMSG extends BaseEvent {
        public SendIMMSG(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class SendMyHuanZhe extends BaseEvent {
        public SendMyHuanZhe(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    /**
     * Same shape as the other two-argument events: msg and type are the only data.
     */
    public static class StartLuyin extends BaseEvent {
        public StartLuyin(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class UpdateChufangMoban extends BaseEvent {
        public UpdateChufangMoban(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class UpdateWenJuan extends BaseEvent {
        public UpdateWenJuan(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class UpdateXuanJiao extends BaseEvent {
        public UpdateXuanJiao(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class UpdateYaopinChufang extends BaseEvent {
        public UpdateYaopinChufang(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    public static class UpdateYaopinChufang_Zhongyao extends BaseEvent {
        public UpdateYaopinChufang_Zhongyao(String msg, String type) {
            super(true, msg);
            this.type = type;
        }
    }

    /**
     * 方案群发：msg/type 之外带两份json，bean1 为所选方案，bean2 为发送的机构科室医生信息
     */
    public static class SendFanganList extends BaseEvent {
        /**
         * These are set once in the constructor but, like the base fields, stay public and can be
         * changed by any receiver. All receivers get the same object, so a change is seen by later
         * ones.
         */
        public String bean1;
        public String bean2;

        public SendFanganList(String msg, String type, String bean1, String bean2) {
            super(true, msg);
            this.type = type;
            this.bean1 = bean1;
            this.bean2 = bean2;
        }
    }

    /**
     * JS桥的其它方法：msg 为方法名，t 为参数
     */
    public static class JavaScriptEvent<T> extends BaseEvent {
        /**
         * The payload is held apart from msg so that msg can name the method while t carries the
         * argument of any type.
         */
        private T t;

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        /**
         * Only msg is set here; t stays null until setT is called. Because of type erasure, a
         * subscriber for JavaScriptEvent receives every instance whatever T is, so it must check
         * msg before it casts getT().
         */
        public JavaScriptEvent(String msg) {
            super(true, msg);
        }
    }

    /**
     * Every event extends this class, so a subscriber method that takes BaseEvent gets every event
     * from this file.
     */
    public static class BaseEvent {
        /**
         * Every subclass constructor here passes true, so the shown events never arrive with
         * isSuccess false.
         */
        public boolean isSuccess;
        public String msg;
        /**
         * type is null for events built with one argument. A receiver reading it must handle null.
         */
        public String type;

        public BaseEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public BaseEvent(boolean isSuccess, String msg) {
            this.isSuccess = isSuccess;
            this.msg = msg;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getMsg() {
            return msg;
        }

        public String getType() {
            return type;
        }
    }
}
