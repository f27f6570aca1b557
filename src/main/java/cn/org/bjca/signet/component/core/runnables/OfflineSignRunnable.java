/*
 * Produces an offline signature with a certificate held in the local database, then checks it and
 * saves a record of it. The algorithm, data type, data and sign type come from the bundle, and
 * they pick one of four stored certificates. run computes the digest, or takes it as given, and
 * obtains the signature from CertUtil.genOfflineSign using the user's PIN. It verifies the
 * signature against the certificate's public key and writes a JSON record to external storage.
 * Finally it puts the certificate and signature in the result map and sends message 2110, and
 * every failure goes to handleException as a SignetApiException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import cn.org.bjca.mssp.clientalg.util.ByteArrayUtil;
import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.clientalg.util.EncodeUtil;
import cn.org.bjca.mssp.clientalg.util.SEMSM2Util;
import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import cn.org.bjca.signet.component.core.bean.params.OfflineSignStoreBean;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CertUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;

/**
 * @ClassName: OfflineSignRunnable
 * @Description: 离线签名线程类
 */

public class OfflineSignRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.CertPolicyConst, Runnable {

    static {
        // Registers the MSSP provider once, at class load, so that
        // CertificateFactory.getInstance("X509", "MSSP") below can find it.
        Security.addProvider(new MSSPProvider());
    }

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;
    /**
     * PIN forwarded unchanged to CertUtil.genOfflineSign.
     */
    private String userPin;

    private OfflineSignRunnable() {
    }

