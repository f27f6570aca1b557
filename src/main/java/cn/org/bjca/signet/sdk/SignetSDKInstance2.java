/*
 * Adapts callback-based core operations for signing, registration, user recovery, certificates and
 * seals into results delivered by broadcast. Most public methods first seed the stored app id
 * through checkAppId, then either give an anonymous callback to SignetCoreApi.useCoreFunc or call
 * SignetToolApi synchronously. Results pass through revertResult, which rewrites two core codes to
 * short legacy codes. Per-method branches then remap more codes, and where otherError is used, all
 * remaining failures collapse into one code for that operation. The status, message and payload
 * are copied into a ResultEntity tagged with a callBackType string and sent as a broadcast limited
 * to the app's own package, so a receiver tells operations apart only by that tag.
 */
package cn.org.bjca.signet.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.activity.SignetToolApi;
import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.AnalyzeCertResult;
import cn.org.bjca.signet.component.core.bean.results.DocuInfoResult;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealBaseInfo;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealImg;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealTotalInfo;
import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.bean.results.GetCertResult;
import cn.org.bjca.signet.component.core.bean.results.GetDeviceIdResult;
import cn.org.bjca.signet.component.core.bean.results.GetUserListResult;
import cn.org.bjca.signet.component.core.bean.results.LoginResult;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.callback.DocuInfoCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealBaseCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealImgCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealTotalCallBack;
import cn.org.bjca.signet.component.core.callback.FindBackUserCallBack;
import cn.org.bjca.signet.component.core.callback.LoginCallBack;
import cn.org.bjca.signet.component.core.callback.OcrCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.component.core.callback.SetSignImageCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.enums.AlgoPolicy;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.DataType;
import cn.org.bjca.signet.component.core.enums.FindBackType;
import cn.org.bjca.signet.component.core.enums.IdCardType;
import cn.org.bjca.signet.component.core.enums.OcrOperType;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.component.core.enums.SetSignImgType;
import cn.org.bjca.signet.component.core.enums.SignType;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one process-wide instance whose only state is the two static fields, so the methods differ
 * only in which core or tool call they build and which codes they remap before broadcasting.
 */
public class SignetSDKInstance2 {

    /**
     * Created lazily by getInstance and never reset, so every later caller gets the instance built
     * by the first call.
     */
    private static SignetSDKInstance2 appInterface = null;
    /**
     * Static, so the constructor's this.appId assignment writes this shared field; it starts empty
     * and checkAppId copies it into shared storage.
     */
    private static String appId = "";


    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private SignetSDKInstance2(String appId) {
        this.appId = appId;
    }

    /**
     * Synchronized on the class, so two threads racing on the first call cannot both construct an
     * instance. Only the first call's appId is kept: getInstance("A") followed by getInstance("B")
     * returns the same object, and appId is still "A".
     */
    public synchronized static SignetSDKInstance2 getInstance(String appId) {
        if (null == appInterface) {
            appInterface = new SignetSDKInstance2(appId);
        }
        return appInterface;
    }

    /**
     * Writes this instance's appId to the APP_ID entry in shared storage only when
     * StringUtil.isEmpty reports the stored value empty, so a value already saved is never
     * overwritten by a later instance or app id.
     */
    private void checkAppId(Context context) {
        if (StringUtil.isEmpty(ShareStoreUtil.getInfo(context, "APP_ID"))) {
            ShareStoreUtil.setInfo(context, "APP_ID", appId);
        }
    }


    /**
     * Puts the result in a Bundle under the key resultEntity and broadcasts it with a fixed action
     * string. setPackage limits delivery to receivers in the calling app's own package, and
     * putSerializable requires ResultEntity to be Serializable.
     */
    private void sendResultBroadcast(Context context, ResultEntity resultEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultEntity", resultEntity);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setAction("cn.org.bjca.signet");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Same action, key and package restriction as the ResultEntity overload, but for
     * OfflineSignResultEntity payloads; a receiver reading the resultEntity extra has to check its
     * runtime type.
     */
    private void sendResultBroadcast(Context context, OfflineSignResultEntity resultEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultEntity", resultEntity);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setAction("cn.org.bjca.signet");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    // Maps the core success and cancel codes to the legacy SDK codes.
    private SignetBaseResult revertResult(SignetBaseResult res) {

        // Changes the object in place and returns it, so callers can cast the return value back to
        // the concrete result type they passed in. The comparison ignores case: 0X00000000 becomes
        // 0000, 0x11000001 becomes E0006, and every other code is left for the caller's own
        // mapping.
        if (res.getErrCode().equalsIgnoreCase("0x00000000")) {
            res.setErrCode("0000");
        } else if (res.getErrCode().equalsIgnoreCase("0x11000001")) {
            res.setErrCode("E0006");
        }
        return res;
    }

    /**
     * Map form of the same rewrite, for OCR results that keep their code under ERR_CODE; the map
     * is changed in place and returned, and the ERR_CODE entry must be present because
     * equalsIgnoreCase is called on its value.
     */
    private Map<String, String> revertResult(Map<String, String> res) {

        if (res.get("ERR_CODE").equalsIgnoreCase("0x00000000")) {
            res.put("ERR_CODE", "0000");
        } else if (res.get("ERR_CODE").equalsIgnoreCase("0x11000001")) {
            res.put("ERR_CODE", "E0006");
        }
        return res;
    }

    /**
     * True for any code other than 0000 and E0006, so callers run it after revertResult, where a
     * raw 0x00000000 would otherwise count as an error. For example, E0006 gives false and
     * 0x14300001 gives true, which is why callers test specific codes in earlier branches before
     * this catch-all.
     */
    private boolean otherError(SignetBaseResult resultEntity) {
        return !resultEntity.getErrCode().equalsIgnoreCase("0000") && !resultEntity.getErrCode().equalsIgnoreCase("E0006");
    }

    /**
     * Same test applied to the ERR_CODE entry of an OCR result map.
     */
    private boolean otherError(Map<String, String> resultEntity) {
        return !resultEntity.get("ERR_CODE").equalsIgnoreCase("0000") && !resultEntity.get("ERR_CODE").equalsIgnoreCase("E0006");
    }

    /**
     * Asks the core to enable fingerprint use for the given user and reports asynchronously under
     * setFingerCallBack. There is no otherError catch-all here, so apart from 0000, E0006 and
     * E0009 the raw core code reaches the receiver unchanged.
     */
    @Deprecated
    public void enableFingerSign(final Context context, final String userMsspID) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new SetFingerCallBack(context, userMsspID, SetFingerOperType.ENABLE_FINGER) {
            @Override
            public void onSetFingerResult(SignetBaseResult resultEntity) {

                SignetBaseResult resultEntity1 = revertResult(resultEntity);
                // Only this one further code is remapped: a core result of 0x14200004 is broadcast
                // with status E0009, and an unlisted code keeps its hex form.
                if (resultEntity1.getErrCode().equalsIgnoreCase("0x14200004")) {
                    resultEntity1.setErrCode("E0009");
                }
                // The reply carries only status and message; no user id or other payload is copied
                // into it.
                ResultEntity resultEntity2 = new ResultEntity();
                resultEntity2.setStatus(resultEntity1.getErrCode());
                resultEntity2.setMsg(resultEntity1.getErrMsg());
                resultEntity2.setCallBackType("setFingerCallBack");
                sendResultBroadcast(context, resultEntity2);
            }
        });

    }

