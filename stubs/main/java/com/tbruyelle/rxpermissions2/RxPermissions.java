// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves.
// Only what the app calls: RxPermissions(FragmentActivity) and request(permission). Permissions not
// yet granted are asked for through Android's own permission request, made by a headless fragment
// that receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once whether all the given permissions are granted, asking the user when needed. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return requestFragment().request(permissions);
                }
            }
            return Observable.just(true);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks Android for permissions and hands the answer on. */
    public static class RequestFragment extends Fragment {

        private final Map<Integer, PublishSubject<Boolean>> answers = new HashMap<>();
        private int nextRequestCode = 1;

        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> answer = PublishSubject.create();
            int requestCode = nextRequestCode++;
            answers.put(requestCode, answer);
            requestPermissions(permissions, requestCode);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Boolean> answer = answers.remove(requestCode);
            if (answer == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
            answer.onComplete();
        }
    }
}
