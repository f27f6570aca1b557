/*
 * Groups helpers for the document library: a credential fetch, a storage URL conversion, a generic
 * raw-body request and an operation-log upload. Each one posts through ApiRequest and delivers its
 * result only to the callback.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.OperateLogModel;
import com.evlalor.unifiedplatform.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;

public class WebLibCtrl {
    /**
     * 查看知识库文档
     */
    public static final String web_lookDoc="/doc/read?docId=";

    public static void getStsCredential(BaseApiCallback callback) {
        // This is the same relative path as UploadCtrl.getStsCredential, but held in a local
        // variable here.
        String getStsCredential = "user-ms/upload/getStsCredential";
        Map<String, String> params = new HashMap<>();
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+getStsCredential, params, callback);
    }

    /**
     * cos url转化
     * @param url
     * @param callback
     */
    public static void cosTransform(String url, BaseApiCallback callback) {
        String cosTransform = "ih-ms/ih/api/cos/cosTransform";
        Map<String, String> params = new HashMap<>();
        params.put("url",url);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+cosTransform, params, callback);
    }

    /**
     * 公共接口
     */
    public static void getCommonRequestBackData(String url,String content, BaseApiCallback callback){
        // NetUtils.Judgeurl receives both the given url and the host, and its result is used as
        // the target; content is posted unchanged as the raw body.
        String judgeurl = NetUtils.Judgeurl(url,SConstant.Internet_HOST);
        ApiRequest.postStringAPI(judgeurl, content, callback);
    }

    /**
     * 手机操作日志上传
     * @param operateLogModel  操作日志实体
     * @param callback 回调
     */
    public static void saveOperateLog(OperateLogModel operateLogModel, BaseApiCallback callback){
        String field = "nursing/v1/user/nurse/log/save";
        Map<String,String> params = new HashMap<>();
        // A null model sends an empty map rather than failing; otherwise every field is put, even
        // when its getter returns null.
        if (operateLogModel!=null) {
            params.put("module", operateLogModel.getModule());
            // String concatenation turns a null description into "null-APP", so the suffix is
            // always present.
            params.put("operationDesc", operateLogModel.getOperationDesc()+"-APP");
            params.put("orderNo", operateLogModel.getOrderNo());
            params.put("result", operateLogModel.getResult());
            params.put("remark", operateLogModel.getRemark());
            params.put("requestParams", operateLogModel.getRequestParams());
            params.put("resultCode", operateLogModel.getResultCode());
        }
        ApiRequest.postNormalAPI(SConstant.Internet_HOST+field, params, callback);
    }
}
