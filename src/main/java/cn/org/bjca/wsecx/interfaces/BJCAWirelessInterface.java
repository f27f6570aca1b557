/*
 * Declares what a wireless security device offers: environment set-up and teardown, PIN login and
 * management, container and key-pair handling, certificate import and export, symmetric and
 * asymmetric operations, signing, verification and named file storage. Methods that can fail in
 * the engine throw WSecurityEngineException; the rest report through an int or boolean return,
 * which callers must check.
 */
package cn.org.bjca.wsecx.interfaces;

import android.content.Context;

import java.util.Vector;

/**
 * Security device of the wireless engine: PIN-protected containers of keys and certificates, 
 * symmetric and asymmetric operations and a small file store. JNISoftWirelessImpl is the software
 * device.
 */
public interface BJCAWirelessInterface {

    /**
     * WSecurityEnginePackage calls this once, passing the application context, before it uses the
     * device for anything else.
     */
    int setEnv(Context context) throws WSecurityEngineException;

    boolean finalizeEnv();

    Vector<String> getContainerList();

    String getDeviceInfo(int type);

    boolean logout();

    byte[] symEncrypt(byte[] key, byte[] plain, int symtype, int ctlMode, byte[] initVector) throws WSecurityEngineException;

    byte[] symDecrypt(byte[] key, byte[] cipher, int symtype, int ctlMode, byte[] initVector) throws WSecurityEngineException;

    byte[] genRandom(int randomCount) throws WSecurityEngineException;

    byte[] exportCertificate(String certLable, int keyType) throws WSecurityEngineException;

    byte[] exportPubKey(String certLable, int keyType) throws WSecurityEngineException;

    int importCertificate(String certLable, int keyType, byte[] cert);

    byte[] pubKeyEncryption(byte[] cert, byte[] plain) throws WSecurityEngineException;

    byte[] priKeyDecryption(String certLable, int keyType, byte[] cipher) throws WSecurityEngineException;

    byte[] signData(String certLable, int keyType, int signAlg, byte[] plain, boolean getCert) throws WSecurityEngineException;

    /**
     * Returns only a boolean, so a failed check and an engine error look the same to the caller.
     */
    boolean verifySignedData(byte[] cert, byte[] orignData, byte[] signData, int signAlg, boolean hasCert);

    /**
     * The first parameter is named soName; WSecurityEnginePackage passes its soPin argument into
     * it.
     */
    int initDevice(String soName, String userName, String userPin, int pintype);

    int modifyUserPin(String orignUserPin, String newUserPin) throws WSecurityEngineException;

    int modifyAdminPin(String orignAdminPin, String newAdminPin);

    int unLockDevice(String soPin, String newUserPin);

    int generateKeyPair(String certLable, int algType) throws WSecurityEngineException;

    int importEncryptionKeyPair(String certLable, byte[] encPrivateKey, byte[] encCert, byte[] userPassword, int algType);

    int importP12(String certLable, int algType, byte[] p12data, byte[] password) throws WSecurityEngineException;

    int deleteContainer(String certLable);

    int login(String userPin);

    /**
     * This pubKeyEncryption overload names a container key by label and type; the other takes
     * certificate bytes.
     */
    byte[] pubKeyEncryption(String certLable, int type, byte[] sessionKey) throws WSecurityEngineException;

    byte[] readFile(String fileName);

    int writeFile(String fileName, byte[] content);

    int deleteFile(String fileName);

    Vector<String> getFileList();
}
