/*
 * Shows the splash layout and runs app initialization. After 500 ms it hands off to
 * LaunchHomeTask, which opens the home screen and finishes this activity.
 */
package com.zaltano.princessmakeup.classes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.AppInitializer;

/**
 * Start activity class for APP.
 */
public class StartActivity extends Activity {
    private View splashView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // requestWindowFeature has to come before this call, because Android rejects window
        // features once content is set.
        setContentView(2130903081);

        /* set splash screen */
        this.splashView = findViewById(R.id.splash_ll);

        AppInitializer.init();
        // Posted with a delay on AppContext's handler, so the splash stays up for at least half a
        // second.
        AppContext.getHandler().postDelayed(new LaunchHomeTask(this), 500);
    }

}
