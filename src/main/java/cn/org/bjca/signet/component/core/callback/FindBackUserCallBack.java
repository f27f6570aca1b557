/*
 * Builds one of three find-back requests, each constructor fixing its own request code; fields
 * that a constructor does not set stay null for that request.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;
import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.enums.FindBackType;
import cn.org.bjca.signet.component.core.enums.IdCardType;

/**
 * Request handed to SignetCoreApi.useCoreFunc: the constructor used picks the core operation
 * (request code) and its arguments; the core reports the outcome through onFindBackResult.
 */
public abstract class FindBackUserCallBack extends CoreCallBack {
    protected String name;
    protected String idNo;
    protected IdCardType idCardType;
    protected FindBackType findBackType;
    protected String socialCreditCode;

    /**
     * Personal find-back by name, id number and document kind, code 1065; findBackType and
     * socialCreditCode stay null.
     */
    public FindBackUserCallBack(Context context, String name, String idNo, IdCardType idCardType) {
        this.context = context;
        this.name = name;
        this.idNo = idNo;
        this.idCardType = idCardType;
        this.reqCode = 1065;
    }

    /**
     * Find-back by kind only, code 1064; name, idNo, idCardType and socialCreditCode all stay
     * null.
     */
    public FindBackUserCallBack(Context context, FindBackType findBackType) {
        this.context = context;
        this.findBackType = findBackType;
        this.reqCode = 1064;
    }

    /**
     * Code 1080. The legal person id number goes into idNo, so idNo means a different person here
     * than under code 1065. A literal null as the last argument matches both this and the
     * IdCardType constructor, so the call will not compile without a cast.
     */
    public FindBackUserCallBack(Context context, String name, String socialCreditCode, String legalPersonIdcardNumber) {
        this.context = context;
        this.name = name;
        this.idNo = legalPersonIdcardNumber;
        this.socialCreditCode = socialCreditCode;
        this.reqCode = 1080;
    }

    public abstract void onFindBackResult(FindBackUserResult result);
}
