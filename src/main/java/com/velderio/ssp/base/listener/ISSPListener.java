/*
 * Callback that receives share data when an SSP share is triggered.
 */
package com.velderio.ssp.base.listener;

import com.velderio.ssp.base.bean.ShareData;

public interface ISSPListener {

    /**
     * 分享触发的SSP分享回调
     * @param shareData 分享数据
     */
    void share(ShareData shareData);
}
