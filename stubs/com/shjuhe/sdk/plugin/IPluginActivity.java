/*
 * Stand-in for the aggregator host: the plug-in's side of the host's Activity, built with that
 * Activity; the host forwards its lifecycle to it.
 */
package com.shjuhe.sdk.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class IPluginActivity {
    protected final Activity activity;

    public IPluginActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void finish();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);

    public abstract void onNewIntent(Intent intent);

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void startActivityForResult(Intent intent, int requestCode);

    public abstract void startActivityForResult(Intent intent, int requestCode, Bundle options);

    public abstract void startActivity(Intent intent);

    public abstract void startActivity(Intent intent, Bundle options);
}
