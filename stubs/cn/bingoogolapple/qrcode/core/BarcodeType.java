// Stand-in for BGAQRCode's BarcodeType (cn.bingoogolapple.qrcode, not served on Maven Central):
// which codes the scanner reads.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL,
    ONLY_QR_CODE
}
