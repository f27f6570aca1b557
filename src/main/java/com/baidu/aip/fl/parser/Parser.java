/*
 * Contract for turning a response body into a typed result, reporting failure as FaceError.
 */
package com.baidu.aip.fl.parser;

import com.baidu.aip.fl.exception.FaceError;

/**
 * Turns the JSON text of a face service response into a result object.
 */
public interface Parser<T> {
    T parse(String json) throws FaceError;
}
