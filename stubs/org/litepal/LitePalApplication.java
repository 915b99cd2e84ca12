/*
 * Stand-in for LitePal's application class, which no registry serves: written from this app's
 * callers. It keeps the context that LitePalSupport stores through.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

/** The application: hands its context to LitePal. */
public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
