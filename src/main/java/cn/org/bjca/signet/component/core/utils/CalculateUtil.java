/*
 * Performs the client-side half of key setup, certificate-request signing and data signing for a
 * user, plus local string encryption. A per-user random stored under a label such as
 * "_RSA_SIGN_RANDOM" is combined with the device identifier and a PIN, then hashed into a client
 * secret. generateClientKey creates and stores that random when parameters are issued.
 * regainClientSecret later rebuilds the same secret for signing, so both must derive identical
 * bytes. Signing is delegated to ASymUtil for RSA and SEMSM2Util for SM2. signetEncrypt and
 * signetDecrypt use SM4/CBC under a key hashed from the device id and a stored seed, cached
 * statically.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import cn.org.bjca.mssp.clientalg.util.ASymUtil;
import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.clientalg.util.EncodeUtil;
import cn.org.bjca.mssp.clientalg.util.SEMSM2Util;
import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import cn.org.bjca.signet.component.core.bean.params.CertParamRsa;
import cn.org.bjca.signet.component.core.bean.params.CertParamSm2;
import cn.org.bjca.signet.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.component.core.bean.params.RsaP10ParamBean;
import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.params.Sm2P10ParamBean;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 计算模块核心工具类
 */
public class CalculateUtil implements CoreConstsInterface.CertPolicyConst {

    static {
        // Registered at class load so the later getInstance calls that name the "MSSP" provider
        // (the SM4 cipher and X509 factories) can resolve it; without it they throw
        // NoSuchProviderException.
        Security.addProvider(new MSSPProvider());
    }

    /**
     * Byte count behind the fallback random PIN; 16 bytes encode to a 24-character base64 string.
     */
    private static final int RANDOM_PIN_LENGTH = 16;
    /**
     * Joins the device id and the stored seed in initEncKeySeed; changing it changes the derived
     * SM4 key.
     */
    public static final String SPLIT = "#";
    /**
     * Byte length of the per-user random and of the SM2 parameter random; 32 bytes give 44 base64
     * characters.
     */
    public static final int RANDOM_LEN = 32;

    private static final String SYMKEYALG = "SM4";
    /**
     * SM4 uses 16-byte blocks, so both the key in initSeed and the IV must be 16 bytes long.
     */
    private static final String SYMALG = "SM4/CBC/PKCS5Padding";

    /**
     * Lazily filled by initEncKeySeed on the first encrypt or decrypt and never reset afterwards.
     * Later changes to the stored seed or the project suffix therefore have no effect until the
     * process restarts.
     */
    private static byte[] initSeed = null;

    /**
     * Encryption and decryption share this IV, so changing it makes all earlier ciphertext
     * undecryptable.
     */
    private static byte[] initVector = new byte[]{0x0F, 0x0E, 0x0D, 0x0C, 0x0B, 0x0A, 0x09, 0x08, 0x07,
            0x06, 0x05, 0x04, 0x03, 0x02, 0x01, 0x00};


    /**
     * ANDROID 生成keystore密钥
     *
     * @param h
     * @param deviceId
     */
    public static void generateKey(Handler h, String deviceId) {
        // Exceptions are not thrown to the caller; they are wrapped and passed to the handler
        // through AndroidUtil.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            keyStore.load(null);

            KeyGenParameterSpec.Builder builder;
            builder = new KeyGenParameterSpec.Builder("mytestkey" + deviceId,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

            builder.setUserAuthenticationRequired(false);
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            kg.init(builder.build());
            kg.generateKey();

        } catch (Exception e) {
            AndroidUtil.handleException(new SignetApiException(e.getMessage()), h);
        }
    }

