// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 line, not served on Maven
// Central): asks for runtime permissions and reports the answers as Observables. Permissions already
// granted are reported at once; the others are asked through a headless fragment of the activity.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context mCtx;

    private RxPermissions(Context ctx) {
        mCtx = ctx;
    }

    public static RxPermissions getInstance(Context ctx) {
        // Builds a new instance on every call, where the library's getInstance in this RxJava 1
        // line hands back one shared instance.
        return new RxPermissions(ctx);
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> results) {
                for (Permission p : results) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Emits one Permission per permission asked, in order, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Observable<Permission>> results = new ArrayList<Observable<Permission>>();
                List<String> unrequested = new ArrayList<String>();
                Activity activity = findActivity(mCtx);
                RxPermissionsFragment fragment = activity == null ? null : fragmentOf(activity);
                for (String permission : permissions) {
                    // With no Activity behind the context, a permission not yet granted is
                    // reported refused without the system being asked; the library asks from any
                    // context.
                    if (isGranted(permission) || fragment == null) {
                        results.add(Observable.just(new Permission(permission, isGranted(permission))));
                    } else {
                        results.add(fragment.subjectFor(permission));
                        unrequested.add(permission);
                    }
                }
                if (!unrequested.isEmpty()) {
                    fragment.request(unrequested.toArray(new String[unrequested.size()]));
                }
                return Observable.concat(Observable.from(results));
            }
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mCtx, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static RxPermissionsFragment fragmentOf(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