    /**
     * Mirror of enableFingerSign with DISABLE_FINGER and the same code mapping. Both use the
     * setFingerCallBack tag and send no user id, so a receiver cannot tell an enable reply from a
     * disable reply.
     */
    @Deprecated
    public void disableFingerSign(final Context context, final String userMsspID) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new SetFingerCallBack(context, userMsspID, SetFingerOperType.DISABLE_FINGER) {
            @Override
            public void onSetFingerResult(SignetBaseResult resultEntity) {

                SignetBaseResult resultEntity1 = revertResult(resultEntity);
                if (resultEntity1.getErrCode().equalsIgnoreCase("0x14200004")) {
                    resultEntity1.setErrCode("E0009");
                }
                ResultEntity resultEntity2 = new ResultEntity();
                resultEntity2.setStatus(resultEntity1.getErrCode());
                resultEntity2.setMsg(resultEntity1.getErrMsg());
                resultEntity2.setCallBackType("setFingerCallBack");
                sendResultBroadcast(context, resultEntity2);

            }
        });

    }

    /**
     * Signs the document docuID for the user through the core and broadcasts under
     * signDocuCallBack, echoing docuID as signId so a receiver can match the reply to its request.
     * The JavascriptInterface annotation lets WebView page scripts call it once this object is
     * added with addJavascriptInterface.
     */
    @JavascriptInterface
    @Deprecated
    public void signDocu(final Context context, final String userMsspID, final String docuID) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new SignDataCallBack(context, userMsspID, docuID) {
            @Override
            public void onSignDataResult(SignDataResult resultEntity) {

                // The cast holds because revertResult returns the same SignDataResult object it
                // was given.
                SignDataResult resultEntity3 = (SignDataResult) revertResult(resultEntity);
                // The order of checks matters: 0x14300001 is matched first and becomes E0003, then
                // anything that is neither 0000 nor E0006 becomes E0001. For example, 0x00000000
                // ends as 0000, 0x11000001 as E0006, and 0x14100001 as E0001.
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setSignId(docuID);
                resultEntity1.setMsspID(userMsspID);
                resultEntity1.setCert(resultEntity3.getCert());
                // Stays null when the core returns no list or an empty one, so receivers get null,
                // not an empty list, in both cases.
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() > 0) {
                        signDatas = new ArrayList<SignDataReturnInfo>();
                        // Builds one return entry per core entry, in the same order, copying the
                        // single top-level certificate into every entry. For example, three
                        // SignDataInfos give three SignDataReturnInfo objects that all share one
                        // cert.
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                // The single-signature field is set only when exactly one entry came back. With
                // two or more entries signData stays unset, and only signDatas carries the
                // signatures.
                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() == 1) {
                        SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(0);
                        resultEntity1.setSignData(signDateInfos.getSignature());
                    }
                }
                resultEntity1.setCallBackType("signDocuCallBack");
                sendResultBroadcast(context, resultEntity1);

            }
        });

    }

    /**
     * Same signing path and reply shape as signDocu, but jStrParams goes to the core through the
     * four-argument SignDataCallBack constructor. The reply shares the signDocuCallBack tag, so
     * signDocu and signDocuInit replies look alike to a receiver.
     */
    @Deprecated
    public void signDocuInit(final Context context, final String userMsspID, final String docuID, final String jStrParams) {

        checkAppId(context);

        // User ids starting with ENA_ get a short toast and the method returns at once, so no
        // broadcast is sent and a receiver waiting for signDocuCallBack gets no reply. Showing a
        // toast needs a thread with a Looper, normally the UI thread.
        if (userMsspID.startsWith("ENA_")) {

            Toast.makeText(context, "企业用户不支持带图片签署文档", Toast.LENGTH_SHORT).show();
            return;
        }

        SignetCoreApi.useCoreFunc(new SignDataCallBack(context, userMsspID, docuID, jStrParams) {
            @Override
            public void onSignDataResult(SignDataResult resultEntity) {

                // Same mapping order as signDocu: E0003 for 0x14300001, then E0001 for any failure
                // other than E0006.
                SignDataResult resultEntity3 = (SignDataResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setSignId(docuID);
                resultEntity1.setMsspID(userMsspID);
                resultEntity1.setCert(resultEntity3.getCert());
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {

                    if (resultEntity3.getSignDataInfos().size() > 0) {
                        signDatas = new ArrayList<SignDataReturnInfo>();
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() == 1) {
                        SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(0);
                        resultEntity1.setSignData(signDateInfos.getSignature());
                    }
                }

                resultEntity1.setCallBackType("signDocuCallBack");
                sendResultBroadcast(context, resultEntity1);
            }
        });

    }

    /**
     * Starts the core flow that sets a handwritten signature image for a personal user and
     * broadcasts the image under setHandWritingCallBack. An id rejected by the ENA_ check gets
     * only a toast and no broadcast. The JavascriptInterface annotation exposes the method to
     * WebView scripts.
     */
    @JavascriptInterface
    @Deprecated
    public void setHandWriting(final Context context, final String userMsspID) {

        checkAppId(context);
        if (userMsspID.startsWith("ENA_")) {

            Toast.makeText(context, "此接口不允许企业用户调用", Toast.LENGTH_SHORT).show();
            return;
        }

        SignetCoreApi.useCoreFunc(new SetSignImageCallBack(context, userMsspID, SetSignImgType.SET_HANDWRITING) {
            @Override
            public void onSetSignImageResult(SignImageResult resultEntity) {

                SignImageResult resultEntity3 = (SignImageResult) revertResult(resultEntity);
                // There is no specific branch before the catch-all here, so every code other than
                // 0000 and E0006, including 0x14300001, becomes E0005.
                if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0005");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                // The image from getSignImageSrc is sent as returned in the imgCode field, without
                // the data URI header that the seal and document methods add.
                resultEntity1.setImgCode(resultEntity3.getSignImageSrc());
                resultEntity1.setCallBackType("setHandWritingCallBack");
                sendResultBroadcast(context, resultEntity1);

            }
        });

    }

    /**
     * Same as setHandWriting but selects PICTURE_HANDWRITING. It reuses the setHandWritingCallBack
     * tag, so a receiver cannot tell the two flows apart.
     */
    @Deprecated
    public void pictureHandWriting(final Context context, final String userMsspID) {

        checkAppId(context);

        if (userMsspID.startsWith("ENA_")) {

            Toast.makeText(context, "此接口不允许企业用户调用", Toast.LENGTH_SHORT).show();
            return;
        }

        SignetCoreApi.useCoreFunc(new SetSignImageCallBack(context, userMsspID, SetSignImgType.PICTURE_HANDWRITING) {
            @Override
            public void onSetSignImageResult(SignImageResult resultEntity) {

                SignImageResult resultEntity3 = (SignImageResult) revertResult(resultEntity);
                if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0005");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setImgCode(resultEntity3.getSignImageSrc());
                resultEntity1.setCallBackType("setHandWritingCallBack");
                sendResultBroadcast(context, resultEntity1);

            }
        });

    }

    /**
     * Signs the pending job signJobId and broadcasts under signDataCallBack, echoing the job id as
     * signId. The code mapping and the list conversion follow signDocu.
     */
    @Deprecated
    public void signData(final Context context, final String userMsspID, final String signJobId) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new SignDataCallBack(context, userMsspID, signJobId) {
            @Override
            public void onSignDataResult(SignDataResult resultEntity) {

                // E0003 is matched first, then everything else except 0000 and E0006 collapses to
                // E0001.
                SignDataResult resultEntity3 = (SignDataResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setSignId(signJobId);
                resultEntity1.setMsspID(userMsspID);
                resultEntity1.setCert(resultEntity3.getCert());
                // Null on a missing or empty core list; otherwise one entry per signature, each
                // carrying the shared top-level certificate.
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {

                    if (resultEntity3.getSignDataInfos().size() > 0) {

                        signDatas = new ArrayList<SignDataReturnInfo>();
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                // The single-signature shortcut is filled only when exactly one entry came back.
                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() == 1) {
                        SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(0);
                        resultEntity1.setSignData(signDateInfos.getSignature());
                    }
                }

                resultEntity1.setCallBackType("signDataCallBack");
                sendResultBroadcast(context, resultEntity1);
            }
        });

    }

    /**
     * Submits a new signing job built from plain strings plus a list of SignDataInfos and
     * broadcasts under addSignDataJobCallBack. Unlike the other signing methods it sets neither
     * signId nor the single signData field, only the converted signDatas list.
     */
    @Deprecated
    public void addsigndatajob(final Context context, final String userMsspID, String algoPolicy,
                               String dataTypeStr, String signTypeStr, final String signJobID,
                               final List<SignDataInfos> signDataInfosList) {

        checkAppId(context);
        // Substring tests with SM2 checked first: SM3withSM2 maps to SM3withSM2 and SHA1withRSA to
        // SHA1withRSA. Anything else, including SHA256withRSA or an empty string, falls through to
        // SHA256withRSA, and a string that contains both SM2 and SHA1 picks SM3withSM2.
        AlgoPolicy algoPolicy1 = algoPolicy.contains("SM2") ? AlgoPolicy.SM3withSM2 :
                (algoPolicy.contains("SHA1") ? AlgoPolicy.SHA1withRSA : AlgoPolicy.SHA256withRSA);

        // Only a string containing CLEAR_DATA selects clear data; any other value, including an
        // empty one, means hash data.
        DataType dataType = dataTypeStr.contains("CLEAR_DATA") ? DataType.CLEAR_DATA : DataType.HASH_DATA;
        // Any string containing SIGN selects SIGN, so a longer word such as SIGNATURE also
        // matches. AUTH, an empty string or other text gives AUTH.
        SignType signType = signTypeStr.contains("SIGN") ? SignType.SIGN : SignType.AUTH;


        SignetCoreApi.useCoreFunc(new SignDataCallBack(context, userMsspID, algoPolicy1, dataType, signType, signJobID, signDataInfosList) {

            @Override
            public void onSignDataResult(SignDataResult resultEntity) {


                // Same mapping as signData: E0003 for 0x14300001, then E0001 for any remaining
                // failure.
                SignDataResult resultEntity3 = (SignDataResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setMsspID(userMsspID);
                resultEntity1.setCert(resultEntity3.getCert());
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {

                    if (resultEntity3.getSignDataInfos().size() > 0) {

                        signDatas = new ArrayList<SignDataReturnInfo>();
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                resultEntity1.setCallBackType("addSignDataJobCallBack");
                sendResultBroadcast(context, resultEntity1);

            }
        });


    }

    /**
     * Signs dataText through the six-argument SignDataCallBack constructor, always with
     * SignType.SIGN, and broadcasts the signature, signing certificate and original text under
     * offlineSignCallBack. Ids starting with ENA_ get a toast and no broadcast.
     */
    @Deprecated
    public void offlineSign(final Context context, final String userMsspID, String algoPolicy,
                            String dataTypeStr, final String dataText) {

        checkAppId(context);
        if (userMsspID.startsWith("ENA_")) {

            Toast.makeText(context, "企业用户不支持离线接口调用", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same algorithm and data type parsing as addsigndatajob. There is no sign type argument,
        // because SIGN is fixed below.
        AlgoPolicy algoPolicy1 = algoPolicy.contains("SM2") ? AlgoPolicy.SM3withSM2 :
                (algoPolicy.contains("SHA1") ? AlgoPolicy.SHA1withRSA : AlgoPolicy.SHA256withRSA);

        DataType dataType = dataTypeStr.contains("CLEAR_DATA") ? DataType.CLEAR_DATA : DataType.HASH_DATA;


        SignetCoreApi.useCoreFunc(new SignDataCallBack(context, userMsspID, algoPolicy1, dataType, SignType.SIGN, dataText) {

            @Override
            public void onSignDataResult(SignDataResult resultEntity) {


                // Maps 0x14300001 to E0003 and any other failure to E0001, as in the other signing
                // methods.
                SignDataResult resultEntity3 = (SignDataResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                // The signature and certificate come from getOfflineSignResult rather than from a
                // signDatas list, and the text is echoed from the caller's own argument, not from
                // the core.
                resultEntity1.setSignatrue(resultEntity3.getOfflineSignResult().getSignatrue());
                resultEntity1.setSignCert(resultEntity3.getOfflineSignResult().getSignCert());
                resultEntity1.setText(dataText);
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setCallBackType("offlineSignCallBack");
                sendResultBroadcast(context, resultEntity1);

            }
        });

    }

    /**
     * Signs the job referred to by the scanned qrcode content and broadcasts under
     * qrSignDataCallBack. The raw qrcode string is placed in the msspID field. The
     * JavascriptInterface annotation exposes the method to WebView scripts.
     */
    @JavascriptInterface
    @Deprecated
    public void qrSignData(final Context context, final String qrcode) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new SignDataCallBack(context, qrcode) {
            @Override
            public void onSignDataResult(SignDataResult resultEntity) {

                SignDataResult resultEntity3 = (SignDataResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (resultEntity3.getErrCode().equalsIgnoreCase("0x14100001")) {
                    resultEntity3.setErrCode("E0008");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setMsspID(qrcode);
                resultEntity1.setCert(resultEntity3.getCert());
                // Converted the same way as signDocu: null for an empty result, otherwise one
                // entry per signature with the shared certificate.
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {

                    if (resultEntity3.getSignDataInfos().size() > 0) {
                        signDatas = new ArrayList<SignDataReturnInfo>();
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() == 1) {
                        SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(0);
                        resultEntity1.setSignData(signDateInfos.getSignature());
                    }
                }
                resultEntity1.setCallBackType("qrSignDataCallBack");
                sendResultBroadcast(context, resultEntity1);

            }
        });


    }

    /**
     * Runs a login through the core with qrcode and extra data, and reports the signed material in
     * the same shape as a signing result under loginCallBack. It has no E0008 branch, so
     * 0x14100001 ends as E0001 here, unlike in qrLogin.
     */
    @JavascriptInterface
    @Deprecated
    public void login(final Context context, final String qrcode, final String data) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new LoginCallBack(context, qrcode, data) {

            @Override
            public void onLoginResult(LoginResult resultEntity) {


                LoginResult resultEntity3 = (LoginResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                // The qrcode string, not a user id, is placed in msspID, as in qrSignData.
                resultEntity1.setMsspID(qrcode);
                resultEntity1.setCert(resultEntity3.getCert());
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {

                    if (resultEntity3.getSignDataInfos().size() > 0) {
                        signDatas = new ArrayList<SignDataReturnInfo>();
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = (SignDataInfos) resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() == 1) {
                        SignDataInfos signDateInfos = (SignDataInfos) resultEntity3.getSignDataInfos().get(0);
                        resultEntity1.setSignData(signDateInfos.getSignature());
                    }
                }

                // The single-signature field is set only when exactly one entry exists, as in the
                // signing replies.
                resultEntity1.setCallBackType("loginCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Login from qrcode alone through the two-argument LoginCallBack. It uses the qrSignData
     * mapping order (E0003, then E0008, then the E0001 catch-all) and the qrLoginCallBack tag.
     */
    @Deprecated
    public void qrLogin(final Context context, final String qrcode) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new LoginCallBack(context, qrcode) {

            @Override
            public void onLoginResult(LoginResult resultEntity) {

                LoginResult resultEntity3 = (LoginResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (resultEntity3.getErrCode().equalsIgnoreCase("0x14100001")) {
                    resultEntity3.setErrCode("E0008");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setMsspID(qrcode);
                resultEntity1.setCert(resultEntity3.getCert());
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {

                    if (resultEntity3.getSignDataInfos().size() > 0) {
                        signDatas = new ArrayList<SignDataReturnInfo>();
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = (SignDataInfos) resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() == 1) {
                        SignDataInfos signDateInfos = (SignDataInfos) resultEntity3.getSignDataInfos().get(0);
                        resultEntity1.setSignData(signDateInfos.getSignature());
                    }
                }
                resultEntity1.setCallBackType("qrLoginCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Fetches the full enterprise seal information for BusinesID and broadcasts it under
     * enterpriseSealCallBack. Only 0x14300001 is remapped after revertResult and there is no
     * otherError catch-all, so any other core code reaches the receiver unchanged.
     */
    @Deprecated
    public void enterpriseSeal(final Context context, final String BusinesID) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new EnterpriseSealTotalCallBack(context, BusinesID) {

            @Override
            public void onEnterpriseSealTotal(EnterpriseSealTotalInfo enterpriseSealTotalInfo) {

                EnterpriseSealTotalInfo enterpriseSealTotalInfo1 = (EnterpriseSealTotalInfo) revertResult(enterpriseSealTotalInfo);
                if (enterpriseSealTotalInfo1.getErrCode().equalsIgnoreCase("0x14300001")) {
                    enterpriseSealTotalInfo1.setErrCode("E0003");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                // The whole result info object is forwarded as one field rather than split into
                // separate fields.
                resultEntity1.setEnterPriseResultInfo(enterpriseSealTotalInfo1.getEnterPriseResultInfo());
                resultEntity1.setMsg(enterpriseSealTotalInfo1.getErrMsg());
                resultEntity1.setStatus(enterpriseSealTotalInfo1.getErrCode());
                resultEntity1.setCallBackType("enterpriseSealCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Fetches the seal list and enterprise name for businessId, tagged
     * enterpriseSealSingleCallBack. Like enterpriseSeal it remaps only 0x14300001 and passes other
     * codes through.
     */
    @Deprecated
    public void getEnterpriseSeal(final Context context, final String businessId) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new EnterpriseSealBaseCallBack(context, businessId) {

            @Override
            public void onGetEnterpriseSealBase(EnterpriseSealBaseInfo enterpriseSealBaseInfo) {
                EnterpriseSealBaseInfo enterpriseSealBaseInfo1 = (EnterpriseSealBaseInfo) revertResult(enterpriseSealBaseInfo);

                if (enterpriseSealBaseInfo1.getErrCode().equalsIgnoreCase("0x14300001")) {
                    enterpriseSealBaseInfo1.setErrCode("E0003");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setEnterpriseSeal(enterpriseSealBaseInfo1.getList());
                resultEntity1.setEnterpriseName(enterpriseSealBaseInfo1.getEnterpriseName());
                resultEntity1.setMsg(enterpriseSealBaseInfo1.getErrMsg());
                resultEntity1.setStatus(enterpriseSealBaseInfo1.getErrCode());
                resultEntity1.setCallBackType("enterpriseSealSingleCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Fetches one enterprise seal image for the user and sealJobId and broadcasts it under
     * enterpriseSealImageCallBack, remapping only 0x14300001.
     */
    @Deprecated
    public void getEnterpriseSealImage(final Context context, final String userMsspID,
                                       final String sealJobId) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new EnterpriseSealImgCallBack(context, userMsspID, sealJobId) {
            @Override
            public void onGetEnterpriseSealImgResult(EnterpriseSealImg resultEntity) {

                EnterpriseSealImg resultEntity3 = (EnterpriseSealImg) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                // Puts a PNG data URI header in front of the core value as given, so the field can
                // be used directly as an image source such as an img src attribute.
                resultEntity1.setEnterpriseImage("data:image/png;base64," + resultEntity3.getEnterpriseImage());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setCallBackType("enterpriseSealImageCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Looks up a document's status, URL, signature location and the person's signature image for
     * qrcode and signId, tagged getDocuInfoCallBack. Only 0x14300001 is remapped; other codes pass
     * through.
     */
    @Deprecated
    public void getDocuInfo(final Context context, final String qrcode, final String signId) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new DocuInfoCallBack(context, qrcode, signId) {
            @Override
            public void onGetDocuInfo(DocuInfoResult docuInfoResult) {

                DocuInfoResult docuInfoResult1 = (DocuInfoResult) revertResult(docuInfoResult);
                if (docuInfoResult1.getErrCode().equalsIgnoreCase("0x14300001")) {
                    docuInfoResult1.setErrCode("E0003");
                }

                // Built as the DocInfoResultEntity subclass so the document fields can be set
                // through casts, while the variable stays typed as ResultEntity for the shared
                // status setters and the ResultEntity overload of sendResultBroadcast. The image
                // gets the same PNG data URI header as the seal image.
                ResultEntity resultEntity1 = new DocInfoResultEntity();
                ((DocInfoResultEntity) resultEntity1).setDocuStatus(docuInfoResult1.getDocuStatus());
                ((DocInfoResultEntity) resultEntity1).setDocuURL(docuInfoResult1.getDocuURL());
                ((DocInfoResultEntity) resultEntity1).setLocation(docuInfoResult1.getLocation());
                ((DocInfoResultEntity) resultEntity1).setPersionSingImage("data:image/png;base64," + docuInfoResult1.getPersionSingImage());

                resultEntity1.setMsg(docuInfoResult1.getErrMsg());
                resultEntity1.setStatus(docuInfoResult1.getErrCode());
                resultEntity1.setCallBackType("getDocuInfoCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Registers the given user id through the core and broadcasts the id returned by the core, not
     * the argument, under registerCallBack. Every code other than 0000 and E0006 becomes E0004.
     * The JavascriptInterface annotation exposes the method to WebView scripts.
     */
    @JavascriptInterface
    @Deprecated
    public void register(final Context context, final String userMsspID) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new RegisterCallBack(context, userMsspID) {
            @Override
            public void onRegisterResult(RegisterResult resultEntity) {

                RegisterResult resultEntity3 = (RegisterResult) revertResult(resultEntity);
                if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setMsspID(resultEntity3.getMsspID());
                resultEntity1.setCallBackType("registerCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Requests an offline certificate for an existing user; ids starting with ENA_ get a toast and
     * no broadcast. The RegisterCallBack arguments are passed as (userMsspID, context), the
     * reverse of register's order, which selects a different constructor overload; swapping them
     * would call the overload that register uses.
     */
    @Deprecated
    public void reqOfflineCert(final Context context, final String userMsspID) {

        checkAppId(context);

        if (userMsspID.startsWith("ENA_")) {

            Toast.makeText(context, "企业用户不支持离线接口调用", Toast.LENGTH_SHORT).show();
            return;
        }

        SignetCoreApi.useCoreFunc(new RegisterCallBack(userMsspID, context) {
            @Override
            public void onRegisterResult(RegisterResult resultEntity) {

                RegisterResult resultEntity3 = (RegisterResult) revertResult(resultEntity);
                // Maps 0x14300001 to E0003 first, then any other failure to E0012. The reply
                // echoes the argument id rather than one read from the core result.
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0012");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setMsspID(userMsspID);
                resultEntity1.setCallBackType("reqOfflineCertCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Registers a user from name and ID number through the (context, name, idNo) RegisterCallBack
     * overload. It reports under anonymousRegCallBack with the same E0004 catch-all as register,
     * and the id in the reply comes from the core.
     */
    @Deprecated
    public void anonymousRegister(final Context context, final AnonymousUserType anonymousUserType, String name, String idNo) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new RegisterCallBack(context, name, idNo) {
            @Override
            public void onRegisterResult(RegisterResult resultEntity) {

                RegisterResult resultEntity3 = (RegisterResult) revertResult(resultEntity);
                if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setMsspID(resultEntity3.getMsspID());
                resultEntity1.setCallBackType("anonymousRegCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });

    }

    /**
     * Starts registration from the context alone through the one-argument RegisterCallBack. It
     * maps 0x14100001 to E0008 before the E0004 catch-all and is tagged qrRegisterCallBack.
     */
    @Deprecated
    public void qrRegister(final Context context) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new RegisterCallBack(context) {
            @Override
            public void onRegisterResult(RegisterResult resultEntity) {

                RegisterResult resultEntity3 = (RegisterResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14100001")) {
                    resultEntity3.setErrCode("E0008");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setMsspID(resultEntity3.getMsspID());
                resultEntity1.setCallBackType("qrRegisterCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Runs the OCR-based registration flow, whose result arrives as a string map instead of a
     * result object, and reports the new user id under selfRegisterCallBack.
     */
    @Deprecated
    public void selfRegister(final Context context) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new OcrCallBack(context, OcrOperType.REGISTER) {
            @Override
            public void onOcrResult(Map<String, String> map) {

                // The code lives under ERR_CODE, so the Map overloads of revertResult and
                // otherError apply. For example, 0x14100001 becomes E0008, 0x11000001 becomes
                // E0006 and is kept, and any other failure becomes E0004.
                Map<String, String> map1 = revertResult(map);
                if (map1.get("ERR_CODE").equalsIgnoreCase("0x14100001")) {
                    map1.put("ERR_CODE", "E0008");
                } else if (otherError(map1)) {
                    map1.put("ERR_CODE", "E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                // Message and id are read from ERR_MSG and USER_MSSPID; a key the map lacks just
                // leaves that field null in the reply.
                resultEntity1.setStatus(map1.get("ERR_CODE"));
                resultEntity1.setMsg(map1.get("ERR_MSG"));
                resultEntity1.setMsspID(map1.get("USER_MSSPID"));
                resultEntity1.setCallBackType("selfRegisterCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }


    /**
     * Same OCR registration and code mapping as selfRegister. It also forwards the ID card number,
     * name and mobile number from the map, tagged selfRegInfoCallBack.
     */
    @Deprecated
    public void selfRegisterandBackUserInfo(final Context context) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new OcrCallBack(context, OcrOperType.REGISTER) {
            @Override
            public void onOcrResult(Map<String, String> map) {

                Map<String, String> map1 = revertResult(map);
                if (map1.get("ERR_CODE").equalsIgnoreCase("0x14100001")) {
                    map1.put("ERR_CODE", "E0008");
                } else if (otherError(map1)) {
                    map1.put("ERR_CODE", "E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(map1.get("ERR_CODE"));
                resultEntity1.setMsg(map1.get("ERR_MSG"));
                resultEntity1.setMsspID(map1.get("USER_MSSPID"));
                resultEntity1.setUserIdCardNumber(map1.get("USER_ID_CARD_NUMBER"));
                resultEntity1.setUserName(map1.get("USER_NAME"));
                // The USER_MOBILE entry is stored in the userPhoneNumber field.
                resultEntity1.setUserPhoneNumber(map1.get("USER_MOBILE"));
                resultEntity1.setCallBackType("selfRegInfoCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }


    /**
     * Runs the OCR flow in GET_INFO mode and forwards the same user fields under
     * selfRegGetOcrCallBack. After revertResult only 0x14100001 is remapped; there is no
     * catch-all, so other failure codes are passed through raw.
     */
    @Deprecated
    public void selfRegGetOCR(final Context context) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new OcrCallBack(context, OcrOperType.GET_INFO) {
            @Override
            public void onOcrResult(Map<String, String> map) {

                Map<String, String> map1 = revertResult(map);
                if (map1.get("ERR_CODE").equalsIgnoreCase("0x14100001")) {
                    map1.put("ERR_CODE", "E0008");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(map1.get("ERR_CODE"));
                resultEntity1.setMsg(map1.get("ERR_MSG"));
                resultEntity1.setMsspID(map1.get("USER_MSSPID"));
                resultEntity1.setUserIdCardNumber(map1.get("USER_ID_CARD_NUMBER"));
                resultEntity1.setUserName(map1.get("USER_NAME"));
                resultEntity1.setUserPhoneNumber(map1.get("USER_MOBILE"));
                resultEntity1.setCallBackType("selfRegGetOcrCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Recovers an existing user from name and ID number, always with IdCardType.SF, and broadcasts
     * the recovered id under findBackUserCallBack. Every failure other than E0006 collapses to
     * E0004.
     */
    @Deprecated
    public void findBackUser(final Context context, String name, String idNo) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(context, name, idNo, IdCardType.SF) {
            @Override
            public void onFindBackResult(FindBackUserResult findBackUserResult) {

                FindBackUserResult findBackUserResult1 = (FindBackUserResult) revertResult(findBackUserResult);
                if (otherError(findBackUserResult1)) {
                    findBackUserResult1.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(findBackUserResult1.getErrCode());
                resultEntity1.setMsg(findBackUserResult1.getErrMsg());
                resultEntity1.setMsspID(findBackUserResult1.getMsspID());
                resultEntity1.setCallBackType("findBackUserCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Like findBackUser, but the card type comes from cardType. Its parameters are ordered (idNo,
     * cardType, name), while the core constructor below takes (name, idNo, type).
     */
    @Deprecated
    public void findbackUserWithCredential(final Context context, String idNo, String cardType, String name) {

        checkAppId(context);
        IdCardType idCardType;
        // A String switch compares with equals, so matching is exact and case-sensitive: HK
        // selects IdCardType.HK, while hk, an empty string or any unlisted code falls to the
        // default SF.
        switch (cardType) {
            case "HZ":
                idCardType = IdCardType.HZ;
                break;
            case "HK":
                idCardType = IdCardType.HK;
                break;
            case "JG":
                idCardType = IdCardType.JG;
                break;
            case "JI":
                idCardType = IdCardType.JI;
                break;
            case "JL":
                idCardType = IdCardType.JL;
                break;
            case "SB":
                idCardType = IdCardType.SB;
                break;
            case "SG":
                idCardType = IdCardType.SG;
                break;
            case "GA":
                idCardType = IdCardType.GA;
                break;
            case "WZ":
                idCardType = IdCardType.WZ;
                break;
            case "XJ":
                idCardType = IdCardType.XJ;
                break;
            default:
                idCardType = IdCardType.SF;
                break;
        }
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(context, name, idNo, idCardType) {

            @Override
            public void onFindBackResult(FindBackUserResult findBackUserResult) {

                // Same mapping as findBackUser: anything other than 0000 or E0006 becomes E0004.
                FindBackUserResult findBackUserResult1 = (FindBackUserResult) revertResult(findBackUserResult);
                if (otherError(findBackUserResult1)) {
                    findBackUserResult1.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(findBackUserResult1.getErrCode());
                resultEntity1.setMsg(findBackUserResult1.getErrMsg());
                resultEntity1.setMsspID(findBackUserResult1.getMsspID());
                resultEntity1.setCallBackType("findBackUserCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });


    }

    /**
     * Recovery flow selected only by FindBackType.FINDBACK_USER, with no identity arguments, and
     * the same E0004 mapping and findBackUserCallBack tag.
     */
    @Deprecated
    public void findbackUserBySignet(final Context context) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(context, FindBackType.FINDBACK_USER) {
            @Override
            public void onFindBackResult(FindBackUserResult findBackUserResult) {

                FindBackUserResult findBackUserResult1 = (FindBackUserResult) revertResult(findBackUserResult);
                if (otherError(findBackUserResult1)) {
                    findBackUserResult1.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(findBackUserResult1.getErrCode());
                resultEntity1.setMsg(findBackUserResult1.getErrMsg());
                resultEntity1.setMsspID(findBackUserResult1.getMsspID());
                resultEntity1.setCallBackType("findBackUserCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });

    }

    /**
     * Enterprise counterpart that uses FINDBACK_ENTERPRISE. All five recovery methods share the
     * findBackUserCallBack tag, so a receiver cannot tell which one produced a reply.
     */
    @Deprecated
    public void findbackEnterpriseBySignet(final Context context) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(context, FindBackType.FINDBACK_ENTERPRISE) {
            @Override
            public void onFindBackResult(FindBackUserResult findBackUserResult) {

                FindBackUserResult findBackUserResult1 = (FindBackUserResult) revertResult(findBackUserResult);
                if (otherError(findBackUserResult1)) {
                    findBackUserResult1.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(findBackUserResult1.getErrCode());
                resultEntity1.setMsg(findBackUserResult1.getErrMsg());
                resultEntity1.setMsspID(findBackUserResult1.getMsspID());
                resultEntity1.setCallBackType("findBackUserCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });

    }

    /**
     * Recovers an enterprise account from name, social credit code and legal person ID number
     * through the four-argument FindBackUserCallBack overload, with the same E0004 catch-all.
     */
    @Deprecated
    public void findbackEnterprise(final Context context, String name, String socialCreditCode, String legalPersonIdcardNumber) {

        checkAppId(context);
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(context, name, socialCreditCode, legalPersonIdcardNumber) {
            @Override
            public void onFindBackResult(FindBackUserResult findBackUserResult) {

                FindBackUserResult findBackUserResult1 = (FindBackUserResult) revertResult(findBackUserResult);
                if (otherError(findBackUserResult1)) {
                    findBackUserResult1.setErrCode("E0004");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(findBackUserResult1.getErrCode());
                resultEntity1.setMsg(findBackUserResult1.getErrMsg());
                resultEntity1.setMsspID(findBackUserResult1.getMsspID());
                resultEntity1.setCallBackType("findBackUserCallBack");
                sendResultBroadcast(context, resultEntity1);

            }

        });

    }

    /**
     * Deletes every certificate type for the user synchronously through SignetToolApi, then
     * broadcasts under clearCertCallBack before returning, so the broadcast goes out on the
     * caller's thread. An id that StringUtil.isEmpty reports as empty gets a toast and no
     * broadcast. The JavascriptInterface annotation exposes the method to WebView scripts.
     */
    @JavascriptInterface
    @Deprecated
    public void clearCert(final Context context, final String userMsspID) {

        checkAppId(context);
        if (StringUtil.isEmpty(userMsspID)) {

            Toast.makeText(context, "请传入正确的用户唯一标识", Toast.LENGTH_SHORT).show();
            return;
        }

        SignetBaseResult signetBaseResult = revertResult(SignetToolApi.clearCert(context, userMsspID, CertType.ALL_CERT));
        // Same order as the signing callbacks: 0x14300001 becomes E0003, then every other failure
        // becomes E0001.
        if (signetBaseResult.getErrCode().equalsIgnoreCase("0x14300001")) {
            signetBaseResult.setErrCode("E0003");
        } else if (otherError(signetBaseResult)) {
            signetBaseResult.setErrCode("E0001");
        }

        ResultEntity resultEntity1 = new ResultEntity();
        resultEntity1.setMsg(signetBaseResult.getErrMsg());
        resultEntity1.setStatus(signetBaseResult.getErrCode());
        resultEntity1.setCallBackType("clearCertCallBack");
        sendResultBroadcast(context, resultEntity1);

    }

    /**
     * Same as clearCert but limited to CertType.ALL_OFFLINE_CERT, and guarded by the ENA_ prefix
     * instead of an emptiness check. It reuses the clearCertCallBack tag.
     */
    @Deprecated
    public void clearOfflineCert(final Context context, final String userMsspID) {


        checkAppId(context);
        if (userMsspID.startsWith("ENA_")) {

            Toast.makeText(context, "企业用户不支持离线接口调用", Toast.LENGTH_SHORT).show();
            return;
        }

        SignetBaseResult signetBaseResult = revertResult(SignetToolApi.clearCert(context, userMsspID, CertType.ALL_OFFLINE_CERT));
        if (signetBaseResult.getErrCode().equalsIgnoreCase("0x14300001")) {
            signetBaseResult.setErrCode("E0003");
        } else if (otherError(signetBaseResult)) {
            signetBaseResult.setErrCode("E0001");
        }

        ResultEntity resultEntity1 = new ResultEntity();
        resultEntity1.setMsg(signetBaseResult.getErrMsg());
        resultEntity1.setStatus(signetBaseResult.getErrCode());
        resultEntity1.setCallBackType("clearCertCallBack");
        sendResultBroadcast(context, resultEntity1);

    }

    /**
     * Parses a certificate and returns its info map directly, with no app id check, code mapping
     * or broadcast, so this overload gives the caller no error code.
     */
    @Deprecated
    public HashMap<String, String> analyzeCert(String cert) {

        return SignetToolApi.analyzeCert(cert).getInfoMap();
    }

    /**
     * Parses the certificate, broadcasts the status and info map under analyzeCertCallBack, and
     * returns the same map. It does not call checkAppId first.
     */
    @Deprecated
    public HashMap<String, String> analyzeCert(final Context context, String cert) {

        // The cast holds because revertResult returns its argument; E0003 and E0001 are then
        // applied in the usual order.
        AnalyzeCertResult analyzeCertResult = (AnalyzeCertResult) revertResult(SignetToolApi.analyzeCert(cert));
        if (analyzeCertResult.getErrCode().equalsIgnoreCase("0x14300001")) {
            analyzeCertResult.setErrCode("E0003");
        } else if (otherError(analyzeCertResult)) {
            analyzeCertResult.setErrCode("E0001");
        }

        ResultEntity resultEntity1 = new ResultEntity();
        resultEntity1.setMsg(analyzeCertResult.getErrMsg());
        resultEntity1.setStatus(analyzeCertResult.getErrCode());
        resultEntity1.setInfoMap(analyzeCertResult.getInfoMap());
        resultEntity1.setCallBackType("analyzeCertCallBack");
        sendResultBroadcast(context, resultEntity1);

        return analyzeCertResult.getInfoMap();
    }

    /**
     * Reads the user list synchronously, broadcasts it under getUserListCallBack and also returns
     * the map, so a caller can use either the return value or the receiver.
     */
    @Deprecated
    public HashMap<String, String> getUserList(final Context context) {

        checkAppId(context);
        GetUserListResult getUserListResult = (GetUserListResult) revertResult(SignetToolApi.getUserList(context));
        if (getUserListResult.getErrCode().equalsIgnoreCase("0x14300001")) {
            getUserListResult.setErrCode("E0003");
        } else if (otherError(getUserListResult)) {
            getUserListResult.setErrCode("E0001");
        }

        ResultEntity resultEntity1 = new ResultEntity();
        resultEntity1.setMsg(getUserListResult.getErrMsg());
        resultEntity1.setStatus(getUserListResult.getErrCode());
        resultEntity1.setUserListMap(getUserListResult.getUserListMap());
        resultEntity1.setCallBackType("getUserListCallBack");
        sendResultBroadcast(context, resultEntity1);

        return getUserListResult.getUserListMap();
    }

    /**
     * Fetches the user's certificates for certType as a map keyed by CertType, broadcasts it under
     * getUserCertCallBack and returns it, with the usual E0003 and E0001 mapping.
     */
    @Deprecated
    public HashMap<CertType, String> getUserCert(final Context context, String userMsspID, CertType certType) {

        checkAppId(context);
        GetCertResult getCertResult = (GetCertResult) revertResult(SignetToolApi.getUserCert(context, userMsspID, certType));
        if (getCertResult.getErrCode().equalsIgnoreCase("0x14300001")) {
            getCertResult.setErrCode("E0003");
        } else if (otherError(getCertResult)) {
            getCertResult.setErrCode("E0001");
        }

        ResultEntity resultEntity1 = new ResultEntity();
        resultEntity1.setMsg(getCertResult.getErrMsg());
        resultEntity1.setStatus(getCertResult.getErrCode());
        resultEntity1.setUserCertMap(getCertResult.getUserCertMap());
        resultEntity1.setCallBackType("getUserCertCallBack");
        sendResultBroadcast(context, resultEntity1);

        return getCertResult.getUserCertMap();
    }

    /**
     * Gets the device id from the tool layer, broadcasts it under getDeviceIdCallBack and returns
     * it. Failures other than 0x14300001, which becomes E0003, are reported as E0001.
     */
    public String getDeviceId(final Context context) {

        checkAppId(context);
        GetDeviceIdResult getDeviceIdResult = (GetDeviceIdResult) revertResult(SignetToolApi.getDeviceId(context));
        if (getDeviceIdResult.getErrCode().equalsIgnoreCase("0x14300001")) {
            getDeviceIdResult.setErrCode("E0003");
        } else if (otherError(getDeviceIdResult)) {
            getDeviceIdResult.setErrCode("E0001");
        }

        ResultEntity resultEntity1 = new ResultEntity();
        resultEntity1.setMsg(getDeviceIdResult.getErrMsg());
        resultEntity1.setStatus(getDeviceIdResult.getErrCode());
        resultEntity1.setDeviceId(getDeviceIdResult.getDeviceId());
        resultEntity1.setCallBackType("getDeviceIdCallBack");
        sendResultBroadcast(context, resultEntity1);

        return getDeviceIdResult.getDeviceId();
    }

    /**
     * Returns the personal user's signature image source and also broadcasts it under
     * getSignImageCallBack.
     */
    @Deprecated
    public String getSignImage(final Context context, final String userMsspID) {

        checkAppId(context);
        // The emptiness test comes first in the OR, so startsWith is reached only for a non-empty
        // id. A rejected id shows a toast and returns the empty string with no broadcast.
        if (StringUtil.isEmpty(userMsspID) || userMsspID.startsWith("ENA_")) {

            Toast.makeText(context, "请传入正确的个人用户唯一标识", Toast.LENGTH_SHORT).show();
            return "";
        }

        SignImageResult signImageResult = (SignImageResult) revertResult(SignetToolApi.getSignImage(context, userMsspID));
        if (signImageResult.getErrCode().equalsIgnoreCase("0x14300001")) {
            signImageResult.setErrCode("E0003");
        } else if (otherError(signImageResult)) {
            signImageResult.setErrCode("E0001");
        }

        ResultEntity resultEntity1 = new ResultEntity();
        resultEntity1.setMsg(signImageResult.getErrMsg());
        resultEntity1.setStatus(signImageResult.getErrCode());
        resultEntity1.setSignImageSrc(signImageResult.getSignImageSrc());
        resultEntity1.setCallBackType("getSignImageCallBack");
        sendResultBroadcast(context, resultEntity1);
        // The returned value has no data URI header, unlike the enterprise seal image.
        return signImageResult.getSignImageSrc();
    }


    /**
     * Signs signJobId like signData and also forwards the PIN from the core result. It shares the
     * signDataCallBack tag with signData, so a receiver can tell the two apart only by whether the
     * pin field is set. It does not call checkAppId first.
     */
    public void signDataAndReturnPin(final Context context, final String userMsspID, final String signJobId) {

        SignetCoreApi.useCoreFunc(new SignDataBackPinCallBack(context, userMsspID, signJobId) {
            @Override
            public void onSignDataPinResult(SignDataPinResult resultEntity) {

                // Same mapping as signData: 0x14300001 becomes E0003, and any other failure
                // besides E0006 becomes E0001.
                SignDataPinResult resultEntity3 = (SignDataPinResult) revertResult(resultEntity);
                if (resultEntity3.getErrCode().equalsIgnoreCase("0x14300001")) {
                    resultEntity3.setErrCode("E0003");
                } else if (otherError(resultEntity3)) {
                    resultEntity3.setErrCode("E0001");
                }

                ResultEntity resultEntity1 = new ResultEntity();
                resultEntity1.setStatus(resultEntity3.getErrCode());
                resultEntity1.setMsg(resultEntity3.getErrMsg());
                resultEntity1.setSignId(signJobId);
                resultEntity1.setMsspID(userMsspID);
                resultEntity1.setCert(resultEntity3.getCert());
                List<SignDataReturnInfo> signDatas = null;
                if (null != resultEntity3.getSignDataInfos()) {

                    if (resultEntity3.getSignDataInfos().size() > 0) {

                        signDatas = new ArrayList<SignDataReturnInfo>();
                        for (int i = 0; i < resultEntity3.getSignDataInfos().size(); i++) {
                            SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(i);
                            SignDataReturnInfo signDataReturnInfo = new SignDataReturnInfo();
                            signDataReturnInfo.setBusinessId(signDateInfos.getBusinessId());
                            signDataReturnInfo.setCert(resultEntity3.getCert());
                            signDataReturnInfo.setSignature(signDateInfos.getSignature());
                            signDataReturnInfo.setSignDataJobID(signDateInfos.getSignDataJobID());
                            signDatas.add(signDataReturnInfo);
                        }
                    }
                }
                resultEntity1.setSignDatas(signDatas);

                if (null != resultEntity3.getSignDataInfos()) {
                    if (resultEntity3.getSignDataInfos().size() == 1) {
                        SignDataInfos signDateInfos = resultEntity3.getSignDataInfos().get(0);
                        resultEntity1.setSignData(signDateInfos.getSignature());
                    }
                }

                resultEntity1.setCallBackType("signDataCallBack");
                // The PIN is the only field this reply adds to what signData sends.
                resultEntity1.setPin(resultEntity3.getPin());
                sendResultBroadcast(context, resultEntity1);
            }
        });

    }
}