    /**
     * 完成签名数据接口
     *
     * @param signAlg
     * @param signData
     * @param sspwd
     * @param userId
     */
    public static byte[] signDocuFinish(Context context, String signAlg, String signData, String sspwd, String userId)
            throws SignetApiException {
        // All three checks test substrings after upper-casing, so both "SM3withSM2" and
        // "rsawithsha1" pass. A name without a family, a digest or "WITH" is rejected before any
        // storage is read.
        if (!((signAlg.toUpperCase().trim().contains("RSA")) || (signAlg.toUpperCase().trim().contains("SM2")))) {
            throw new SignetApiException("参数异常 :  :" + signAlg);
        }
        if (!((signAlg.toUpperCase().trim().contains("SHA1")) || (signAlg.toUpperCase().trim().contains("SHA256"))
                || (signAlg.toUpperCase().trim().contains("SM3")))) {
            throw new SignetApiException("参数异常 :  :" + signAlg);
        }
        if (!signAlg.toUpperCase().trim().contains("WITH")) {
            throw new SignetApiException("参数异常 :  :" + signAlg);
        }

        // Moves the family after WITH; for example "RSAwithSHA256" becomes "SHA256WITHRSA". A name
        // that already starts with the digest keeps its original case, which is harmless because
        // later tests upper-case it.
        if ((signAlg.toUpperCase().trim().startsWith("RSA")) || (signAlg.toUpperCase().trim().startsWith("SM2"))) {
            String[] arr = signAlg.toUpperCase().trim().split("WITH");
            signAlg = arr[1] + "WITH" + arr[0];
        }

        String checkSignCert = signAlg.toUpperCase().trim().contains("RSA") ? "_RSA_SIGN_CERT" : "_SM2_SIGN_CERT";

        // The certificate is stored in base64 per user under the label just chosen.
        String signCert = CoreDataBaseDao.getDaoInstance(context).getInfo(userId, checkSignCert);
        String signRand = signAlg.toUpperCase().trim().contains("RSA") ? "_RSA_SIGN_RANDOM" : "_SM2_SIGN_RANDOM";

        byte[] data = StringUtil.base64Decode(signData);
        try {
            byte[] signCertByte = EncodeUtil.base64Decode(signCert);
            X509Certificate signCertX509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signCertByte));

            PublicKey signCertPubKey = signCertX509.getPublicKey();
            // Rebuilds the client secret from the stored random, the device id and sspwd acting as
            // the PIN. The result only matches if this is the PIN used when the key was generated.
            byte[] secret = regainClientSecret(context, userId, sspwd, signRand);

            // Only the trailing digest-sized bytes of data are signed. For example, a 35-byte
            // input under SHA1 yields its bytes 15 to 34. Input shorter than the digest makes
            // arraycopy throw, and that exception is wrapped below.
            byte[] hash = null;
            if (signAlg.toUpperCase().trim().contains("SHA1")) {
                hash = new byte[20];
                System.arraycopy(data, data.length - 20, hash, 0, 20);
            } else if (signAlg.toUpperCase().trim().contains("SHA256") || signAlg.toUpperCase().trim().contains("SM3")) {
                hash = new byte[32];
                System.arraycopy(data, data.length - 32, hash, 0, 32);
            }

