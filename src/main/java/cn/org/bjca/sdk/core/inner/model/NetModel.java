/*
 * Sends each session request as a JSON POST through NetManage, and the reply reaches the INet on
 * the main thread.
 */
package cn.org.bjca.sdk.core.inner.model;

import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.util.Map;

/**
 * Requests made within a certificate session.
 */
public class NetModel {

    public void request(String url, Map<String, String> params, INet iNet) {
        NetManage.post(url, params, iNet);
    }
}
