/*
 * Keeps one process-wide map of request headers that describe the device and client.
 * initHeaderCommon fills it once, and every getNetHeaderMap call then refreshes its userId, sign
 * and timeStamp. Both the map and the user id are static, so all callers share and change the same
 * instance. initHeaderCommon must run before getClientId or getNetHeaderMap, which otherwise
 * dereference a null map.
 */
package cn.org.bjca.sdk.core.utils.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.utils.DeviceUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NetHeaderManager {

    private static Map<String, String> netHeaderCommonMap;
    private static NetHeaderManager stance;

    private static String mUserId;

    private NetHeaderManager() {
    }

    public static NetHeaderManager getStance() {
        if (stance == null) {
            synchronized (NetHeaderManager.class) {
                if (stance == null) {
                    stance = new NetHeaderManager();
                }
            }
        }
        return stance;
    }

    public String getClientId() {
        return netHeaderCommonMap.get("clientId");
    }

    public void initHeaderCommon(Context content, String clientId) {

        // A new map replaces the old one, so calling this again drops userId, sign and timeStamp
        // until the next getNetHeaderMap call.
        netHeaderCommonMap = new HashMap<>();
        netHeaderCommonMap.put("deviceType","01");

        netHeaderCommonMap.put("version","3.6.1");
        netHeaderCommonMap.put("clientId",clientId);

        String deviceId = DeviceUtil.getDeviceId(content);
        netHeaderCommonMap.put("deviceId",deviceId);

        String MODEL = Build.MODEL;
        netHeaderCommonMap.put("phoneModel",MODEL);

        String RELEASE = Build.VERSION.RELEASE;
        netHeaderCommonMap.put("phoneVersion",RELEASE);

        String BRAND = Build.BRAND;
        netHeaderCommonMap.put("phoneBrand",BRAND);
    }

    public void setUserId(String userId) {

        // A null or empty id here makes getNetHeaderMap fall back to CertRepository.getUserId() on
        // each call.
        mUserId = userId;
    }

    public Map<String ,String> getNetHeaderMap() {
        long time = new Date().getTime();
        // Hashes the current millisecond time with a fixed salt. With time 1234 the hashed text is
        // timeStamp=1234# plus the salt, and the same 1234 is put in the map as timeStamp next to
        // the MD5 sign.
        String content = String.format("timeStamp=%s", time + "") + "#" + "SIGN_SALT_PLACEHOLDER";
        String sign = DeviceUtil.getMd5Value(content);

        String userId =  mUserId;
        if(TextUtils.isEmpty(userId)) {
            userId = CertRepository.getUserId();
        }

        netHeaderCommonMap.put("userId",userId);
        netHeaderCommonMap.put("sign",sign);
        netHeaderCommonMap.put("timeStamp", time + "");
        // Returns the shared map itself, so a later call overwrites the userId, sign and timeStamp
        // of a map a caller still holds.
        return netHeaderCommonMap;
    }

}
