// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar; the served 3.x builds need androidx):
// whether the status and navigation bars are shown or hidden.
package com.gyf.immersionbar;

public enum BarHide {
    /**
     * This stub lacks the library's FLAG_HIDE_STATUS_BAR and FLAG_HIDE_NAVIGATION_BAR.
     */
    FLAG_SHOW_BAR,
    FLAG_HIDE_BAR
}
