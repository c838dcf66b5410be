/*
 * Checks that KCAdapter.timeStamp2Date is public, static and returns String, and that it reads its
 * argument as Unix seconds and formats it in the JVM default time zone.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.TimeZone;

public class KCAdapterTest {

    @Test
    public void timeStamp2DateFormatsSecondsInTheDeviceZone() throws Exception {
        Method m = KCAdapter.class.getMethod("timeStamp2Date", String.class);
        assertTrue(Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()));
        assertEquals(String.class, m.getReturnType());
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2027-01-01 00:00:00", KCAdapter.timeStamp2Date("1798761600"));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
            // Five seconds after the first instant; under GMT+8 the wall clock shifts by eight
            // hours, giving 08:00:05.
            assertEquals("2027-01-01 08:00:05", KCAdapter.timeStamp2Date("1798761605"));
        } finally {
            // Restored in finally so the changed default zone cannot leak into later tests in the
            // same JVM.
            TimeZone.setDefault(saved);
        }
    }
}
