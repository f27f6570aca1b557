/*
 * Builds one of five registration requests; the constructor's parameter list alone fixes the
 * request code, and fields it does not set stay null.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.enums.RegisterType;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onRegisterResult.
 */
public abstract class RegisterCallBack extends CoreCallBack {
    protected String activeCode;
    protected String name;
    protected String idNo;
    protected RegisterType registerType;

    /**
     * Registration by active code, code 1005.
     */
    public RegisterCallBack(Context context, String activeCode) {
        this.context = context;
        this.activeCode = activeCode;
        this.reqCode = 1005;
    }

    /**
     * Parameters are (msspID, Context), the reverse of the active-code constructor, so the order
     * of the arguments picks the request: code 1050 here instead of 1005.
     */
    public RegisterCallBack(String msspID, Context context) {
        this.context = context;
        this.msspID = msspID;
        this.reqCode = 1050;
    }

    /**
     * Registration by name and id number, code 1007.
     */
    public RegisterCallBack(Context context, String name, String idNo) {
        this.context = context;
        this.name = name;
        this.idNo = idNo;
        this.reqCode = 1007;
    }

    /**
     * Context only, code 1011; every other field stays null.
     */
    public RegisterCallBack(Context context) {
        this.context = context;
        this.reqCode = 1011;
    }

    /**
     * Code 2201; the active code is sent together with a RegisterType, whose only value is
     * COORDINATE.
     */
    public RegisterCallBack(Context context, String activeCode, RegisterType registerType) {
        this.context = context;
        this.activeCode = activeCode;
        this.registerType = registerType;
        this.reqCode = 2201;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public abstract void onRegisterResult(RegisterResult result);
}
