package cn.org.bjca.signet.component.core.utils;

/**
 * Ids of the views LayoutUtil builds in code (the core ships no layout resources), by the names
 * DialogUtil looks them up with. Digit keys follow btn0000 and letter keys btn0010 consecutively.
 */
public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        // tip window
        public static final int tv_title = 0x20000001;
        public static final int tv_msg = 0x20000002;
        public static final int btn_close = 0x20000003;
        public static final int tv_close = 0x20000004;

        // select window
        public static final int tv_select_title = 0x50000001;
        public static final int tv_tip = 0x50000002;
        public static final int btn_positive = 0x50000003;
        public static final int btn_nagative = 0x50000004;

        // privacy protocol window
        public static final int imgbtn_privacy_protocol_close = 0x30000009;

        // secure keyboard
        public static final int btn_full_kb = 0x30000000;
        public static final int btn_num_kb = 0x10000000;
        public static final int safe_keyboard_input = 0x30000002;
        public static final int safe_keyboard_hide = 0x40000001;
        public static final int btn_show_password = 0x40000002;
        public static final int xj_keyboard_shift = 0x30000003;
        public static final int safe_keyboard_delete = 0x30000004;
        public static final int safe_keyboard_confirm = 0x30000005;
        public static final int btn_number_question = 0x30000008;
        public static final int safe_keyboard_num_delete = 0x1001000A;
        public static final int safe_keyboard_num_confirm = 0x1001000B;
        public static final int safe_keyboard_num_hide = 0x1001000C;
        public static final int btn0000 = 0x30010001;
        public static final int btn0010 = 0x30020000;
    }
}
