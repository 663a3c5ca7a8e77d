/*
 * Callbacks for video playback inside a content item: start, resume, pause and completion, plus an
 * error that passes two integer codes, what and extra.
 */
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.SSPContentItem;

public interface IContentVideoListener {

    void onVideoPlayStart(SSPContentItem item);

    void onVideoPlayResume(SSPContentItem item);

    void onVideoPlayPaused(SSPContentItem item);

    void onVideoPlayCompleted(SSPContentItem item);

    void onVideoPlayError(SSPContentItem item, int what, int extra);
}
