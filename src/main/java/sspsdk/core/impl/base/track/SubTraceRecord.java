package sspsdk.core.impl.base.track;

/**
 * A part of a traced step (e.g. one platform's init within the init of all platforms).
 */
public class SubTraceRecord extends TraceRecord {

    @Override
    int getLevel() {
        return 1;
    }
}
