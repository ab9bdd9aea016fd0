/*
 * Base for screens that need runtime permissions. A subclass calls requestAppPermissoins, and
 * onPermissionsGranted is called with the same request code, either at once or after the system
 * dialog answers through onRequestPermissionsResult.
 */
package com.welvavo.permission;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welvavo.BaseActivity;

/**
 * Asks for the runtime permissions a screen needs and calls onPermissionsGranted once all of them
 * are granted; while any is refused, it says why they are needed and offers to ask again.
 */
public abstract class RuntimePermissionsActivity extends BaseActivity {

    public abstract void onPermissionsGranted(int requestCode);

    public void requestAppPermissoins(final String[] permissions, final int id, final int requestCode) {
        // Permissions that are already granted skip the dialog, and an empty array counts as all
        // granted.
        if (allGranted(permissions)) {
            onPermissionsGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Decides by checking each permission's current state again instead of reading
        // grantResults, so a permission granted meanwhile by other means counts too.
        if (allGranted(permissions)) {
            onPermissionsGranted(requestCode);
        } else {
            // The bar stays until acted on; GRANT repeats the same request with the same code,
            // which brings the answer back to this method.
            Snackbar.make(findViewById(android.R.id.content), "Storage permissions are needed to keep the training videos and your documents.", Snackbar.LENGTH_INDEFINITE)
                    .setAction("GRANT", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(RuntimePermissionsActivity.this, permissions, requestCode);
                        }
                    }).show();
        }
    }
}
