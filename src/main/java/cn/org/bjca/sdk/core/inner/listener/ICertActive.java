/*
 * Callback pair for a binding attempt; each method receives the bean to report.
 */
package cn.org.bjca.sdk.core.inner.listener;

import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;

/**
 * Outcome of activating (binding) a downloaded certificate.
 */
public interface ICertActive {
    void success(CertActiveBean bean);

    void failure(CertActiveBean bean);
}
