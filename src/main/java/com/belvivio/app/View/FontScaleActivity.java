/*
 * Base activity that wraps its context with ViewPump and forces the font scale to 1.0 in the
 * Resources it returns, so text keeps its size whatever the system font-size setting.
 */
package com.belvivio.app.View;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class FontScaleActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // The ViewPump wrapper has to be applied before the base context is attached, so that view
        // inflation in subclasses goes through it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        //here, we just change fontSize
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Context context = createConfigurationContext(configuration);
                resources = context.getResources();
                metrics.scaledDensity = metrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, metrics);
            }
        }
        return resources;
    }
}
