/*
 * Carries out the request SignetCoreApi holds as current and ends it exactly once. onCreate picks
 * a path from the callback's type and request code: a precheck runnable for registration, or the
 * secure keyboard for signing and offline operations. Every step reports back as a Message to
 * mainHandler, and onCoreMessage either moves the flow on or ends it. step records which PIN the
 * keyboard is collecting, so onPin knows whether to make certificates, sign a job or start an
 * offline runnable. Network work runs on signetReqThread and fills SignetResultFactory.resultMap
 * before posting 2110; endRequest then hands the result to SignetCoreApi and closes the screen.
 */
package cn.org.bjca.signet.component.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.protocols.GetSignJobRequest;
import cn.org.bjca.signet.component.core.bean.protocols.GetSignJobResponse;
import cn.org.bjca.signet.component.core.bean.protocols.ReqCertParamsRequest;
import cn.org.bjca.signet.component.core.bean.protocols.ReqCertParamsResponse;
import cn.org.bjca.signet.component.core.bean.protocols.ReqCertRequest;
import cn.org.bjca.signet.component.core.bean.protocols.ReqOfflineCertResponse;
import cn.org.bjca.signet.component.core.bean.protocols.SignDataRequest;
import cn.org.bjca.signet.component.core.bean.protocols.SignDataResponse;
import cn.org.bjca.signet.component.core.callback.CoreCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.enums.DataType;
import cn.org.bjca.signet.component.core.runnables.OfflineSignRunnable;
import cn.org.bjca.signet.component.core.runnables.PrecheckRunnable;
import cn.org.bjca.signet.component.core.runnables.ReqOfflineCertRunnable;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen of the signet core; it runs the request SignetCoreApi started and then ends it.
 * Registration with an authorization code: precheck and registration at the MSSP server
 * (2114), the user sets a PIN on the secure keyboard (2119), then the co-signed certificates of
 * the app's policies are made. Signing a job: the user enters the PIN, the client part of each
 * signature is made and the server completes them. Offline certificates and offline signing run
 * their runnables after the PIN. Messages 2110 and 2111 end the request with the outcome in the
 * result map, 2115 is a cancel by the user; other requests are answered as not available.
 */
public class SignetCoreApiActivity extends Activity {

    /**
     * Latest worker thread; each step assigns a new one without waiting for or stopping the
     * previous one.
     */
    public static Thread signetReqThread;

    private static final int STEP_NONE = 0;
    private static final int STEP_REGISTER_PIN = 1;
    private static final int STEP_SIGN_PIN = 2;
    private static final int STEP_OFFLINE_CERT_PIN = 3;
    private static final int STEP_OFFLINE_SIGN_PIN = 4;

    /**
     * onPin reads and resets this. A PIN arriving while it is STEP_NONE skips both worker branches
     * and ends the request through 2110 with the map as it stands.
     */
    private int step = STEP_NONE;
    /**
     * Guards endRequest so the callback gets one result even if, say, 2110 and a cancel both
     * arrive.
     */
    private boolean finished = false;

