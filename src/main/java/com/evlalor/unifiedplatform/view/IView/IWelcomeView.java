package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.welcome.VersionModel;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

/**
 * Startup callbacks: compare new and old VersionModel for an update, go home, or show a permission
 * rationale.
 */
public interface IWelcomeView extends IBaseProgressView {

    void openUpdate(VersionModel newData, VersionModel oldData);

    void goHome();

    /**
     * The implementer must continue or cancel the Dexter token, or the permission request does not
     * finish.
     */
    void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token);
}
