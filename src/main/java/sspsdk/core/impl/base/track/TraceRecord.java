package sspsdk.core.impl.base.track;

import com.velderio.ssp.base.bean.ReportData;
import com.velderio.ssp.base.tools.AdReporter;

import sdk.ad.common.base.config.SdkConfig;

/**
 * A timed step (code, start, end, result) submitted to the server's report address.
 */
public class TraceRecord {
    private int code;
    private long startTime;
    private long endTime;
    private int result;

    public void setCode(int code) {
        this.code = code;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Level of the record in the report: 0 for a whole step, see SubTraceRecord.
     */
    int getLevel() {
        return 0;
    }

    public void submit() {
        ReportData data = new ReportData();
        data.setEventType(code);
        data.setEventCount(result);
        data.setEventTag(SdkConfig.getMediaId());
        data.setEventLevel(getLevel());
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        AdReporter.send(data);
    }
}
