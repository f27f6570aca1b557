package cn.org.bjca.signet.component.core.bean.params;

/**
 * Enterprise seal information as the server gives it.
 */
public class EnterpriseResultInfo {
}
