/*
 * Reads the v2 QR format: a JSON object with an integer tag and a content string holding a
 * URL-style query. parseContent parses the JSON, picks a filler by tag and passes it the content.
 * parseQueryString splits the content into a key-value map. The filler copies known keys into a
 * fresh QrContentBean and sets its scene. Rejected input yields null, which the caller treats as
 * not this format.
 */
package cn.org.bjca.sdk.core.v3.util;

import android.text.TextUtils;

import cn.org.bjca.sdk.core.v3.bean.QrContentBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;

public class QrDecodeV2JsonUtil {
    static QrContentBean parseContent(String qrText){
        QrJsonBean qrJson = null;
        QrContentBean qrContent= null;
        if (!TextUtils.isEmpty(qrText)) {
            // A substring pre-check only: text that merely mentions these words still reaches
            // Gson, whose parse errors are caught and leave qrJson null.
            if(qrText.contains("tag")&&qrText.contains("content")) {

                QrContentBean emptyContent= new QrContentBean();

                Gson gson = new Gson();
                try {
                    qrJson = gson.fromJson(qrText, QrJsonBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (qrJson != null) {
                    // Tag 1 gives SELF_SIGN and tag 2 AUTH_SIGN. Any other tag, including 0 when
                    // the JSON has no tag, falls through with qrContent still null.
                    int tag = qrJson.getTag();
                    String content=qrJson.getContent();
                    switch (tag) {
                        case 1:
                            qrContent=fillSelfSignBean(emptyContent,content);
                            break;
                        case 2:
                            qrContent=fillAuthSignBean(emptyContent,content);
                            break;
                    }
                }

            }

        }
        return qrContent;
    }

    private static QrContentBean fillSelfSignBean(QrContentBean qrContent,String queryString){
        HashMap<String,String > map=parseQueryString(queryString);
        // Content without any usable key=value pair rejects the code. Otherwise unknown keys are
        // skipped and absent ones leave the bean field unset, e.g. clientId=c1&foo=x sets only
        // clientId.
        if(map.size()==0) return null;
        for (String key:map.keySet()){

            String value=map.get(key);
            if(TextUtils.equals(key,"clientId")){
                qrContent.setClientId(value);
            }else if(TextUtils.equals(key,"clientName")){
                qrContent.setClientName(value);
            }else if(TextUtils.equals(key,"userId")){
                qrContent.setUserId(value);
            }else if(TextUtils.equals(key,"sysTag")){
                qrContent.setSysTag(value);
            }
        }
        qrContent.setScene("SELF_SIGN");
        return qrContent;

    }

    private static QrContentBean fillAuthSignBean(QrContentBean qrContent,String queryString){

        HashMap<String,String > map=parseQueryString(queryString);
        // Same rules as fillSelfSignBean, but the keys read are clientId, timestamp and uniqueId,
        // and empty values are skipped.
        if(map.size()==0) return null;
        for (String key:map.keySet()){
            String value=map.get(key);
            if(!TextUtils.isEmpty(value)){
                if(TextUtils.equals(key,"clientId")){
                    qrContent.setClientId(value);
                }else if(TextUtils.equals(key,"timestamp")){
                    assert value != null;
                    qrContent.setTimestamp(value);
                }else if(TextUtils.equals(key,"uniqueId")){
                    qrContent.setUniqueId(value);
                }
            }
        }
        qrContent.setScene("AUTH_SIGN");
        return qrContent;

    }



    private static HashMap<String,String> parseQueryString(String queryString){
        HashMap<String,String> map=new HashMap<>();
        // A null queryString yields an empty map, since content is never checked before this call.
        if(queryString==null) return map;
        // Each &-separated part is split on =, and only the piece between the first and second =
        // is kept, so a=b=c maps a to b. A part like flag or a= has fewer than two pieces and is
        // dropped. A repeated key keeps its last value.
        String [] array=queryString.split("&");
        for (int i=0;i<array.length;i++){
            String []keyValue=array[i].split("=");
            if(keyValue.length<2) continue;
            map.put(keyValue[0],keyValue[1]);
        }
        return map;
     }

    /**
     * Target type for Gson, so the field names tag and content must match the JSON keys.
     */
    private class QrJsonBean implements  Serializable{
        private int tag;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
