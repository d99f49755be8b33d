/*
 * Stands in for RxPermissions 1.x (com.github.tbruyelle:rxpermissions, JitPack only): asks for
 * runtime permissions through Android's permission API, by a view-less fragment added to the
 * activity, and emits the answers as RxJava 1 Observables.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in order; those not yet granted are asked for together. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(final Subscriber<? super Permission> subscriber) {
                final List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
                if (missing.isEmpty()) {
                    for (String p : permissions) {
                        subscriber.onNext(new Permission(p, true));
                    }
                    subscriber.onCompleted();
                    return;
                }
                RequestFragment fragment = new RequestFragment();
                fragment.subscriber = subscriber;
                fragment.all = permissions;
                fragment.missing = missing.toArray(new String[0]);
                activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
        });
    }

    /** A single true when every permission is granted, false otherwise. */
    /** Whether the permission is granted now. */
    public boolean isGranted(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Asks once it is attached and reports every name of the request on the answer. */
    public static class RequestFragment extends Fragment {
        Subscriber<? super Permission> subscriber;
        String[] all;
        String[] missing;

        @Override
        public void onResume() {
            super.onResume();
            if (missing != null) {
                requestPermissions(missing, 42);
                missing = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (subscriber == null) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (String p : all) {
                subscriber.onNext(new Permission(p, getActivity().checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED
                        || answered(p, permissions, grantResults)));
            }
            subscriber.onCompleted();
            subscriber = null;
        }

        private static boolean answered(String p, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (permissions[i].equals(p)) {
                    return grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            return false;
        }
    }
}
