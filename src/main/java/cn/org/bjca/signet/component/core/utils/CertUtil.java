/*
 * Builds PKCS#10 certificate requests from fresh RSA or SM2 key pairs, reads subject fields from
 * certificates and signs data offline with a stored private key. Each request generator encrypts
 * the new private key under an SM4 key taken from the caller's password and stores it through
 * CoreDataBaseDao for the account id and type. genOfflineSign later reads it back and decrypts it
 * with the same derivation, so it works only after a request was generated for that account and
 * with the same password. packDigestInfo and pkcs1EncodingForSign build a padded signing block by
 * hand from a raw hash.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;

import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.clientalg.util.EncodeUtil;
import cn.org.bjca.mssp.msspjce.asn1.ASN1Sequence;
import cn.org.bjca.mssp.msspjce.asn1.DERBitString;
import cn.org.bjca.mssp.msspjce.asn1.oiw.OIWObjectIdentifiers;
import cn.org.bjca.mssp.msspjce.asn1.pkcs.CertificationRequest;
import cn.org.bjca.mssp.msspjce.asn1.pkcs.CertificationRequestInfo;
import cn.org.bjca.mssp.msspjce.asn1.x500.X500Name;
import cn.org.bjca.mssp.msspjce.asn1.x509.AlgorithmIdentifier;
import cn.org.bjca.mssp.msspjce.asn1.x509.SubjectPublicKeyInfo;
import cn.org.bjca.mssp.msspjce.asn1.x9.X9ObjectIdentifiers;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CertUtil {

    /**
     * Splits the subject DN on every comma and then on "=", trimming only the key. For example
     * "CN=test, O=Org" gives {CN=test, O=Org}. A part with no "=" maps to an empty string, and a
     * repeated key keeps the last value.
     */
    public static HashMap<String, String> analyzeCert(String certb64) {

        CertificateFactory factory = null;
        X509Certificate cert = null;
        HashMap<String, String> user = new HashMap<String, String>();
        try {

            factory = CertificateFactory.getInstance("");
            cert = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(StringUtil.base64Decode(certb64)));
        } catch (CertificateException e) {
            e.printStackTrace();
            // A certificate that fails to parse yields an empty map, not an exception.
            return user;
        }
        String dn = cert.getSubjectDN().getName();
        String[] ds = dn.split(",");
        for (int i=0; i < ds.length; i++){
            String[] arr = ds[i].split("=");
            if(arr.length == 1){
                user.put(arr[0].trim(),"");
            }else{
                user.put(arr[0].trim(),arr[1]);
            }
        }
        return user;
    }

    /**
     * key_len is the RSA modulus size in bits.
     */
    public static String genRSAP10(Context context, String dn, int key_len, String account_id, String account_type, String key_Encode_pwd) throws Exception{
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(key_len);
        KeyPair keyPair = gen.genKeyPair();
        PublicKey pubKey = keyPair.getPublic();
        PrivateKey priKey = keyPair.getPrivate();
        SubjectPublicKeyInfo subPubInfo = new SubjectPublicKeyInfo(ASN1Sequence.getInstance(pubKey.getEncoded()));
        // The private key is stored before the request is signed, so a storage failure throws and
        // no request is returned.
        encStorePriKey(context, key_Encode_pwd, account_id, StringUtil.base64Encode(priKey.getEncoded()), account_type);
        // The request carries only the DN and public key, with no attributes. Its DER encoding is
        // what gets signed, and the result is wrapped with the sha1WithRSA identifier.
        CertificationRequestInfo ri = new CertificationRequestInfo(new X500Name(dn), subPubInfo, null);
        byte[] signData = ri.getEncoded();
        Signature sign = Signature.getInstance("");
        sign.initSign(priKey);
        sign.update(signData);
        byte[] signValue = sign.sign();
        CertificationRequest cr = new CertificationRequest(
                ri,
                new AlgorithmIdentifier(OIWObjectIdentifiers.sha1WithRSA),
                new DERBitString(signValue)
        );
        return StringUtil.base64Encode(cr.getEncoded());
    }
    /**
     * Follows the same steps as genRSAP10, but with the key pair and signature from the given
     * provider and the sm2_with_SM3 identifier. Here the key is stored before the public key info
     * is built.
     */
    public static String genSM2P10(Context context, String dn, int key_len, String account_id, String account_type, String key_Encode_pwd) throws Exception{
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("", "");
        kpg.initialize(key_len);
        KeyPair keyPair = kpg.genKeyPair();
        PublicKey pubKey = keyPair.getPublic();
        PrivateKey priKey = keyPair.getPrivate();
        encStorePriKey(context, key_Encode_pwd, account_id, StringUtil.base64Encode(priKey.getEncoded()), account_type);
        SubjectPublicKeyInfo subPubInfo = new SubjectPublicKeyInfo(ASN1Sequence.getInstance(pubKey.getEncoded()));
        CertificationRequestInfo ri = new CertificationRequestInfo(new X500Name(dn), subPubInfo, null);
        byte[] signData = ri.getEncoded();
        Signature sign = Signature.getInstance("");
        sign.initSign(priKey);
        sign.update(signData);
        byte[] signValue = sign.sign();
        CertificationRequest cr = new CertificationRequest(
                ri,
                new AlgorithmIdentifier(X9ObjectIdentifiers.sm2_with_SM3),
                new DERBitString(signValue)
        );
        return StringUtil.base64Encode(cr.getEncoded());
    }


    /**
     * Returns a hash that already has its prefix unchanged: 35 bytes for sha1, 51 for sha256. A
     * bare hash gets the first 15 or 19 bytes of a fixed hex constant in front of it. Any other
     * length or algorithm name throws. The name match ignores case.
     */
    public static byte[] packDigestInfo(String hashAlgNm, byte[] hash) {
        byte[] digestFixByte = null;
        byte[] digestTotalByte = null;
        // 摘要
        byte[] digestTotalPt = hash;
        if (hashAlgNm.equalsIgnoreCase("sha1")) {
            // For example, a 20-byte SHA-1 hash becomes 15 prefix bytes followed by the hash, 35
            // bytes in total.
            if (hash.length == 20) {
                digestFixByte = EncodeUtil.bigInteger2ByteArray(new BigInteger("", 16));
                digestTotalByte = new byte[35];
                System.arraycopy(digestFixByte, 0, digestTotalByte, 0, 15);
                System.arraycopy(digestTotalPt, 0, digestTotalByte, 15, 20);
                digestTotalPt = digestTotalByte;
            } else if (hash.length != 35) {
                throw new RuntimeException("hash length error,length=" + hash.length);
            }
        } else if (hashAlgNm.equalsIgnoreCase("sha256")) {
            if (hash.length == 32) {
                digestFixByte = EncodeUtil.bigInteger2ByteArray(new BigInteger("", 16));
                digestTotalByte = new byte[51];
                System.arraycopy(digestFixByte, 0, digestTotalByte, 0, 19);
                System.arraycopy(digestTotalPt, 0, digestTotalByte, 19, 32);
                digestTotalPt = digestTotalByte;
            } else if (hash.length != 51) {
                throw new RuntimeException("hash length error,length=" + hash.length);
            }
        } else {
            throw new RuntimeException("hash alg not support");
        }
        return digestTotalPt;
    }

    /**
     * Builds a block-type-1 layout: 0x01, a run of 0xFF, 0x00, then the data. Null or empty input
     * returns null.
     */
    public static byte[] pkcs1EncodingForSign(byte[] data, int keySize) {

        // data must be shorter than (keysize + 7) / 8 - 1 bytes
        int dataLength = 0;
        byte[] dt = null;

        if (data == null || data.length == 0)
            return dt;

        dataLength = data.length;
        // Converts the key size from bits to bytes, rounding up. The output is one byte shorter
        // than that, so it has no leading zero byte. For example, 1024 bits gives 128 bytes and a
        // 127-byte block.
        keySize = (keySize + 7) / 8;

        if (!(dataLength < keySize - 1)) {
            throw new RuntimeException("input data to padding too long,keysize=" + (keySize - 1) + " , datalen=" + dataLength);
        }

        dt = new byte[keySize - 1];

        // block type 1
        dt[0] = 0x01;

        // padding 0xFF
        for (int i = 1; i != (dt.length - dataLength - 1); i++) {
            dt[i] = (byte) 0xFF;
        }

        dt[dt.length - dataLength - 1 < 0 ? 0 : dt.length - dataLength - 1] = (byte) (0x00);

        System.arraycopy(data, 0, dt, dt.length - dataLength, dataLength);

        return dt;
    }

    public static String genOfflineSign(Context context, String sourceData, String algNm, String extParam,
                                        String key_Encode_pwd, String account_id, String account_type) throws Exception{
        // The key algorithm is the text after "with" in algNm, for example "RSA" from
        // "SHA256withRSA". A name without "with" throws ArrayIndexOutOfBoundsException.
        KeyFactory fact = KeyFactory.getInstance(algNm.split("with")[1], "");
        String priKey;
        priKey = decStorePriKey(context, account_id, account_type, key_Encode_pwd);
        PrivateKey key = fact.generatePrivate(new PKCS8EncodedKeySpec(StringUtil.base64Decode(priKey)));
        Signature sign = Signature.getInstance(algNm, "");
        sign.initSign(key);
        // Signs the UTF-8 bytes of sourceData and returns the signature in base64.
        sign.update(sourceData.getBytes("utf-8"));
        return StringUtil.base64Encode(sign.sign());
    }
    private static void encStorePriKey(Context context, String key_Encode_pwd, String account_id, String priKey, String accountType)
            throws SignetApiException {
        try{
            // The password is base64-decoded and hashed with SHA-256. The first 16 of the 32
            // digest bytes become the SM4 key. decStorePriKey must derive the key the same way to
            // read the key back.
            byte[] digest = CipherUtil.hash("SHA256", StringUtil.base64Decode(key_Encode_pwd));
            byte[] digest16 = new byte[digest.length / 2];
            System.arraycopy(digest, 0, digest16, 0, digest16.length);
            Cipher cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", "");
            cipher.init(
                    Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(digest16, "SM4/CBC/PKCS5Padding"),
                    new IvParameterSpec(new byte[] {})
            );
            byte[] encryptKey = cipher.doFinal(StringUtil.base64Decode(priKey));
            // The ciphertext is stored in base64, keyed by account id and type.
            CoreDataBaseDao.getDaoInstance(context).updateInfo(account_id, accountType, StringUtil.base64Encode(encryptKey));
        }catch (Exception e){
            e.printStackTrace();
            // Every failure is rethrown as SignetApiException carrying only the original message.
            throw new SignetApiException(e.getMessage());
        }
    }

    private static String decStorePriKey(Context context, String account_id, String account_type, String key_Encode_pwd)
            throws SignetApiException {
        try {
            byte[] digest = CipherUtil.hash("SHA256", StringUtil.base64Decode(key_Encode_pwd));
            byte[] digest16 = new byte[digest.length / 2];
            System.arraycopy(digest, 0, digest16, 0, digest16.length);
            // A wrong password gives a different SM4 key, so doFinal either fails or returns bytes
            // that are not the stored key.
            String priKeyEnc = CoreDataBaseDao.getDaoInstance(context).getInfo(account_id, account_type);
            Cipher cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", "");
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    new SecretKeySpec(digest16, "SM4/CBC/PKCS5Padding"),
                    new IvParameterSpec(new byte[]{})
            );
            byte[] decryptKey = cipher.doFinal(StringUtil.base64Decode(priKeyEnc));
            return StringUtil.base64Encode(decryptKey);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SignetApiException(e.getMessage());
        }
    }
}
