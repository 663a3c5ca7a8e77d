package sspsdk.core.impl.base.app;

import android.content.Context;

/**
 * Holds the application context the SDK was started with (set by SSPSdk.start).
 */
public class ContextHolder {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