            // The algorithm name goes in lower case, for example "sha256withrsa".
            return ASymUtil.semSign(signAlg.toLowerCase().trim(), secret, signCertPubKey.getEncoded(), hash);
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
    }


    /**
     * 完成签名数据接口
     *
     * @param signDataInfos
     * @param signAlg
     * @param signType
     * @param hashTag
     * @param userId
     * @param sspwd
     */
    public static List<SignDataInfos> signDataFinish(Context context, List<SignDataInfos> signDataInfos, String signAlg, String signType, String hashTag, String userId, String sspwd)
            throws SignetApiException {
        // Applies the same validation and family-last reordering as signDocuFinish.
        if (!((signAlg.toUpperCase().trim().contains("RSA")) || (signAlg.toUpperCase().trim().contains("SM2")))) {
            throw new SignetApiException("参数异常 :  :" + signAlg);
        }
        if (!((signAlg.toUpperCase().trim().contains("SHA1")) || (signAlg.toUpperCase().trim().contains("SHA256"))
                || (signAlg.toUpperCase().trim().contains("SM3")))) {
            throw new SignetApiException("参数异常 :  :" + signAlg);
        }
        if (!signAlg.toUpperCase().trim().contains("WITH")) {
            throw new SignetApiException("参数异常 :  :" + signAlg);
        }

        if ((signAlg.toUpperCase().trim().startsWith("RSA")) || (signAlg.toUpperCase().trim().startsWith("SM2"))) {
            String[] arr = signAlg.toUpperCase().trim().split("WITH");
            signAlg = arr[1] + "WITH" + arr[0];
        }

        String cert = "", rand = "";
        try {

            // A sign type of "AUTH", in any case, selects the auth certificate and random; every
            // other value selects the sign pair.
            String checkSignCert = "";
            if (signAlg.toUpperCase().trim().contains("RSA")) {
                checkSignCert = signType.equalsIgnoreCase("AUTH") ? "_RSA_AUTH_CERT" : "_RSA_SIGN_CERT";
                rand = signType.equalsIgnoreCase("AUTH") ? "_RSA_AUTH_RANDOM" : "_RSA_SIGN_RANDOM";
            } else if (signAlg.toUpperCase().trim().contains("SM2")) {
                checkSignCert = signType.equalsIgnoreCase("AUTH") ? "_SM2_AUTH_CERT" : "_SM2_SIGN_CERT";
                rand = signType.equalsIgnoreCase("AUTH") ? "_SM2_AUTH_RANDOM" : "_SM2_SIGN_RANDOM";
            }


            // The certificate is read once and reused for every item in the list.
            cert = CoreDataBaseDao.getDaoInstance(context).getInfo(userId, checkSignCert);
            byte[] hash;

            // Items are signed in place through setSignature, and the same list is returned. An
            // exception on one item abandons the rest, while earlier items keep their new
            // signatures.
            for (int i = 0; i < signDataInfos.size(); i++) {
                SignDataInfos signDataInfo = signDataInfos.get(i);
                byte[] tempKey = SymKeyUtil.GenRandomKey(32);
                // With "CLEAR_DATA" the data is raw and is hashed here. RSA uses the digest name
                // left after removing WITH and RSA, so "SHA256WITHRSA" becomes "SHA256". SM2
                // hashes with sm3ForSM2 over the certificate's public key. Any other hashTag
                // treats the decoded data as a finished hash.
                if (hashTag.equalsIgnoreCase("CLEAR_DATA")) {
                    hash = null;
                    tempKey = SymKeyUtil.GenRandomKey(32);

                    if (signAlg.toUpperCase().trim().contains("RSA")) {
                        hash = CipherUtil.hash(signAlg.toUpperCase().trim().replace("WITH", "").replace("RSA", "").trim(), StringUtil.base64Decode(signDataInfo.getData()));
                    } else if (signAlg.toUpperCase().trim().contains("SM2")) {
                        CertificateFactory signCertFactory = CertificateFactory.getInstance("X509","MSSP");
                        Certificate certificate = signCertFactory.generateCertificate(new ByteArrayInputStream(StringUtil.base64Decode(cert)));
                        PublicKey publicKey = certificate.getPublicKey();
                        hash = SEMSM2Util.sm3ForSM2(publicKey, StringUtil.base64Decode(signDataInfo.getData()));
                    }
                } else {
                    hash = StringUtil.base64Decode(signDataInfo.getData());
                }

                if (signAlg.toUpperCase().trim().contains("RSA")) {
                    byte[] signCertByte = EncodeUtil.base64Decode(cert);
                    X509Certificate signCertX509 = (X509Certificate) CertificateFactory.getInstance("X.509","MSSP")
                            .generateCertificate(new ByteArrayInputStream(signCertByte));

                    PublicKey signCertPubKey = signCertX509.getPublicKey();
                    byte[] secret = regainClientSecret(context, userId, sspwd, rand);
                    byte[] signHash = null;
                    if (signAlg.toUpperCase().trim().contains("SHA1")) {
                        signHash = new byte[20];
                        // Thrown inside the try, so the catch below rewraps it through
                        // getMessage() and the caller gets a SignetApiException built from the
                        // message only.
                        if (hash == null) {
                            throw new SignetApiException("0x12200000", "hash calculate error");
                        }
                        System.arraycopy(hash, hash.length - 20, signHash, 0, 20);
                    } else if (signAlg.toUpperCase().trim().contains("SHA256")) {
                        signHash = new byte[32];
                        if (hash == null) {
                            throw new SignetApiException("0x12200000", "hash calculate error");
                        }
                        System.arraycopy(hash, hash.length - 32, signHash, 0, 32);
                    }

                    byte[] signature = ASymUtil.semSign(signAlg.toLowerCase().trim(), secret, signCertPubKey.getEncoded(), signHash);
                    signDataInfo.setSignature(EncodeUtil.base64Encode(signature));
                } else {
                    SEMSM2Util.calckG(tempKey);
                    byte[] sspin = regainClientSecret(context, userId, sspwd, rand);
                    // The item's base64 signParame and the hash are combined with the rebuilt
                    // client secret. semsign2 returns three byte arrays.
                    byte[][] singkey2 = SEMSM2Util.semsign2(EncodeUtil.base64Decode(signDataInfo.getSignParame()), sspin, hash);

                    EncodeUtil.base64Encode(sspin);

                    // The three parts are base64-encoded and joined with ";", so consumers must
                    // split on ";" to recover them.
                    signDataInfo.setSignature(EncodeUtil.base64Encode(singkey2[0]) + ";" + EncodeUtil.base64Encode(singkey2[1]) + ";" + EncodeUtil.base64Encode(singkey2[2]));
                }
            }

        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }

        return signDataInfos;
    }


    /**
     * For one policy, builds the client parameters and puts their JSON, base64-encoded, into
     * pinArgs under the policy id. A fresh random is stored under the chosen label during the
     * call.
     */
    public static void genParamsWithPolicy(Context context, String sspwd, String text, String userId, Map<String, String> pinArgs, CertPolicy certPolicy) throws SignetApiException {

        // The random PIN is created only when missing and then reused, so genP10withPolicy reads
        // the same value for the same user.
        String randomPin = CoreDataBaseDao.getDaoInstance(context).getInfo(userId, "_RANDOM_PIN");
        if (StringUtil.isEmpty(randomPin)) {
            randomPin = generateRandom(RANDOM_PIN_LENGTH);
            CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_RANDOM_PIN", randomPin);
        }
        // Under "USE_PIN" the caller's text is the PIN; otherwise the stored random PIN is used.
        // sspwd is only the value the client key is encrypted with.
        String pin = certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN") ? text : randomPin;
        if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
            CertParamRsa certParamRsa = new CertParamRsa();
            // genP10withPolicy tests for "SIGN" instead, so the two agree only when the sign type
            // is AUTH or SIGN, ignoring case.
            String random = certPolicy.getSignType().equalsIgnoreCase("AUTH") ? "_RSA_AUTH_RANDOM" : "_RSA_SIGN_RANDOM";
            //计算clientkey
            certParamRsa.setEncPin(generateClientKey(context, userId, random, sspwd, pin));
            pinArgs.put(certPolicy.getId(), StringUtil.base64Encode(JsonUtil.object2Json(certParamRsa).getBytes()));

        } else if (certPolicy.getAlgoPolicy().equalsIgnoreCase("SM2")) {
            CertParamSm2 certParamSm2 = new CertParamSm2();
            String random = certPolicy.getSignType().equalsIgnoreCase("AUTH") ? "_SM2_AUTH_RANDOM" : "_SM2_SIGN_RANDOM";
            // The SM2 parameter comes from calckG over 32 fresh random bytes; that random is not
            // kept.
            certParamSm2.setSm2Parame(StringUtil.base64Encode(SEMSM2Util.calckG(StringUtil.base64Decode(generateRandom(RANDOM_LEN)))));
            certParamSm2.setSm2PubKey(generateClientKey(context, userId, random, sspwd, pin));
            pinArgs.put(certPolicy.getId(), StringUtil.base64Encode(JsonUtil.object2Json(certParamSm2).getBytes()));

        }

    }


    /**
     * Reads the pinArgs entry for the policy id directly as JSON of the P10 parameter bean. It
     * signs the to-be-signed request together with the server's partial signature, packs a P10
     * request and puts it in base64 into p10Map under the policy id.
     */
    public static void genP10withPolicy(Context context, String userId, String sspwd, Map<String, String> pinArgs, CertPolicy certPolicy, Map<String, String> p10Map) throws SignetApiException {
        String randomPin = CoreDataBaseDao.getDaoInstance(context).getInfo(userId, "_RANDOM_PIN");
        if (StringUtil.isEmpty(randomPin)) {
            randomPin = generateRandom(RANDOM_PIN_LENGTH);
            CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_RANDOM_PIN", randomPin);
        }
        // Here sspwd is the PIN under "USE_PIN", whereas genParamsWithPolicy uses its text
        // argument. The caller must pass the same value in both places for the secret to be
        // rebuilt.
        String pin = certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN") ? sspwd : randomPin;
        String clientSign;
        if (certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
            RsaP10ParamBean rsaParamBean = JsonUtil.json2Object(pinArgs.get(certPolicy.getId()), RsaP10ParamBean.class);
            String random = certPolicy.getSignType().equalsIgnoreCase("SIGN") ? "_RSA_SIGN_RANDOM" : "_RSA_AUTH_RANDOM";
            // "TEXT" makes clientSign hash the decoded request with SHA1 before signing.
            clientSign = clientSign(context, userId, random, pin, rsaParamBean.getRsaSignAlg(), "TEXT", rsaParamBean.getRsaTBSCertReq(), rsaParamBean.getRsaServerSign(), rsaParamBean.getRsaPubKey());
            String p10 = generateP10(rsaParamBean.getRsaSignAlg(), rsaParamBean.getRsaTBSCertReq(), clientSign);
            p10Map.put(certPolicy.getId(), p10);

        } else if (certPolicy.getAlgoPolicy().equalsIgnoreCase("SM2")) {
            Sm2P10ParamBean sm2ParamBean = JsonUtil.json2Object(pinArgs.get(certPolicy.getId()), Sm2P10ParamBean.class);
            String random = certPolicy.getSignType().equalsIgnoreCase("SIGN") ? "_SM2_SIGN_RANDOM" : "_SM2_AUTH_RANDOM";
            clientSign = clientSign(context, userId, random, pin, "SM2", "TEXT", sm2ParamBean.getSm2TBSCertReq(), sm2ParamBean.getSm2ServerSign(), sm2ParamBean.getSm2ServerPubKey());
            String p10 = generateP10("SM2", sm2ParamBean.getSm2TBSCertReq(), clientSign);
            p10Map.put(certPolicy.getId(), p10);

        }

    }


    /**
     * Stores a fresh 32-byte random in base64 under randomStr, then derives the secret with
     * calcSecret. For RSA labels the secret is encrypted with otp. For SM2 labels the secret,
     * already a point, is passed through generateSM2PublicKeyPoint again before encryption. The
     * result is returned in base64.
     */
    private static String generateClientKey(Context context, String userId, String randomStr, String otp, String plainKey) throws SignetApiException {
        // The project suffix is appended to the device id only when an old KEY_SEED_RANDOM value
        // exists. regainClientSecret and initEncKeySeed repeat this rule and must stay in step
        // with it.
        String checkSeedRandomCurriculum = ShareStoreUtil.getOldInfo(context, "KEY_SEED_RANDOM");
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        if (!StringUtil.isEmpty(checkSeedRandomCurriculum)) {
            String projectName = ShareStoreUtil.getInfo(context, "PROJECT_SUFFIX", "SIGNET_SDK2.1");
            deviceId += projectName;
        }
        byte[] deviceIdByte = deviceId.getBytes();
        byte[] randomByte = StringUtil.base64Decode(generateRandom(RANDOM_LEN));
        byte[] plainKeyByte = plainKey.getBytes();
        // Saved before the derivation so regainClientSecret can read the same random back later.
        CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, randomStr, StringUtil.base64Encode(randomByte));
        byte[] clientKeyFactor = calcSecret(randomStr, deviceIdByte, randomByte, plainKeyByte);
        byte[] clientKey = randomStr.contains("RSA") ? calcSecretFactor(otp, clientKeyFactor) : null;
        // For "_SM2_SIGN_RANDOM" the line above yields null and this line replaces it. For an RSA
        // label this line keeps the earlier value.
        clientKey = randomStr.contains("SM2") ? calcSecretFactor(otp, SEMSM2Util.generateSM2PublicKeyPoint(clientKeyFactor)) : clientKey;
        return StringUtil.base64Encode(clientKey);
    }


    /**
     * Hashes the concatenation A‖R‖PIN with SHA1. For example, a 16-byte device id, a 32-byte
     * random and a 24-byte PIN give a 72-byte input and a 20-byte digest. Any label without "RSA"
     * takes the SM2 point path.
     */
    private static byte[] calcSecret(String randomStr, byte[] A, byte[] R, byte[] PIN) {
        byte[] clientKeyByte = new byte[A.length + R.length + PIN.length];
        System.arraycopy(A, 0, clientKeyByte, 0, A.length);
        System.arraycopy(R, 0, clientKeyByte, A.length, R.length);
        System.arraycopy(PIN, 0, clientKeyByte, A.length + R.length, PIN.length);
        return randomStr.contains("RSA") ? CipherUtil.hash("SHA1", clientKeyByte) : SEMSM2Util.generateSM2PublicKeyPoint(CipherUtil.hash("SHA1", clientKeyByte));
    }

    /**
     * otp is used as raw bytes in the default charset; any failure is wrapped with its message.
     */
    private static byte[] calcSecretFactor(String otp, byte[] secret) throws SignetApiException {
        try {
            return SymKeyUtil.encryptByOTP(otp.getBytes(), secret);
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
    }


    /**
     * "HASH" treats the decoded content as the digest; any other tag hashes it with SHA1. RSA
     * merges the client's partial signature with the server's through combileRSASign. SM2 passes
     * the three ";"-separated parts of serverSign as raw string bytes, not decoded. That branch
     * has no try, so fewer than three parts raises an unchecked exception.
     */
    private static String clientSign(Context context, String userId, String randomStr, String pin, String alg, String hashTag, String content, String serverSign, String serverPubKey) throws SignetApiException {
        byte[] hash = hashTag.equalsIgnoreCase("HASH") ? StringUtil.base64Decode(content) : CipherUtil.hash("SHA1", StringUtil.base64Decode(content));
        byte[] clientSignbyte;
        if (alg.contains("RSA")) {
            try {
                byte[] clientAsign = ASymUtil.semSign(alg, regainClientSecret(context, userId, pin, randomStr), StringUtil.base64Decode(serverPubKey), hash);
                clientSignbyte = ASymUtil.combileRSASign(clientAsign, StringUtil.base64Decode(serverSign), StringUtil.base64Decode(serverPubKey));
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            }
        } else {
            String[] serverSignbyte = serverSign.split(";");
            byte[] clienSecretbyte = regainClientSecret(context, userId, pin, randomStr);
            clientSignbyte = SEMSM2Util.clientSemSign(serverSignbyte[0].getBytes(), serverSignbyte[1].getBytes(), serverSignbyte[2].getBytes(), clienSecretbyte, StringUtil.base64Decode(serverPubKey));
        }
        return StringUtil.base64Encode(clientSignbyte);
    }

    /**
     * Repeats generateClientKey's inputs, using the stored random instead of a new one. For SM2 it
     * returns the calcSecret point without the extra generateSM2PublicKeyPoint step.
     */
    private static byte[] regainClientSecret(Context context, String userId, String pin, String randomStr) throws SignetApiException {
        String clientKeyR = CoreDataBaseDao.getDaoInstance(context).getInfo(userId, randomStr);
        String checkSeedRandomCurriculum = ShareStoreUtil.getOldInfo(context, "KEY_SEED_RANDOM");
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        if (!StringUtil.isEmpty(checkSeedRandomCurriculum)) {
            String projectName = ShareStoreUtil.getInfo(context, "PROJECT_SUFFIX", "SIGNET_SDK2.1");
            deviceId += projectName;
        }
        byte[] deviceIdByte = deviceId.getBytes();
        byte[] R = StringUtil.base64Decode(clientKeyR);
        byte[] clientSecretByte = pin.getBytes();
        return calcSecret(randomStr, deviceIdByte, R, clientSecretByte);
    }


    /**
     * Any packing failure is replaced by a fixed message, so the original cause is dropped.
     */
    private static String generateP10(String alg, String tbsCertReq, String signature) throws SignetApiException {
        try {
            byte[] p10byte = alg.contains("RSA") ? ASymUtil.packCertReq(StringUtil.base64Decode(tbsCertReq), StringUtil.base64Decode(signature)) : SEMSM2Util.packCertReq(StringUtil.base64Decode(tbsCertReq), StringUtil.base64Decode(signature));
            return StringUtil.base64Encode(p10byte);
        } catch (Exception e) {
            throw new SignetApiException("Client Cipher Error");
        }
    }

    /**
     * The key is derived before the empty check, and empty input returns "" without encryption.
     * Text is encoded with the platform default charset, which must match the one signetDecrypt
     * uses.
     */
    public static String signetEncrypt(Context context, String text) throws SignetApiException {
        if (initSeed == null) {
            initEncKeySeed(context);
        }
        if (StringUtil.isEmpty(text)) return "";
        try {
            Cipher cipher;
            cipher = Cipher.getInstance(SYMALG, "MSSP");
            Key sm4Key;
            sm4Key = new SecretKeySpec(initSeed, SYMKEYALG);
            IvParameterSpec iv = new IvParameterSpec(initVector);
            cipher.init(Cipher.ENCRYPT_MODE, sm4Key, iv);
            byte[] cipherText = cipher.doFinal(text.getBytes());
            return StringUtil.base64Encode(cipherText);
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
    }

    /**
     * plainText holds the base64 ciphertext produced by signetEncrypt; an empty value returns "".
     */
    public static String signetDecrypt(Context context, String plainText) throws SignetApiException {
        if (initSeed == null) {
            initEncKeySeed(context);
        }
        if (StringUtil.isEmpty(plainText)) return "";
        try {
            Cipher cipher;
            cipher = Cipher.getInstance(SYMALG, "MSSP");
            Key sm4Key;
            sm4Key = new SecretKeySpec(initSeed, SYMKEYALG);
            IvParameterSpec iv = new IvParameterSpec(initVector);
            cipher.init(Cipher.DECRYPT_MODE, sm4Key, iv);
            byte[] cipherText = cipher.doFinal(StringUtil.base64Decode(plainText));
            return new String(cipherText);
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        }
    }


    /**
     * The key is the first 16 bytes of the 20-byte SHA1 of the device id, the separator and the
     * stored SEED_RANDOM value.
     */
    private static void initEncKeySeed(Context context) {
        String encKeySrc = ShareStoreUtil.getInfo(context, "SEED_RANDOM");
        String deviceId = DeviceInfoUtil.getDeviceId(context);
        String checkSeedRandomCurriculum = ShareStoreUtil.getOldInfo(context, "KEY_SEED_RANDOM");
        if (!StringUtil.isEmpty(checkSeedRandomCurriculum)) {
            String projectName = ShareStoreUtil.getInfo(context, "PROJECT_SUFFIX", "SIGNET_SDK2.1");
            deviceId += projectName;
        }
        String srcInfo = deviceId + SPLIT + encKeySrc;
        byte[] seedArray = CipherUtil.hash("SHA1", srcInfo.getBytes());
        initSeed = new byte[16];
        System.arraycopy(seedArray, 0, initSeed, 0, 16);
    }

    /**
     * Returns len random bytes in base64; callers decode the string back to bytes when they need
     * the raw value.
     */
    public static String generateRandom(int len) {
        byte[] random = SymKeyUtil.GenRandomKey(len);
        return StringUtil.base64Encode(random);
    }

}
