/*
 * Callbacks for a content item's page life: entering, pausing, resuming and leaving, each given
 * that item.
 */
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.SSPContentItem;

public interface IContentPageListener {

    void onPageEnter(SSPContentItem item);

    void onPagePause(SSPContentItem item);

    void onPageResume(SSPContentItem item);

    void onPageLeave(SSPContentItem item);
}
