/*
 * Adds nothing to its superclass BdFileProvider; all behaviour is inherited.
 */
package com.velderio.ssp.ad.provider;

import com.baidu.mobads.openad.BdFileProvider;

public class BDFileProvider extends BdFileProvider {
}
