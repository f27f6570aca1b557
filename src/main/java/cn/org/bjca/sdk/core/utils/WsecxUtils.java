/*
 * Wraps calls into the WSecurityEngine container for PIN setup, login, key-pair generation,
 * public-key reading and recording which key label the current container belongs to. The label is
 * stored under the "BJCAENVSN" data key: setCurConstainer writes it, getAlias reads it back, and
 * the container name is then set from that read-back value.
 */
package cn.org.bjca.sdk.core.utils;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;

import java.io.UnsupportedEncodingException;

public class WsecxUtils {

    /**
     * 取应用容器当前的别名，可用于确认当前应用容器为哪个用户所有
     * null表示读取失败
     */
    public static String getAlias() {
        String alias = null;
        byte[] aliasBytes = WSecurityEnginePackage.getConstainer().loadWSecXDataInterface().readData("BJCAENVSN");
        if (aliasBytes != null)
            alias = new String(aliasBytes);
        return alias;
    }

    public static int initKey(String userPin) {
        // The same fixed value is passed for both of the first two initDevice arguments, with the
        // user PIN third.
        String pubPIN_base64 = "eEVUTXhFVE0=";
        return WSecurityEnginePackage.getConstainer().loadWSecXDevicePinInterface()
                .initDevice(pubPIN_base64, pubPIN_base64, userPin, 9);
    }

    public static int loginKey(String userPin) {
        return WSecurityEnginePackage.getConstainer().login(userPin);
    }

    public static int generateKeyPair(String keyLable, String algCode) {
        // Stays -1 if the engine throws during deletion or generation.
        int result = -1;
        try {
            //生成密钥对的时候需要先确保密钥是否存在，存在则需要删除
            WSecurityEnginePackage.getConstainer().loadWSecXDevicePinInterface().deleteContainer(keyLable);

            result = WSecurityEnginePackage.getConstainer().loadWSecXCertContainerInterface()
                    .generateKeyPair(keyLable, algCodeCssAlgName(algCode));
        } catch (WSecurityEngineException e) {
            e.printStackTrace();
        }
        return result;


    }

    /**
     * Maps the caller's code to the engine's algorithm number: "1" and "2" give 1, "3" and "4"
     * give 2, "5" gives 3, and any other string also gives 1; a null code throws
     * NullPointerException from equals.
     */
    public static int algCodeCssAlgName(String algCode) {
        int CssAlgName = 1;
        if (algCode.equals("1") || algCode.equals("2")) {
            CssAlgName = 1;
        } else if (algCode.equals("3")) {
            CssAlgName = 2;
        } else if (algCode.equals("4")) {
            CssAlgName = 2;
        } else if (algCode.equals("5")) {
            CssAlgName = 3;
        }
        return CssAlgName;

    }

    public static String getPublicKey(String keyLable, int type) {
        return WSecurityEnginePackage.getConstainer().loadWSecXAppInterface().getPubKey(keyLable, type);

    }

    /**
     * 将别名写入应用容器，并设置为当前容器
     */
    public static boolean setCurConstainer(String keyLable) {
        boolean isOK = false;
        try {
            int writeData = WSecurityEnginePackage.getConstainer().loadWSecXDataInterface()
                    .writeData("BJCAENVSN", keyLable.getBytes("UTF-8"));
            // The container name comes from the alias read back from storage rather than from
            // keyLable directly.
            WSecurityEnginePackage.getConstainer().setContainerName(getAlias());
            if (writeData == Integer.valueOf("-1")) {
                isOK = false;
            } else {
                isOK = true;
            }
        } catch (WSecurityEngineException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // False if an exception is thrown or the write result is -1.
        return isOK;
    }


}
