/*
 * Keeps one process-wide GlobalValue that carries SDK session state: the application context,
 * client id, certificate environment, network environment, the user's PIN and PIN-saving flags,
 * plus beans passed between the host app and the SDK. initLocalData should run first with a
 * non-null Context, since setEnvType only refreshes DoctorUrl once a context is stored.
 * initLocalData also persists or restores the client id through PrefStore and hands it to
 * NetHeaderManager.
 */
package cn.org.bjca.sdk.core.inner.values;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.inner.bean.TempBean;
import cn.org.bjca.sdk.core.utils.network.NetHeaderManager;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.sdk.core.values.EnvType;

/**
 * 全局变量管理
 *
 */
public final class GlobalValue {
    //单例实例
    private static GlobalValue mGlobalValue;
    private Context mContext;//SDK context
    private String userPin;
    private boolean tipSavePin = true;//重要前提条件。控制云端证书是否弹出保存pin提示开关
    private boolean needSavePin = false;
    private String clientId;
    private EnvType envType = EnvType.PUBLIC;
    private TempBean tempBean;//app与SDK之间通信的临时bean
    private ActionbarBean actionBarBean;//app与SDK之间通信的actionbarbean
    public String submitSignResultType = "list";

    //证书接入方类型
    private CertEnvType mCertEnvType = CertEnvType.DOCTOR;//默认为医生服务站证书

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each building one.
     */
    public static GlobalValue getInstance() {
        if (mGlobalValue == null) {
            synchronized (GlobalValue.class) {
                if (mGlobalValue == null) {
                    mGlobalValue = new GlobalValue();
                }
            }
        }
        return mGlobalValue;
    }


    /**
     * 设置证书类型
     *
     * @param type
     * @return
     */
    public CertEnvType initCertEnvType(CertEnvType type) {
        mCertEnvType = type;
        return mCertEnvType;
    }

    /**
     * Treats the int as an ordinal into CertEnvType and falls back to DOCTOR outside the enum's
     * index range, e.g. -1 or values().length both give DOCTOR.
     */
    public CertEnvType initCertEnvType(int certValue) {
        CertEnvType type = CertEnvType.DOCTOR;
        if (certValue >= 0 && certValue < CertEnvType.values().length) {
            type = CertEnvType.values()[certValue];
        }
        return initCertEnvType(type);
    }

    /**
     * 获取证书类型
     *
     * @return
     */
    public CertEnvType getCertEnvType() {
        return mCertEnvType;
    }

    /**
     * 初始化上下文
     *
     * @param context
     * @param clientId
     */
    public void initLocalData(Context context, String clientId) {
        String clientIdBackup = clientId;
        // A null or empty id falls back to the stored decrypted one, while a non-empty id
        // overwrites the stored copy, so a later call with an empty id reuses it.
        if (TextUtils.isEmpty(clientId)) {//参数为空时读取本地保存的clientId
            clientIdBackup = PrefStore.getDecrypted("clientId");
        } else {
            PrefStore.put("clientId", clientId);
        }

        // Only the application context is stored, so a passed Activity is not kept by the
        // singleton.
        mContext = context.getApplicationContext();
        setClientId(clientIdBackup);
        NetHeaderManager.getStance().initHeaderCommon(context, clientIdBackup);
    }

    public Context getContext() {
        return this.mContext;
    }

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String pin) {
        this.userPin = pin;
    }

    public boolean isTipSavePin() {
        return tipSavePin;
    }

    public void setTipSavePin(boolean tipSavePin) {
        this.tipSavePin = tipSavePin;
    }

    public boolean isNeedSavePin() {
        return needSavePin;
    }

    public void setNeedSavePin(boolean setNeedSavePin) {
        this.needSavePin = setNeedSavePin;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * A PIN is remembered only when the prompt switch and the save choice are both on and a
     * non-empty PIN has been set.
     */
    public boolean shouldRememberPin() {
        return tipSavePin && needSavePin && !TextUtils.isEmpty(userPin);
    }

    public EnvType getEnvType() {
        return envType;
    }

    public void setEnvType(EnvType envType) {
        this.envType = envType;
        if (mContext != null) {
            DoctorUrl.getInstance(mContext).initUrl();
        }
    }

    public TempBean getTempBean() {
        return tempBean;
    }

    public void setTempBean(TempBean tempBean) {
        this.tempBean = tempBean;
    }


    public void setActionBarBean(ActionbarBean actionBarBean) {
        this.actionBarBean = actionBarBean;
    }

    public ActionbarBean getActionBarBean() {
        return actionBarBean;
    }
}
