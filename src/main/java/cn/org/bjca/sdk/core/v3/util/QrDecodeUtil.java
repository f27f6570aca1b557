/*
 * Turns scanned QR text into a QrContentBean and hands it to an IQrDecode listener. decode first
 * tries a QR-center code, resolved by a server lookup. It then tries the v3 scene format through
 * QrSceneParser and the v2 JSON format through QrDecodeV2JsonUtil. If none matches, it reports a
 * format error with code 2002. The local parsers answer at once, while the server path answers
 * from the network callback.
 */
package cn.org.bjca.sdk.core.v3.util;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.bean.QrContentBean;
import cn.org.bjca.sdk.core.v3.bean.QrImageBean;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class QrDecodeUtil {

    /**
     * Looks the content up by id alone, with a GET to the configured QR content URL.
     */
    private static void requestQrContent(String scene, String id, final IQrDecode decode) {

        String url = ServerConfig.getInstance().getQrContentUrl();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        NetManage.get(url, params, new INet() {
            @Override
            public void callback(NetBean data) {
                if (data.check()) {
                    Gson gson = new Gson();
                    // The response data is a generic parsed object, so it is serialized back to
                    // JSON and read again to get a typed QrContentBean.
                    QrContentBean bean = gson.fromJson(gson.toJson(data.getData()), QrContentBean.class);
                    decode.success(bean);
                } else {
                    // On a failed check the response bean itself is passed on as the error.
                    decode.fail(data);
                }
            }
        });

    }

    public static void decode(String qrText, IQrDecode decode) {
        QrImageBean bean = parseQrImage(qrText);
        if (bean.isQrCenter()) {
            requestQrContent(bean.getScene(), bean.getId(), decode);
        } else {
            QrContentBean v3SceneContent = QrSceneParser.parse(qrText);
            if (v3SceneContent != null) {
                decode.success(v3SceneContent);
            } else {
                QrContentBean v2Content = QrDecodeV2JsonUtil.parseContent(qrText);
                if(v2Content!=null){
                    decode.success(v2Content);
                }else{
                    decode.fail(new NetBean("2002", ErrorHint.QRCODE_FORMAT));
                }
            }
        }
    }


    /**
     * Whether the text counts as a QR-center code is decided inside QrImageBean.
     */
    public static QrImageBean parseQrImage(String qrText) {
        return new QrImageBean(qrText);
    }

    public interface IQrDecode {
        void success(QrContentBean content);

        void fail(NetBean error);
    }
}
