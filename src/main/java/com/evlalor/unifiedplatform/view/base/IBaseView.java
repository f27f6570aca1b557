/*
 * The same four setup hooks as BaseAppCompatActivity, declared as an interface.
 */
package com.evlalor.unifiedplatform.view.base;

public interface IBaseView {
	/**
	 * 各个实现类中初始化一些数据
	 */
	void init();
	/**
	 * 实现类中进行子控件的绑定
	 */
	void initView();
	/**
	 * 各个实现类中初始化一些数据
	 */
	void initData();
	/**
	 * 对初始化后的各个子控件，加入监听器
	 */
	void initListener();
}
