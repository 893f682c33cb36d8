/*
 * Base for editor screens: it holds a progress dialog, shows short messages, and passes the result
 * of permission request 52 to onSaveConfirmed, which subclasses override.
 */
package app.sticker.maker.editor.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

public class BaseEditorActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /**
     * Does nothing when no progress dialog was ever assigned.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Prefers a Snackbar on the content view and falls back to a Toast when no content view is
     * found.
     */
    public void showToast(String message) {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty here; it gets whether the first permission was granted, and its name.
     */
    public void onSaveConfirmed(boolean granted, String permissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted permission request delivers empty arrays.
        if (requestCode == 52 && grantResults.length > 0) {
            onSaveConfirmed(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }
}
