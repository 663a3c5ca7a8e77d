/*
 * Records one ad request's timing and result and sends them as a single ReportData through
 * AdReporter, tagged with SdkConfig's media id.
 */
package ssp.sdk.core.base.report;

import com.velderio.ssp.base.bean.ReportData;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.ad.common.base.config.SdkConfig;

/**
 * Timing of one ad request: started when created, ended by setTime, sent by commit.
 */
public class AdTimeData {
    /**
     * Fixed at construction, so create the object when the request starts.
     */
    private final long startTime = System.currentTimeMillis();
    private long time;
    private int result;

    public void setResult(int result) {
        this.result = result;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Call after setTime, or the end time sent is 0; each call sends another report.
     */
    public void commit() {
        ReportData data = new ReportData();
        data.setEventCount(result);
        data.setEventTag(SdkConfig.getMediaId());
        data.setStartTime(startTime);
        data.setEndTime(time);
        AdReporter.send(data);
    }
}
