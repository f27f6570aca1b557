// Stand-in for ImmersionBar's OnKeyboardListener (com.gyf.immersionbar; the served 3.x builds need
// androidx): told when the soft keyboard opens or closes.
package com.gyf.immersionbar;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
