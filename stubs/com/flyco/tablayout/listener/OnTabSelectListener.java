// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served on Maven
// Central): told when a tab is tapped, onTabReselect when it was already the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
