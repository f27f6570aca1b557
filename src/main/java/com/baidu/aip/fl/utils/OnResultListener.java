/*
 * Callback pair delivering either a typed result or a FaceError.
 */
package com.baidu.aip.fl.utils;

import com.baidu.aip.fl.exception.FaceError;

/**
 * Receives the result of a face service call, or the error that ended it.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceError error);
}
