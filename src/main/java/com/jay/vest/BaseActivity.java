package com.jay.vest;

import android.support.v7.app.AppCompatActivity;

/**
 * Super class of the screens that set their own Toolbar as the support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
