/*
 * Returns the host app's package name from the context that ContextHolder keeps.
 */
package com.velderio.ssp.base.tools;

import sspsdk.core.impl.base.app.ContextHolder;

/**
 * Host app information.
 */
public class AppInfoUtil {

    public static String getPackageName() {
        return ContextHolder.getContext().getPackageName();
    }
}
