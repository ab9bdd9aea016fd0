package com.welvavo;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of every screen. AppCompat gives the theme that Snackbar needs, and a FragmentActivity
 * for Glide.
 */
public class BaseActivity extends AppCompatActivity {
}
