/*
 * SetSignImageCallBack sends both values under request code 1036, so this value picks the capture
 * to run.
 */
package cn.org.bjca.signet.component.core.enums;

/**
 * How the handwritten signature image is captured.
 */
public enum SetSignImgType {
    SET_HANDWRITING, PICTURE_HANDWRITING
}
