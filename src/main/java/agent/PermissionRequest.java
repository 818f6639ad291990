package agent;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import permission.PermissionCallback;

/**
 * A runtime permission request: collect the permissions, then request() asks the user for those
 * not yet granted and reports to the callback: onGranted with the granted ones (all = true when
 * every one was), onDenied with the refused ones (never = true when the user refused for good).
 * The special permissions MANAGE_EXTERNAL_STORAGE and REQUEST_INSTALL_PACKAGES are granted in the
 * system settings: request() opens that page and reports them denied until the user allows them.
 */
public class PermissionRequest implements mbean.AgentMarker {
    private static final String FRAGMENT_TAG = "agent.PermissionRequest";

    private final Context context;
    private final int requestCode;
    private final ArrayList<String> permissions = new ArrayList<>();
    /** The file that {@link #request()} downloads (the video screen's download, request code 7). */
    public String url;

    public PermissionRequest(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public PermissionRequest addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /** Adds one permission. */
    public PermissionRequest route(String permission) {
        return addPermission(permission);
    }

    /** Adds every permission of the list. */
    public PermissionRequest ports(Collection<String> list) {
        for (String permission : list) {
            addPermission(permission);
        }
        return this;
    }

    /** Hands {@link #url} to the system download manager, into the public Downloads folder. */
    public void request() {
        Uri uri = Uri.parse(url);
        DownloadManager.Request download = new DownloadManager.Request(uri);
        download.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        download.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(download);
    }

    public void request(PermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();
        ArrayList<String> special = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else if (isSpecial(permission)) {
                special.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (!special.isEmpty()) {
            openSpecialSettings(context, special.get(0));
            callback.onDenied(special, false);
            return;
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        RequestFragment fragment = new RequestFragment();
        fragment.setup(missing, granted, requestCode, callback);
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    public static boolean isGranted(Context context, String permission) {
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                    : isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, String permission) {
        return isGranted(context, permission);
    }

    public static boolean check(Context context, String permission) {
        return isGranted(context, permission);
    }

    public static boolean hasPermissions(Context context, String... list) {
        for (String permission : list) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for one permission and reports whether it was granted. */
    public static void request(FragmentActivity activity, String permission, Function1<? super Boolean, ?> onResult) {
        new PermissionRequest(activity, 11).addPermission(permission).request(new PermissionCallback() {
            @Override
            public void onGranted(ArrayList permissions, boolean allGranted) {
                onResult.invoke(allGranted);
            }

            @Override
            public void onDenied(ArrayList permissions, boolean doNotAskAgain) {
                onResult.invoke(false);
            }
        });
    }

    /** Opens the app's page in the system settings, where its permissions are granted. */
    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void openAppSettings(Activity activity) {
        openSettings(activity);
    }

    public static void request(FragmentActivity activity) {
        openSettings(activity);
    }

    public static void requestPermission(Activity activity) {
        openSettings(activity);
    }

    public static void requestFor(Activity activity) {
        openSettings(activity);
    }

    private static boolean isSpecial(String permission) {
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission);
    }

    private static void openSpecialSettings(Context context, String permission) {
        String action = "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)
                ? Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
                : Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        Intent intent = new Intent(action, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static FragmentActivity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof FragmentActivity) {
                return (FragmentActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalArgumentException("A permission request needs a FragmentActivity: " + context);
    }

    /** Headless fragment that asks the system and receives the answer. */
    public static class RequestFragment extends Fragment {
        private ArrayList<String> missing;
        private ArrayList<String> granted;
        private int code;
        private PermissionCallback callback;

        void setup(ArrayList<String> missing, ArrayList<String> granted, int code, PermissionCallback callback) {
            this.missing = missing;
            this.granted = granted;
            this.code = code;
            this.callback = callback;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), code);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != code || callback == null) {
                return;
            }
            ArrayList<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            if (names.length == 0) {
                denied.addAll(missing);
            }
            PermissionCallback target = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (denied.isEmpty()) {
                target.onGranted(granted, true);
            } else {
                if (!granted.isEmpty()) {
                    target.onGranted(granted, false);
                }
                target.onDenied(denied, never);
            }
        }
    }
}
