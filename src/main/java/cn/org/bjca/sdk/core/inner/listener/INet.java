/*
 * Single-method callback that NetManage invokes with each server reply.
 */
package cn.org.bjca.sdk.core.inner.listener;

import cn.org.bjca.sdk.core.inner.bean.NetBean;

/**
 * Reply of one request to the signing server.
 */
public interface INet {
    void callback(NetBean netBean);
}
