package com.dravonor.common;

import com.dravonor.iot.TestApp;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: they run under Robolectric and each ends with TestApp.close(). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void tearDown() throws Exception {
        TestApp.close();
    }
}
