package cn.org.bjca.signet.component.core.bean.results;

public class QrScanResult extends SignetBaseResult {
}
