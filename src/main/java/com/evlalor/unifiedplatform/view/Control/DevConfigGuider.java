/*
 * Serializable holder whose nested CGReturn carries three integer statuses, each starting at zero.
 */
package com.evlalor.unifiedplatform.view.Control;

import java.io.Serializable;

/**
 * 用于表示控制导引
 */
public class DevConfigGuider implements Serializable {
    public static class CGReturn {
        public int status_1 = 0;
        public int status_2 = 0;
        public int status_3 = 0;
    }

}
