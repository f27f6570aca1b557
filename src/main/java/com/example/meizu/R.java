package com.example.meizu;

public final class R {
    public static final class drawable {
        public static final int stat_sys_third_app_notify = 2131231712;
    }

    public static final class string {
        public static final int app_name = 2131689834;
    }
}
