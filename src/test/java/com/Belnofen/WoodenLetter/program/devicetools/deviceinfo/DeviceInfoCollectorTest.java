/*
 * Checks that the device-info collector, run against the Robolectric application, reports facts
 * that match this runtime: the model from Build, a system line, a resolution line, a storage
 * fraction and one CPU entry per available processor.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoCollectorTest {
    @Test
    public void factsDescribeThisDevice() {
        Facts facts = DeviceInfoCollector.INSTANCE.getDeviceInfo(RuntimeEnvironment.getApplication());
        assertEquals(Build.MODEL, facts.getModel());
        assertTrue(facts.getDevice().contains("Model: " + Build.MODEL));
        // The second system line is compared with a fixed API level, not one built from Build, so
        // this check depends on the SDK level Robolectric runs the test at.
        assertEquals("API level: 35", facts.getSystem().get(1));
        assertTrue(facts.getDisplay().get(0).startsWith("Resolution: "));
        float used = facts.getStorageStat().getFraction();
        // Used storage is a fraction, so it must lie between 0 and 1 inclusive whatever the shadow
        // file system reports.
        assertTrue(used >= 0f && used <= 1f);
        // The CPU list is expected to hold one entry for each processor the JVM reports.
        assertEquals(Runtime.getRuntime().availableProcessors(), facts.getCpu().size());
    }
}
