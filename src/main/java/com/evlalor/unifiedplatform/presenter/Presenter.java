/*
 * Contract binding a presenter to its view: attach sets it, detach clears it.
 */
package com.evlalor.unifiedplatform.presenter;

public interface Presenter<V> {
    void attachView(V view);
    void detachView();
}
