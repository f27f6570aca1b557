/*
 * View callbacks returning void: a boolean result, a scan step, dialog dismissal.
 */
package com.evlalor.unifiedplatform.view.IView;

public interface ICaView {
    void isTrueOpenId(boolean isTrue);

    void toScan();

    void closeProgressDialog();
}
