/*
 * Base callbacks shared by the load and reward-video listeners: a next-ad notice and step changes.
 */
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.NextAdInfo;

public interface IAdListener {

    void onNext(NextAdInfo nextAdInfo);

    /**
     * 广告状态监听
     */
    void onStatus(int from, int preStep, int curStep, String msg);
}
