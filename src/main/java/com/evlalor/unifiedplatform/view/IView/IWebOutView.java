package com.evlalor.unifiedplatform.view.IView;

/**
 * Callbacks that hand back captured photo or video URLs with their request code, and dismiss
 * progress.
 */
public interface IWebOutView {

    void toDismissProgressDialog();

    void callBackTakePhotoData(int requestCode, String url, boolean isTypeSystem);

    void callBackTakeVideoData(int requestCode, String videoUrl, String videoCoverUrl, boolean isTypeSystem);
}
