/*
 * Adds nothing to androidx FileProvider; all behaviour is inherited.
 */
package com.velderio.ssp.ad.provider;

import androidx.core.content.FileProvider;

public class ADXFileProvider extends FileProvider {
}
