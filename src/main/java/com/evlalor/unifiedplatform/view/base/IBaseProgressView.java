/*
 * Lets a view show and hide a progress indicator.
 */
package com.evlalor.unifiedplatform.view.base;

public interface IBaseProgressView {

	void showProgress();

	void dismissProgress();
}
