/*
 * Empty ISSPListener whose share does nothing; subclasses may override it.
 */
package com.velderio.ssp.base.listener;

import com.velderio.ssp.base.bean.ShareData;

public class SSPAdapter implements ISSPListener {

    /**
     * 分享触发的SSP分享回调
     * @param shareData 分享数据
     */
    @Override
    public void share(ShareData shareData) {

    }
}
