/*
 * Parses a scanned QR text once, at construction, into a scene and an id taken from its query
 * string. It flags whether the text is a platform address with parameters, and whether its scene
 * is one of the five values listed in scenes.
 */
package cn.org.bjca.sdk.core.v3.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 二维码图片bean
 */
public class QrImageBean implements Serializable {

    //类型集合，包含本sdk语义化的所有类型
    private static final ArrayList<String> scenes = new ArrayList<>();

    static {
        scenes.add("GRANT_SIGN");
        scenes.add("SELF_SIGN");//使用自己的印章签名
        scenes.add("AUTH_SIGN");//使用授权的印章签名
        scenes.add("OAUTH");//授权登录
        scenes.add("PC_QRCODE");//PC端登录
    }

    //二维码内容
    private String qrText;
    //业务类型
    private String scene;
    //业务id
    private String id;
    //二维码内容是否为带参数的平台地址
    private boolean qrCenter;
    //是否是印证信二维码
    private boolean qrYwx;
    //是否是印证信老版本的二维码
    private boolean qrYwxOldVersion;

    private QrImageBean() {

    }

    public QrImageBean(String qrText) {
        this();
        this.qrText = qrText;
        // parseQrText must run first because it is what sets scene. With no match, scene stays
        // null and scenes.contains returns false.
        qrCenter = parseQrText();
        qrYwx = scenes.contains(scene);
    }

    private boolean parseQrText() {
        if (!TextUtils.isEmpty(qrText) && qrText.contains("signing-platform.example")) {
            String[] sections = qrText.split("\\?");
            if (sections.length >= 2) {
                String[] paramStrings = sections[1].split("&");
                for (int i = 0; i < paramStrings.length; i++) {
                    String[] kv = paramStrings[i].split("=");
                    if (kv.length >= 2) {
                        if (TextUtils.equals("scene", kv[0])) {
                            scene = kv[1];
                        } else if (TextUtils.equals("id", kv[0])) {
                            id = kv[1];
                        }
                    }
                }
                // Returns true as soon as a query part exists, even if neither scene nor id was
                // found. Pairs without '=' are skipped, and a later duplicate key overwrites an
                // earlier one.
                return true;
            }
        }
        return false;
    }

    public boolean isQrCenter() {
        return qrCenter;
    }

    public void setQrCenter(boolean qrCenter) {
        this.qrCenter = qrCenter;
    }

    public boolean isQrYwx() {
        return qrYwx;
    }

    public void setQrYwx(boolean qrYwx) {
        this.qrYwx = qrYwx;
    }

    public String getQrText() {
        return qrText;
    }

    /**
     * Setting the text does not re-parse it, so scene, id and both flags keep the values from the
     * constructor.
     */
    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
