/*
 * On success it hands over the job id and a suborder id; on failure, the server's status and
 * message.
 */
package cn.org.bjca.sdk.core.inner.listener;

/**
 * Reply of the request for a signing job id.
 */
public interface ISignGetId {
    void signIdGetSuccess(String signID, String ecostoreSubOrderId);

    void signIdGetFailure(String status, String message);
}
