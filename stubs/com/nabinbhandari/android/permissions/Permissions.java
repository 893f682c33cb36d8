// Stands in for com.nabinbhandari.android.permissions.Permissions: check(context, permissions,
// rationale, options, handler) calls the handler at once when every permission is granted, otherwise
// asks for the missing ones and calls it if all are granted then.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Permissions {

    /**
     * Rationale and options are ignored here, and a context that is not a FragmentActivity gets no
     * request and no callback; the library asks through its own activity from any context.
     */
    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.handler = handler;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
        }
    }

    /** Asks for the missing permissions and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public PermissionHandler handler;
        public ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> granted) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A denial calls nothing here, where the library's handler gets onDenied.
            if (!granted.containsValue(false)) {
                handler.onGranted();
            }
        }
    }
}
