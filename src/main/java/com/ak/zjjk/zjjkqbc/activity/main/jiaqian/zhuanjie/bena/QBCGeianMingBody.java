/*
 * Request body that pairs a doctor's UID with a signature image.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCGeianMingBody {

    public String doctorUid;         //医生UID
    public String doctorSignImageUrl;         //电子签名
}
