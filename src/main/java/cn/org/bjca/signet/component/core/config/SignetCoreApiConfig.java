/*
 * Loads SDK settings into persistent storage through ShareStoreUtil and holds static lookup tables
 * keyed by request, permission and error codes. init first reads projectCompatibility.json from
 * assets and falls back to fixed defaults on any error. It then reads signet_config.json only when
 * APP_ID or SERV_URL is not yet stored, so later calls reuse the stored values. In either branch,
 * a USE_SELF_SIGN_CERT value of true installs the trust certificate from AndroidUtil into
 * HttpUtil, and a seed and a privacy-mode default are created once. The static block fills the
 * tables when the class loads, before any init call.
 */
package cn.org.bjca.signet.component.core.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import cn.org.bjca.signet.component.core.bean.params.CoreApiConfigBean;
import cn.org.bjca.signet.component.core.bean.params.ProjectCompatibility;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SignetCoreApiConfig implements CoreConstsInterface.ExceptionCodeConsts,
        CoreConstsInterface.PermissionConst, CoreConstsInterface.RequestCodeConsts {
    /**
     * Uses the same permission request codes as signetPermissionMap and gives the Android
     * permission string for each code.
     */
    public static HashMap<Integer, String> signetPermissionInfoMap = new HashMap<>();//签名权限信息
    /**
     * Prompt text shown for each permission request code.
     */
    public static HashMap<Integer, String> signetPermissionMap = new HashMap<>();//签名权限map
    public static HashMap<Integer, String> signetExceptionMap = new HashMap<>();//签名异常map
    /**
     * The request-code sets below group flows by what they need; a code can sit in several sets,
     * e.g. 1009 is in needNetReqSet, needCameraReqSet and signDataReqSet.
     */
    public static Set<Integer> noNetReqSet = new HashSet<>();
    public static Set<Integer> needCameraReqSet = new HashSet<>();
    public static Set<Integer> needStorageReqSet = new HashSet<>();
    public static Set<Integer> needNetReqSet = new HashSet<>();
    public static Set<Integer> genCertReqSet = new HashSet<>();//生成证书需要的activity请求code
    public static Set<Integer> signDataReqSet = new HashSet<>();//签名需要的activity请求code
    public static String configFileName = "signet_config.json";
    public static String compatFileName = "projectCompatibility.json";
    /**
     * Maps a server error code string to a client error code string; several server codes can
     * share one client code, e.g. 0x80004004 and 0x8000402C.
     */
    public static HashMap<String, String> servClientErrCodeMap = new HashMap<>();
    public static boolean isUsing = false;

    public static void init(Context context) throws SignetApiException {

       try {
           //--------读取项目兼容配置并写入------------
           StringBuilder compatJson = new StringBuilder();
           AssetManager assetManager = context.getAssets();
           // Lines are joined without newlines, which JSON parsing does not need.
           BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(compatFileName)));
           String line;
           while ((line = bf.readLine()) != null) {
               compatJson.append(line);
           }
           bf.close();
           String compatJsonStr = compatJson.toString();
           Log.e("compatJson", compatJsonStr);
           ProjectCompatibility compatibility = JsonUtil.json2Object(compatJsonStr, ProjectCompatibility.class);
           // trim() on a null field throws, which lands in the catch below and stores the defaults
           // instead.
           ShareStoreUtil.setInfo(context, "PROJECT_SUFFIX", compatibility.getprojectSuffix().trim());
           ShareStoreUtil.setInfo(context, "YWQ_DEVICE", compatibility.getYwqDevice().trim());

       }catch (Exception e){
           // Any failure here, such as a missing asset, bad JSON or a null field, stores the same
           // default pair instead of ending init.
           ShareStoreUtil.setInfo(context, "PROJECT_SUFFIX", "SIGNET_SDK2.1");
           ShareStoreUtil.setInfo(context, "YWQ_DEVICE", "IMEI_CONFIG");
       }



        String appId = ShareStoreUtil.getInfo(context, "APP_ID");
        String servUrl = ShareStoreUtil.getInfo(context, "SERV_URL");

        // The assets config is read only on the first run or after either stored value has been
        // cleared; otherwise the stored values are kept even if the asset has changed.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(servUrl)) {
            //--------读取assets配置文件信息------------
            StringBuilder configJson = new StringBuilder();
            try {
                AssetManager assetManager = context.getAssets();
                BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(configFileName)));
                String line;
                while ((line = bf.readLine()) != null) {
                    configJson.append(line);
                }
                bf.close();
            } catch (IOException e) {
                // A missing or unreadable config asset becomes a SignetApiException, which ends
                // init before the seed and privacy defaults are written.
                throw new SignetApiException("assets目录下配置文件缺失");
            }
            String configStr = configJson.toString();
            Log.e("configJson", configStr);
            CoreApiConfigBean configBean = JsonUtil.json2Object(configStr, CoreApiConfigBean.class);
            ShareStoreUtil.setInfo(context, "APP_ID", configBean.getAppId().trim());
            if (configBean.getSignetServUrl().contains("/MSSPServer/")) {
                ShareStoreUtil.setInfo(context, "SERV_URL", configBean.getSignetServUrl().trim());
            } else {
                ShareStoreUtil.setInfo(context, "SERV_URL", configBean.getSignetServUrl().trim() + "/MSSPServer/");
            }
            ShareStoreUtil.setInfo(context, "USE_SELF_SIGN_CERT", configBean.getUseSelfSignCert().trim());
            //-------是否使用自签名或不可信证书写入ssl--------
            if (!StringUtil.isEmpty(configBean.getUseSelfSignCert()) && configBean.getUseSelfSignCert().equalsIgnoreCase("true")) {
                try {
                    HttpUtil.setTrustCert(AndroidUtil.getTrustCert(context));
                } catch (Exception e) {
                    throw new SignetApiException(e.getMessage());
                }
            }
        } else {
            //--------若有存储信息则直接走------------
            String useSelfSignCert = ShareStoreUtil.getInfo(context, "USE_SELF_SIGN_CERT");
            // The stored flag is checked on every later init, so the trust certificate is applied
            // again on each call even though the config file is not read again.
            if (!StringUtil.isEmpty(useSelfSignCert) && useSelfSignCert.equalsIgnoreCase("true")) {
                try {
                    HttpUtil.setTrustCert(AndroidUtil.getTrustCert(context));
                } catch (Exception e) {
                    throw new SignetApiException(e.getMessage());
                }
            }
        }

        // The seed is created once with CalculateUtil.generateRandom(32) and kept across later
        // init calls.
        if (StringUtil.isEmpty(ShareStoreUtil.getInfo(context, "SEED_RANDOM"))) {
            ShareStoreUtil.setInfo(context, "SEED_RANDOM", CalculateUtil.generateRandom(32));
        }
        if (StringUtil.isEmpty(ShareStoreUtil.getInfo(context, "SHOW_PRIVACY_MODE"))) {
            // Privacy mode defaults to "0" only when nothing is stored, so a saved choice is kept.
            ShareStoreUtil.setInfo(context, "SHOW_PRIVACY_MODE", String.valueOf(0));
        }

    }

    static {
        // Entries for 0 and 0x14300001 map to themselves, so lookups of these codes return the
        // same string.
        servClientErrCodeMap.put("0", "0");
        servClientErrCodeMap.put("0x14300001", "0x14300001");
        servClientErrCodeMap.put("0x8000100D", "0x8120000A");
        servClientErrCodeMap.put("0x8000100C", "0x81200003");
        servClientErrCodeMap.put("0x8000100E", "0x81200006");
        servClientErrCodeMap.put("0x80001008", "0x8120000B");
        servClientErrCodeMap.put("0x8000300A", "0x81800009");
        servClientErrCodeMap.put("0x80004004", "0x8180000A");
        servClientErrCodeMap.put("0x8000402C", "0x8180000A");
        servClientErrCodeMap.put("0x80001009", "0x81200001");

        //--------Exception------------
        signetExceptionMap.put(2001, "网络异常");
        signetExceptionMap.put(-1, "未知异常");
        signetExceptionMap.put(2002, "assets目录下未设置可信证书");

        //-------请求权限信息提示------------
        signetPermissionMap.put(256, "为正确使用功能，请开启相机权限");
        signetPermissionMap.put(257, "为正确使用功能，请开启指纹权限");
        signetPermissionMap.put(16777474, "为正确使用功能，请开启设备信息或电话权限");
        signetPermissionMap.put(16777475, "为正确使用功能，请开启存储权限");
        //-------请求权限信息------------
        signetPermissionInfoMap.put(16777474, "android.permission.READ_PHONE_STATE");
        signetPermissionInfoMap.put(256, "android.permission.CAMERA");
        signetPermissionInfoMap.put(257, "android.permission.USE_FINGERPRINT");
        signetPermissionInfoMap.put(16777475, "android.permission.WRITE_EXTERNAL_STORAGE");

        //-------无网络流程------------
        noNetReqSet.add(1015);
        noNetReqSet.add(1051);
        noNetReqSet.add(1064);
        noNetReqSet.add(1016);
        //-------需要网络的流程------------
        needNetReqSet.add(1031);
        needNetReqSet.add(1032);
        needNetReqSet.add(1036);
        needNetReqSet.add(1002);
        needNetReqSet.add(1001);
        needNetReqSet.add(1009);
        needNetReqSet.add(1008);
        needNetReqSet.add(1051);
        needNetReqSet.add(1052);
        needNetReqSet.add(1050);
        needNetReqSet.add(1042);
        needNetReqSet.add(1079);
        needNetReqSet.add(1078);
        needNetReqSet.add(1063);
        needNetReqSet.add(1065);
        needNetReqSet.add(1060);
        needNetReqSet.add(1061);
        needNetReqSet.add(1062);
        needNetReqSet.add(1080);
        needNetReqSet.add(2201);
        needNetReqSet.add(2202);
        //-------需要camera权限的请求------------
        needCameraReqSet.add(1003);
        needCameraReqSet.add(1009);
        needCameraReqSet.add(1008);
        needCameraReqSet.add(1016);
        needCameraReqSet.add(1012);
        needCameraReqSet.add(1015);
        needCameraReqSet.add(1013);
        needCameraReqSet.add(1064);
        //-------需要存储权限的请求------------
        needStorageReqSet.add(1050);
        needStorageReqSet.add(1051);
        //-------生成证书相关的请求------------
        genCertReqSet.add(1003);
        genCertReqSet.add(1005);
        genCertReqSet.add(1012);
        genCertReqSet.add(1007);
        genCertReqSet.add(1011);
        genCertReqSet.add(2201);
        genCertReqSet.add(2202);
        //-------需要签名的请求------------
        signDataReqSet.add(1002);
        signDataReqSet.add(1001);
        signDataReqSet.add(1009);
        signDataReqSet.add(1008);
        signDataReqSet.add(1042);
        signDataReqSet.add(1078);
        signDataReqSet.add(1010);
        signDataReqSet.add(1013);
    }
}
