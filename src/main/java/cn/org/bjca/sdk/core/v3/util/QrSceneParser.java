/*
 * Recognises the v3 scene formats by the single character at index 4 of the text. A b selects an
 * OAUTH code, a c selects a PC_QRCODE code, and anything else gives null. Each branch fills the
 * new QrContentBean with its scene and ids, or returns null when the text lacks the expected
 * separators.
 */
package cn.org.bjca.sdk.core.v3.util;

import cn.org.bjca.sdk.core.v3.bean.QrContentBean;

public class QrSceneParser {

    static QrContentBean parse(String url){
        QrContentBean QrContent=new QrContentBean();
        int index= 4;
        // Too short to carry a scene tag.
        if (url.length() < index + 1) return null;
        // E.g. in abcdbxyz the character at index 4 is b, so the OAuth branch runs.
        String sceneTag = url.substring(index, index + 1);
        QrContentBean bean;
        switch (sceneTag){
            case "b":
                bean=parseOauth(QrContent,url);
                break;
            case "c":
                bean=parsePcQrcode(QrContent,url);
                break;
                default:
                    bean=null;
        }
        return bean;
    }


    private static QrContentBean parsePcQrcode(QrContentBean QrContent, String url) {
        // The unique id is everything after the last =, so x=1&id=u9 gives u9. No = at all (index
        // -1), or one only at position 0, rejects the text.
        int index = url.lastIndexOf("=");
        if (index < 1) return null;
        String uuid = url.substring(index + 1);
        QrContent.setScene("PC_QRCODE");
        QrContent.setUniqueId(uuid);
        return QrContent;
    }

    private static QrContentBean parseOauth(QrContentBean QrContent, String url) {
        // The last two ##-separated fields are the ids: xxxxb##r1##p1 gives request id r1 and
        // process id p1. Fewer than three fields is rejected.
        String[] array = url.split("##");
        if (array.length < 3) return null;
        String processId = array[array.length - 1];
        String requestId = array[array.length - 2];
        QrContent.setScene("OAUTH");
        QrContent.setRequestId(requestId);
        QrContent.setSignProcessId(processId);
        return QrContent;
    }

}
