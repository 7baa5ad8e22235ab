// Stand-in for XXPermissions (com.hjq.permissions), not served by Maven Central: only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks permissions with ContextCompat.checkSelfPermission and asks for the missing ones with
 * ActivityCompat.requestPermissions (through the activity's result registry, which delivers the
 * user's answer), then reports to the callback.
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(null, fragment);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // All-files access is an app-op granted in system settings, not a runtime permission
        // (a host without that app-op answers no).
        try {
            return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = fragment != null ? fragment.requireActivity() : findActivity(context);
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(activity, permission) ? granted : missing).add(permission);
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (activity instanceof ComponentActivity) {
            ComponentActivity owner = (ComponentActivity) activity;
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            // Every missing permission, all-files access included, goes to the runtime permission
            // dialog in this stub, while XXPermissions sends MANAGE_EXTERNAL_STORAGE to its system
            // settings page and checks it on return.
            launcher.set(owner.getActivityResultRegistry().register(
                    "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> answers) -> {
                        launcher.get().unregister();
                        List<String> denied = new ArrayList<>();
                        for (String permission : missing) {
                            Boolean yes = answers.get(permission);
                            if ((yes != null && yes) || isGranted(owner, permission)) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                            }
                        }
                        report(owner, callback, granted, denied);
                    }));
            launcher.get().launch(asked);
        } else {
            // No result registry to hear the answer: ask, and report the permissions as refused for now.
            ActivityCompat.requestPermissions(activity, asked, NEXT_KEY.incrementAndGet() & 0xffff);
            // Here the missing permissions are reported as refused at once, before the user
            // answers, unlike XXPermissions, which waits for the user's choice and reports that.
            report(activity, callback, granted, missing);
        }
    }

    private static void report(Activity activity, OnPermissionCallback callback,
                               List<String> granted, List<String> denied) {
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String permission : denied) {
                never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("XXPermissions needs an Activity context to ask for permissions");
    }
}
