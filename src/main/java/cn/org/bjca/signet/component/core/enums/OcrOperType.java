/*
 * OcrCallBack maps REGISTER to request code 1012 and every other value to 1016.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * What an OCR flow is for.
 */
public enum OcrOperType {
    REGISTER, GET_INFO
}
