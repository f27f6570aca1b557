/*
 * Fetches the current user's device list from the server, using the access token stored in the
 * local database under the current MSSP id. The raw JSON reply is parsed by hand, and each array
 * element becomes a DeviceInfo. The list is then stored in SignetResultFactory.resultMap under
 * DEVICE_LIST, and message 2110 is sent. A parse failure or a non-"0" errCode becomes a
 * SignetApiException, which is handed to AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.bean.protocols.GetDeviceRequest;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备列表的线程类
 */
public class GetDeviceListRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, Runnable {

    private Context context;
    private Handler mainHandler;

    private GetDeviceListRunnable() {
    }

    public GetDeviceListRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String mssppId = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");

            GetDeviceRequest request = new GetDeviceRequest();
            // The token is the value that the registration and auto-login runnables write under
            // "_TOKEN".
            request.setAccessToken(CoreDataBaseDao.getDaoInstance(context).getInfo(mssppId, "_TOKEN"));
            request.setVersion("2.0");

            // This postRequest overload returns the body as a string, not a bean, so it is parsed
            // below.
            String responseStr = HttpUtil.postRequest(context, "m2/getdevicelist", JsonUtil.object2Json(request));

            JSONObject jsonObject;
            try {
                // A JSONException is rewrapped so that the single outer catch reports every
                // failure the same way.
                jsonObject = new JSONObject(responseStr);
            } catch (JSONException e) {
                throw new SignetApiException(e.getMessage());
            }

            // optString yields "" for a missing key, so a reply without errCode counts as a
            // failure.
            if (!jsonObject.optString("errCode").equalsIgnoreCase("0")) {
                throw new SignetApiException(jsonObject.optString("errMsg"));
            }

            JSONArray jsonArray = jsonObject.optJSONArray("devices");
            List<DeviceInfo> deviceList = new ArrayList<DeviceInfo>();

            for (int i = 0; i < jsonArray.length(); i++) {
                // jsonObject is reused to hold the current array element; the top-level object is
                // no longer needed here.
                jsonObject = jsonArray.optJSONObject(i);
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setDeviceName(jsonObject.optString("deviceName"));
                deviceInfo.setId(jsonObject.optString("id"));
                deviceInfo.setMobile(jsonObject.optString("mobile"));
                String imei = jsonObject.optString("imei");
                // 只有带 SIGNET_SDK 后缀的设备才设置 imei（去掉后缀）
                if(imei.contains("SIGNET_SDK")){
                    // Keeps the text before the first marker, e.g. "860012SIGNET_SDK" becomes
                    // "860012".
                    imei = imei.substring(0, imei.indexOf("SIGNET_SDK"));
                    deviceInfo.setImei(imei);
                }
                deviceList.add(deviceInfo);
            }
            // Success info is put first, then the list is added and the handler is notified.
            SignetResultFactory.putSuccessInfo();
            SignetResultFactory.resultMap.put("DEVICE_LIST", deviceList);
            AndroidUtil.sendMessage(2110, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        }
    }

}