    /**
     * Bound to the main Looper, so worker threads can post to it and every step of onCoreMessage
     * runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onCoreMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreCallBack callBack = SignetCoreApi.getCurrent();
        // No pending request, for example after the request has already ended, means there is
        // nothing to run; the screen just closes.
        if (callBack == null) {
            finish();
            return;
        }
        try {
            // A config failure ends the request at once, with whatever outcome the exception
            // handling leaves in the result map.
            SignetCoreApiConfig.init(this);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e);
            endRequest();
            return;
        }
        int reqCode = callBack.getReqCode();
        // Registration callbacks with codes 1005 or 2201 start the precheck in the background; its
        // reply 2114 later opens the keyboard.
        if (callBack instanceof RegisterCallBack && (reqCode == 1005 || reqCode == 2201)) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_ACTIVE_CODE", ((RegisterCallBack) callBack).getActiveCode());
            signetReqThread = new Thread(new PrecheckRunnable(this, mainHandler, bundle));
            signetReqThread.start();
        } else if (callBack instanceof SignDataBackPinCallBack
                || (callBack instanceof SignDataCallBack && (reqCode == 1001 || reqCode == 1042))) {
            // A SignDataBackPinCallBack signs whatever its code; a SignDataCallBack signs online
            // only with code 1001 or 1042.
            askPin(callBack, STEP_SIGN_PIN);
        } else if (callBack instanceof RegisterCallBack && reqCode == 1050) {
            askPin(callBack, STEP_OFFLINE_CERT_PIN);
        } else if (callBack instanceof SignDataCallBack && reqCode == 1051) {
            askPin(callBack, STEP_OFFLINE_SIGN_PIN);
        } else {
            SignetResultFactory.resultMap.put("ERR_CODE", "0x12200000");
            SignetResultFactory.resultMap.put("ERR_MSG", "此功能在本设备上不可用");
            endRequest();
        }
    }

    /**
     * The request's user becomes the current one and the secure keyboard asks for the PIN.
     */
    private void askPin(CoreCallBack callBack, int pinStep) {
        // A null MSSP id leaves the stored CURRENT_MSSP_ID in place, so the last user set stays in
        // use.
        if (callBack.getMsspID() != null) {
            ShareStoreUtil.setInfo(this, "CURRENT_MSSP_ID", callBack.getMsspID());
        }
        // Set before the keyboard opens, so the 2119 message that carries the PIN finds the right
        // step.
        step = pinStep;
        // posted on the window's view so the keyboard opens once the window is attached
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showSafeKeyBoard(SignetCoreApiActivity.this, mainHandler);
            }
        });
    }

    private void onCoreMessage(Message msg) {
        switch (msg.what) {
            case 2114:
                // registered at the server: the user sets the PIN of the new certificates
                DialogUtil.closeProcessDialog();
                step = STEP_REGISTER_PIN;
                DialogUtil.showSafeKeyBoard(this, mainHandler);
                break;
            case 2119:
                // msg.obj is turned into text; a null obj would become the PIN "null".
                onPin(String.valueOf(msg.obj));
                break;
            case 2115:
                // The cancel is recorded in the map first, so the delivered result carries it.
                SignetResultFactory.resultMap.put("ERR_CODE", "0x11000001");
                SignetResultFactory.resultMap.put("ERR_MSG", "用户取消");
                endRequest();
                break;
            case 2025:
                // 2025 is answered as an unknown user.
                SignetResultFactory.resultMap.put("ERR_CODE", "0x81200001");
                SignetResultFactory.resultMap.put("ERR_MSG", "用户不存在");
                endRequest();
                break;
            case 2110:
            // These carry no data; whoever posted them has already filled the result map.
            case 2111:
                endRequest();
                break;
            default:
                // Other messages are ignored; the screen stays open until an ending code arrives.
                break;
        }
    }

    private void onPin(final String pin) {
        // Copied and reset before any worker starts, so a later PIN message cannot reuse this
        // step.
        final int current = step;
        step = STEP_NONE;
        if (current == STEP_OFFLINE_CERT_PIN) {
            // The offline runnables report through mainHandler themselves; no progress dialog is
            // shown for them here.
            signetReqThread = new Thread(new ReqOfflineCertRunnable(this, mainHandler, null, pin));
            signetReqThread.start();
            return;
        }
        if (current == STEP_OFFLINE_SIGN_PIN) {
            // The cast holds because onCreate sets STEP_OFFLINE_SIGN_PIN only for a
            // SignDataCallBack with code 1051.
            SignDataCallBack request = (SignDataCallBack) SignetCoreApi.getCurrent();
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_ADD_SIGN_ALGO", request.getAlgoPolicy().name());
            // HASH_DATA maps to "HASH"; every other data type maps to "CLEAR_DATA".
            bundle.putString("BUNDLE_KEY_ADD_SIGN_DATATYPE", request.getDataType() == DataType.HASH_DATA ? "HASH" : "CLEAR_DATA");
            bundle.putString("BUNDLE_KEY_OFFLINE_SIGN_TEXT", request.getParams());
            bundle.putString("BUNDLE_KEY_ADD_SIGN_TYPE", request.getSignType().name());
            signetReqThread = new Thread(new OfflineSignRunnable(this, mainHandler, bundle, pin));
            signetReqThread.start();
            return;
        }
        // Shown on the UI thread before the worker starts; endRequest closes it.
        DialogUtil.showProcessDialog(this);
        signetReqThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (current == STEP_REGISTER_PIN) {
                        generateCerts(pin);
                    } else if (current == STEP_SIGN_PIN) {
                        signJob(pin);
                    }
                    // Also reached when the step was STEP_NONE, which ends the request with the
                    // map unchanged.
                    AndroidUtil.sendMessage(2110, null, mainHandler);
                } catch (SignetApiException e) {
                    AndroidUtil.handleException(e, mainHandler);
                } catch (Exception e) {
                    // Other exceptions are wrapped with their message, so handleException always
                    // gets a SignetApiException.
                    AndroidUtil.handleException(new SignetApiException(e.getMessage()), mainHandler);
                }
            }
        });
        signetReqThread.start();
    }

    /**
     * Makes the certificates of the app's co-signing policies: the client's key factors (protected
     * with the access token) go to the server, which answers with the requests to sign; the signed
     * PKCS#10 requests come back as certificates.
     */
    private void generateCerts(String pin) throws SignetApiException {
        CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(this);
        String msspId = ShareStoreUtil.getInfo(this, "CURRENT_MSSP_ID");
        // The access token is stored per user under the MSSP id; both server calls in this method
        // send it.
        String token = dao.getInfo(msspId, "_TOKEN");
        AppPolicy appPolicy = JsonUtil.json2Object(ShareStoreUtil.getInfo(this, "APP_POLICY"), AppPolicy.class);
        // Without policies there is nothing to certify, so the flow fails before any network call.
        if (appPolicy == null || appPolicy.getCertPolicys() == null) {
            throw new SignetApiException("0x12200000", "应用证书策略缺失");
        }
        Map<String, String> pinArgs = new HashMap<>();
        // genParamsWithPolicy adds each policy's key factors into the one shared pinArgs map, so
        // the server gets a single request for all policies.
        for (CertPolicy certPolicy : appPolicy.getCertPolicys()) {
            CalculateUtil.genParamsWithPolicy(this, token, pin, msspId, pinArgs, certPolicy);
        }
        ReqCertParamsRequest paramsRequest = new ReqCertParamsRequest();
        paramsRequest.setAccessToken(token);
        paramsRequest.setPinArgs(pinArgs);
        ReqCertParamsResponse paramsResponse = HttpUtil.postRequest(this, "m2/reqcertparams",
                JsonUtil.object2Json(paramsRequest), ReqCertParamsResponse.class);
        // Any errCode other than "0" aborts with code 0x81200001 and the server's message.
        if (!"0".equals(paramsResponse.getErrCode())) {
            throw new SignetApiException("0x81200001", paramsResponse.getErrMsg());
        }
        Map<String, String> p10Map = new HashMap<>();
        // Each policy's PKCS#10 request is built from the server's parameters and added to p10Map.
        for (CertPolicy certPolicy : appPolicy.getCertPolicys()) {
            CalculateUtil.genP10withPolicy(this, msspId, pin, paramsResponse.getP10Params(), certPolicy, p10Map);
        }
        ReqCertRequest certRequest = new ReqCertRequest();
        certRequest.setAccessToken(token);
        certRequest.setP10Map(p10Map);
        ReqOfflineCertResponse certResponse = HttpUtil.postRequest(this, "m2/reqcert",
                JsonUtil.object2Json(certRequest), ReqOfflineCertResponse.class);
        if (!"0".equals(certResponse.getErrCode())) {
            throw new SignetApiException("0x81200001", certResponse.getErrMsg());
        }
        // Each certificate is stored under a key built from algorithm and use: a policy whose
        // algorithm contains "SM2" with sign type AUTH goes to _SM2_AUTH_CERT; one without "SM2"
        // and any other sign type goes to _RSA_SIGN_CERT.
        for (CertPolicy certPolicy : appPolicy.getCertPolicys()) {
            String alg = certPolicy.getAlgoPolicy().contains("SM2") ? "SM2" : "RSA";
            String use = "AUTH".equalsIgnoreCase(certPolicy.getSignType()) ? "AUTH" : "SIGN";
            dao.updateInfo(msspId, "_" + alg + "_" + use + "_CERT", certResponse.getCerts().get(certPolicy.getId()));
        }
        // The user's id, name and phone are returned with the success code, read back from the
        // stored user data.
        SignetResultFactory.putSuccessInfo();
        SignetResultFactory.resultMap.put("USER_MSSPID", msspId);
        SignetResultFactory.resultMap.put("USER_NAME", dao.getInfo(msspId, "_USER_NAME"));
        SignetResultFactory.resultMap.put("USER_MOBILE", dao.getInfo(msspId, "_USER_PHONE"));
    }

    /**
     * Signs a job: the data comes from the server (or from the request), the client part of each
     * signature is made with the PIN and the server completes the signatures.
     */
    private void signJob(String pin) throws SignetApiException {
        CoreCallBack callBack = SignetCoreApi.getCurrent();
        CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(this);
        String msspId = ShareStoreUtil.getInfo(this, "CURRENT_MSSP_ID");
        String token = dao.getInfo(msspId, "_TOKEN");
        String jobId;
        String algo;
        String signType;
        String dataType;
        List<SignDataInfos> infos;
        // Code 1042 carries the whole job in the request; every other case fetches it by job id
        // from m2/getsignjob.
        if (callBack instanceof SignDataCallBack && callBack.getReqCode() == 1042) {
            SignDataCallBack request = (SignDataCallBack) callBack;
            jobId = request.getSignJobId();
            algo = request.getAlgoPolicy().name();
            signType = request.getSignType().name();
            dataType = request.getDataType().name();
            infos = request.getSignDataInfos();
        } else {
            // Only SignDataCallBack or SignDataBackPinCallBack reach here, as onCreate sets
            // STEP_SIGN_PIN only for them.
            jobId = callBack instanceof SignDataCallBack ? ((SignDataCallBack) callBack).getSignJobId()
                    : ((SignDataBackPinCallBack) callBack).getSignJobId();
            GetSignJobRequest jobRequest = new GetSignJobRequest();
            jobRequest.setAccessToken(token);
            jobRequest.setSignDataJobID(jobId);
            GetSignJobResponse job = HttpUtil.postRequest(this, "m2/getsignjob",
                    JsonUtil.object2Json(jobRequest), GetSignJobResponse.class);
            if (!"0".equals(job.getErrCode())) {
                throw new SignetApiException("0x81400001", job.getErrMsg());
            }
            algo = job.getAlgoPolicy();
            signType = job.getSignType();
            dataType = job.getDataType();
            infos = job.getSignDataInfos();
        }
        // The client part of each signature is made locally with the PIN before anything is sent.
        List<SignDataInfos> signed = CalculateUtil.signDataFinish(this, infos, algo, signType, dataType, msspId, pin);
        SignDataRequest signRequest = new SignDataRequest();
        signRequest.setAccessToken(token);
        signRequest.setSignDataJobID(jobId);
        signRequest.setSignDataInfos(signed);
        SignDataResponse response = HttpUtil.postRequest(this, "m2/signdata",
                JsonUtil.object2Json(signRequest), SignDataResponse.class);
        // Any errCode other than "0" aborts with code 0x81400001 and the server's message.
        if (!"0".equals(response.getErrCode())) {
            throw new SignetApiException("0x81400001", response.getErrMsg());
        }
        SignetResultFactory.putSuccessInfo();
        // createSignDataResult reads these three keys when the result is delivered.
        SignetResultFactory.resultMap.put("USER_CERT", response.getCert());
        SignetResultFactory.resultMap.put("SIGN_DATA_LIST", response.getSignDataInfos());
        SignetResultFactory.resultMap.put("SIGN_DATA_JOB_ID", jobId);
        SignetResultFactory.resultMap.put("USER_PIN", pin);
    }

    private void endRequest() {
        // Later calls return at once, so the callback is not delivered twice.
        if (finished) {
            return;
        }
        finished = true;
        // Dialogs close before finishRequest, so the callback runs with the UI cleared; finish
        // comes last. endRequest is only called from onCreate or onCoreMessage, so delivery
        // happens on the main thread.
        DialogUtil.closeProcessDialog();
        DialogUtil.closeKeyBoard();
        SignetCoreApi.finishRequest();
        finish();
    }
}