    /**
     * 构造函数
     */
    public OfflineSignRunnable(Context context, Handler mainHandler, Bundle bundle, String userPin) {
        this.context = context;
        this.mainHandler = mainHandler;
        this.bundle = bundle;
        this.userPin = userPin;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String signAlgorithm = bundle.getString("BUNDLE_KEY_ADD_SIGN_ALGO");     //签名算法
            String oriDataType = bundle.getString("BUNDLE_KEY_ADD_SIGN_DATATYPE"); //原文类型，HASH表示传入的是摘要
            String oriData = bundle.getString("BUNDLE_KEY_OFFLINE_SIGN_TEXT"); //原文：明文或hash(base64)
            String signType = bundle.getString("BUNDLE_KEY_ADD_SIGN_TYPE");
            String signCert = "";

            String userId = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            // The algorithm family picks the certificate column, and sign type "AUTH" (ignoring
            // case) picks the auth certificate over the sign one. For example, "SHA256withRSA"
            // with "AUTH" selects _RSA_OFFLINE_AUTH_CERT, and "SM3withSM2" with "SIGN" selects
            // _SM2_OFFLINE_SIGN_CERT.
            if (signAlgorithm.contains("RSA")) {
                signCert = (signType.equalsIgnoreCase("AUTH")) ? "_RSA_OFFLINE_AUTH_CERT" : "_RSA_OFFLINE_SIGN_CERT";
            } else if (signAlgorithm.contains("SM2")) {
                signCert = (signType.equalsIgnoreCase("AUTH")) ? "_SM2_OFFLINE_AUTH_CERT" : "_SM2_OFFLINE_SIGN_CERT";
            }
            String base64CertStr = CoreDataBaseDao.getDaoInstance(context).getInfo(userId, signCert);
            // No stored certificate means there is nothing to sign with, so run stops with this
            // code.
            if(StringUtil.isEmpty(base64CertStr)) {
                throw new SignetApiException("0x14300001","本地无证书");
            }
            Certificate x509Cert;
            try {
                // The stored value is base64 DER, decoded and parsed through the MSSP provider.
                x509Cert = CertificateFactory.getInstance("X509", "MSSP").generateCertificate(new ByteArrayInputStream(StringUtil.base64Decode(base64CertStr)));
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            }

            //get Hash
            String hash;
            // With type HASH, the data is taken to be the base64 digest already, so it is used
            // unchanged.
            if (oriDataType.equalsIgnoreCase("HASH")) {
                hash = oriData;
            } else {
                try {
                    // SM3 algorithms hash with the certificate's public key point as an extra
                    // input. Other algorithms hash with the digest named before "with", e.g.
                    // "SHA256withRSA" hashes with "SHA256". The result is base64 in both cases.
                    hash = signAlgorithm.contains("SM3") ?
                            StringUtil.base64Encode(SM2Util.SM3ForSignature(oriData.getBytes("utf-8"), SEMSM2Util.getPoint(x509Cert.getPublicKey())))
                            : StringUtil.base64Encode(CipherUtil.hash(signAlgorithm.split("with")[0], oriData.getBytes("utf-8")));
                } catch (Exception e) {
                    throw new SignetApiException(e.getMessage());
                }
            }

            String signDetail;
            try {
                // Derives the random-value key from the certificate key, e.g.
                // "_SM2_OFFLINE_SIGN_CERT" becomes "_SM2_OFFLINE_SIGN_RANDOM".
                String signCertType = signCert.replace("_CERT", "_RANDOM");
                signDetail = CertUtil.genOfflineSign(context, oriData, signAlgorithm, signType, userPin, userId, signCertType);
                if (signCertType.contains("SM2")) {

                    // The signature is checked against the certificate before being stored or
                    // returned.
                    boolean verifyResult = SEMSM2Util.verify(x509Cert.getPublicKey(), StringUtil.base64Decode(signDetail), StringUtil.base64Decode(hash));
                    if (!verifyResult) {
                        throw new SignetApiException("offlineSign SM2 verify signature error");
                    }
                } else if (signCertType.contains("RSA")) {
                    // RSA is checked by hand: the signature is raised to the fixed exponent 65537
                    // modulo n to recover the padded block.
                    BigInteger modulus = ((RSAPublicKey) x509Cert.getPublicKey()).getModulus();
                    BigInteger signature = EncodeUtil.byteArray2BigInteger(StringUtil.base64Decode(signDetail));
                    BigInteger msg = signature.modPow(BigInteger.valueOf(65537), modulus);
                    // Left-pads to the modulus byte length, e.g. a 2048-bit modulus gives
                    // (2048+7)/8 = 256 bytes.
                    byte[] clearsign = EncodeUtil.bigInteger2ByteArray(msg, (modulus.bitLength() + 7) / 8);
                    // Builds the expected block, which is the DigestInfo of the hash,
                    // PKCS#1-padded to the modulus size, and requires an exact byte match.
                    byte[] digestInfo = CertUtil.pkcs1EncodingForSign(CertUtil.packDigestInfo(signAlgorithm.split("with")[0], StringUtil.base64Decode(hash)), modulus.bitLength());
                    boolean verifyResult = ByteArrayUtil.equalValue(clearsign, digestInfo);
                    if (!verifyResult) {
                        throw new SignetApiException("offlineSign RSA verify signature error");
                    }
                }
            } catch (Exception e) {
                // This also catches the verify failures thrown above, so only their message is
                // kept in the new exception.
                throw new SignetApiException(e.getMessage());
            }

            OfflineSignStoreBean bean = new OfflineSignStoreBean();
            bean.setAlgoPolicy(signAlgorithm);
            bean.setHash(hash);
            bean.setSignatrue(signDetail);
            bean.setSignCert(base64CertStr);
            // The millisecond timestamp is also used as the record's file name.
            bean.setSignDate((new Date()).getTime());

            String appId = ShareStoreUtil.getInfo(context, "APP_ID");
            String content = JsonUtil.object2Json(bean);
            // The path is the external storage root, the cache folder, the app id, the first 9
            // characters of userId and then the timestamp plus ".txt". userId must therefore have
            // at least 9 characters. Folders are not created here, and a missing one makes
            // createNewFile fail, which is reported as a SignetApiException.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + CoreConstsInterface.ServInterfaceConst.OFFLINE_SIGN_CACHE_FOLDER + "/" + appId + "/" + userId.substring(0,9) + "/" + bean.getSignDate() + ".txt");

            FileOutputStream fos = null;
            try{
                file.createNewFile();
                fos = new FileOutputStream(file);
                fos.write(content.getBytes("utf-8"));
            } catch (Exception e){
                throw new SignetApiException(e.getMessage());
            } finally {
                // The stream is closed even when the write fails, and a failed close is reported
                // the same way.
                if(fos != null){
                    try{
                        fos.close();
                    } catch (Exception e){
                        throw new SignetApiException(e.getMessage());
                    }
                }
            }
            // Both the base64 certificate and the base64 signature are returned to the caller.
            SignetResultFactory.putSuccessInfo();
            SignetResultFactory.resultMap.put("OFFLINE_CERT", base64CertStr);
            SignetResultFactory.resultMap.put("OFFLINE_SIGNATURE", signDetail);
            AndroidUtil.sendMessage(2110, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        }
    }
}
