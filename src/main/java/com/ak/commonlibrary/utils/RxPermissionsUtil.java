/*
 * Requests Android runtime permissions through RxPermissions and reports each result as a
 * Permission to one of two Observer subclasses. Each observer records a grant flag per permission
 * in onNext, then on completion either calls granted() or shows a failure toast. Callers subclass
 * an observer and override granted() to run the feature that needed the permissions.
 */
package com.ak.commonlibrary.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.github.fenlaza.util.ToastUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

/**
 * 申请权限的帮助类
 */

public class RxPermissionsUtil {

    /**
     * Below JELLY_BEAN only CAMERA is requested; CameraObserver makes up for the missing storage
     * result by forcing its storage flag to true.
     */
    public static void requestCamera(Context context, CameraObserver observer) {
        String[] permissionItem;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            permissionItem = new String[] {
                    Manifest.permission.CAMERA
            };
        } else {
            permissionItem = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
        // requestEach emits one Permission per requested name and then completes, so onCompleted
        // sees the final flags.
        RxPermissions.getInstance(context).requestEach(permissionItem).subscribe(observer);
    }

    public static void requestVideo(Context context, RequestVideoObserver observer) {
        String[] permissionItem = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };

        RxPermissions.getInstance(context).requestEach(permissionItem).subscribe(observer);
    }

    public static class CameraObserver implements Observer<Permission> {
        /**
         * Flags start false, so a permission that is never reported counts as denied.
         */
        boolean permissionStorage = false;
        boolean permissionCamera = false;

        Context context;

        public CameraObserver(Context context) {
            this.context = context;
        }

        @Override
        public void onCompleted() {
            // Both flags must be true. For example, storage granted and camera denied shows the
            // toast and skips granted().
            if (permissionStorage && permissionCamera) {
                granted();
            } else {
                ToastUtils.showToast(context, "权限获取失败,部分功能会因此受限");
            }
        }

        public void granted() { }

        @Override
        public void onError(Throwable e) {
            // The toast appears here only when a flag is still unset, so an error after both
            // grants stays silent.
            if (!permissionStorage || !permissionCamera) {
                ToastUtils.showToast(context, "权限获取失败,部分功能会因此受限");
            }
        }

        @Override
        public void onNext(Permission permission) {
            // This runs on every emission before the switch, so on old versions storage stays true
            // whatever arrives.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                permissionStorage = true;
            }
            switch (permission.name) {
                // Only the READ_EXTERNAL_STORAGE result sets the storage flag; a
                // WRITE_EXTERNAL_STORAGE result matches no case and changes nothing.
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionStorage = permission.granted;
                    break;
                case Manifest.permission.CAMERA:
                    permissionCamera = permission.granted;
                    break;
            }
        }
    }

    public static class RequestVideoObserver implements Observer<Permission> {
        boolean permissionStorage = false;
        boolean permissionVideo = false;
        boolean permissionCamera = false;

        Context context;

        public RequestVideoObserver(Context context) {
            this.context = context;
        }

        @Override
        public void onCompleted() {
            // The feature needs all three flags; any single denial shows the toast and skips
            // granted().
            if (permissionStorage && permissionCamera && permissionVideo) {
                granted();
            } else {
                ToastUtils.showToast(context, "权限获取失败,无法使用该功能");
            }
        }

        public void granted() { }

        @Override
        public void onError(Throwable e) {
            if (!permissionStorage || !permissionCamera || !permissionVideo) {
                ToastUtils.showToast(context, "权限获取失败,无法使用该功能");
            }
        }

        @Override
        public void onNext(Permission permission) {
            // READ_EXTERNAL_STORAGE is always in requestVideo's list, so a later storage emission
            // overrides this forced value.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                permissionStorage = true;
            }
            switch (permission.name) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionStorage = permission.granted;
                    break;
                case Manifest.permission.CAMERA:
                    permissionCamera = permission.granted;
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionVideo = permission.granted;
                    break;
            }
        }
    }
}
