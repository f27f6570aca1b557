/*
 * Declares a presenter that is bound to a view of type T, collects RxJava subscriptions and is
 * later detached.
 */
package com.ak.commonlibrary.view.base;

import rx.Subscription;

public interface ICommonPresenter<T> {
    void attachView(T view);

    void addSubscription(Subscription s);

    void detachView();
}
