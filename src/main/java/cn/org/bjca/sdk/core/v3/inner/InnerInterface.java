package cn.org.bjca.sdk.core.v3.inner;

import android.app.Activity;

import cn.org.bjca.sdk.core.kit.YWXListener;

import java.util.List;

/**
 * Internal signing entry points; each reports its result through the YWXListener.
 */
public interface InnerInterface {

    /**
     * 签署企业文件
     *
     * @param context  上下文
     * @param clientId 证书里面的clientid
     * @param firmId   文件Id
     * @param userIds  用户Id列表
     * @param listener 回调
     */
    void signWithFirmId(Activity context, String clientId, String firmId, List<String> userIds, YWXListener listener);

    /**
     * 签署团体章
     *
     * @param context  上下文
     * @param clientId 证书里面的clientid
     * @param activity 活动对象
     * @param listener 回调
     */
    void signForTeam(Activity context, String clientId, List<String> activity, YWXListener listener);

    /**
     * 按指定签章规则，进行印章自动签署
     *
     * @param context    上下文
     * @param clientId   证书里面的clientid
     * @param firmId     文件Id
     * @param signAutoId 自动签署规则Id
     * @param listener   回调
     */
    void signForSignAuto(Activity context, String clientId, String firmId, String signAutoId, YWXListener listener);

    /**
     * 停止签章
     *
     * @param context  上下文
     * @param clientId 证书里面的clientid
     * @param firmId   文件Id
     * @param tag      传递值
     * @param listener 回调
     */
    void stopSignAuto(Activity context, String clientId, String firmId, String tag, YWXListener listener);

    /**
     * 确认授权
     *
     * @param context  上下文
     * @param clientId 证书里面的clientid
     * @param authType 授权类型
     * @param userId   用户名
     * @param signType 签名方式
     * @param listener 回调
     */
    void sureGrantSign(Activity context, String clientId, String authType, String userId, int signType, YWXListener listener);

    /**
     * 盖章
     *
     * @param context  上下文
     * @param certId   证书Id
     * @param firmId   文件Id
     * @param listener 回调
     */
    void drawStamp(Activity context, String certId, String firmId, YWXListener listener);

}
