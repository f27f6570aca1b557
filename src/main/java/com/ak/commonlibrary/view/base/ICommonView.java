/*
 * Declares a view-side callback that receives a failure as a string code.
 */
package com.ak.commonlibrary.view.base;

/**
 * MVP注析
 */

public interface ICommonView<T> {
    void onFail(String code);
}
