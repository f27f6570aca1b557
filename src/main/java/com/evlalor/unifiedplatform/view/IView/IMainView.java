package com.evlalor.unifiedplatform.view.IView;

/**
 * MainActiivty对应的接口，View
 */

public interface IMainView {
}
