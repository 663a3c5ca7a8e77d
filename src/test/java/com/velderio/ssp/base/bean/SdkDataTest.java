/*
 * Checks that SdkData survives a Parcel write and read unchanged, and that each SDK name constant
 * maps to its own numeric code.
 */
package com.velderio.ssp.base.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkDataTest {

    @Test
    public void parcelRoundTripKeepsEveryWrittenField() {
        SdkData data = new SdkData();
        data.setAppId(SdkData.SDK_TYPE_3);
        data.setAppSecret("secret");
        data.setAppName("name");
        data.setAdUnitId("unit");
        data.setPosId("pos");
        data.setAdType("type");
        data.setSdkVersion("1.2");
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinds to the start so the read begins at the first value that was written.
        parcel.setDataPosition(0);
        SdkData copy = SdkData.CREATOR.createFromParcel(parcel);

        // No bytes left over shows that createFromParcel reads exactly as many values as
        // writeToParcel wrote.
        assertEquals(0, parcel.dataAvail());
        assertEquals(SdkData.SDK_TYPE_3, copy.getAppId());
        assertEquals("name", copy.getAppName());
        assertEquals("unit", copy.getAdUnitId());
        assertEquals("pos", copy.getPosId());
        assertEquals("type", copy.getAdType());
        assertEquals("1.2", copy.getSdkVersion());
        Parcel again = Parcel.obtain();
        // The app secret has no getter check here; writing the copy again and comparing the bytes
        // covers every field that writeToParcel writes.
        copy.writeToParcel(again, 0);
        assertArrayEquals(parcel.marshall(), again.marshall());
    }

    @Test
    public void eachSdkNameMapsToItsOwnCode() {
        String[] names = {SdkData.SDK_TYPE_1, SdkData.SDK_TYPE_2, SdkData.SDK_TYPE_3, SdkData.SDK_TYPE_4,
                SdkData.SDK_TYPE_5, SdkData.SDK_TYPE_6, SdkData.SDK_TYPE_7, SdkData.SDK_TYPE_8,
                SdkData.SDK_TYPE_9, SdkData.SDK_TYPE_10, SdkData.SDK_TYPE_11, SdkData.SDK_TYPE_12};
        // Codes count from 1, so SDK_TYPE_1 gives 1 and SDK_TYPE_12 gives 12; the name is passed
        // as the assertion message, so a failure shows which entry broke.
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], i + 1, SdkData.getSdkTypeCode(names[i]));
        }
        // Both a null name and an unknown one give 0.
        assertEquals(0, SdkData.getSdkTypeCode(null));
        assertEquals(0, SdkData.getSdkTypeCode("unknown"));
    }
}
