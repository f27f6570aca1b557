/*
 * Each method takes either nothing or a single params String from the page, and none returns a
 * value, so the page gets no answer back through these calls.
 */
package cn.org.bjca.signet.component.core.interfaces;

/**
 * Requests from the core's web pages (through the JavaScript bridge) to the core screen.
 */
public interface SignetWebReqInterface {
    void reactive();

    void activeUser(String params);

    void userActiveDevice(String params);

    void enterpriseActiveDevice(String params);

    void signSettingBack();

    void alertWarnig(String params);

    void showToast(String params);

    void messgeErrorBack();

    void onSubmitIDInfo(String params);

    void inputNumber(String params);
}
