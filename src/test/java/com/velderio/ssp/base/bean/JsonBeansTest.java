/*
 * Pins the exact JSON text that ReportData, IntTripleData and MixedValueData produce, so key
 * names, key order and which fields are left out are all fixed by these strings.
 */
package com.velderio.ssp.base.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonBeansTest {

    @Test
    public void reportDataLeavesUnsetStringsAndTimesOut() {
        ReportData data = new ReportData();
        data.setEventName("name");
        data.setEventType(1101);
        data.setEventCount(2);
        data.setEventLevel(1);
        data.setStartTime(5L);

        // Only the event name is set among the strings and only the start time among the times, so
        // no other string key and no end time appear; the keys come out as name, type, count,
        // start time, level.
        assertEquals("{\"KEY_EVENT_NAME\":\"name\",\"KEY_EVENT_TYPE\":1101,\"KEY_EVENT_COUNT\":2,"
                + "\"KEY_START_TIME\":5,\"KEY_EVENT_LEVEL\":1}", data.toJson().toString());
    }

    @Test
    public void intTripleAndMixedValueKeepEachValueUnderItsKey() {
        IntTripleData triple = new IntTripleData();
        triple.setValueA(1);
        triple.setValueB(2);
        triple.setValueC(3);
        MixedValueData mixed = new MixedValueData();
        mixed.setIntValue(7);
        mixed.setStringValueB("b");

        assertEquals("{\"INT_TRIPLE_KEY_A\":1,\"INT_TRIPLE_KEY_B\":2,\"INT_TRIPLE_KEY_C\":3}", triple.toJson().toString());
        // Only the int and the B string were set, so no other mixed key is written.
        assertEquals("{\"MIXED_VALUE_KEY_INT\":7,\"MIXED_VALUE_KEY_B\":\"b\"}", mixed.toJson().toString());
    }
}
