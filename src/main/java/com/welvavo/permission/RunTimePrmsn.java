/*
 * Requests external storage read and write permissions as soon as it is created. Once the base
 * class reports them granted under request code 10, it replaces itself with SplashActivity.
 */
package com.welvavo.permission;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.welvavo.R;
import com.welvavo.SplashActivity;

public class RunTimePrmsn extends RuntimePermissionsActivity {

    private static final int REQUEST_PERMISSION = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAppPermissoins(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                }, R.id.info, REQUEST_PERMISSION
        );
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        startActivity(new Intent(RunTimePrmsn.this, SplashActivity.class));
        // finish removes this screen, so Back from the splash screen does not return here.
        finish();
    }

}
