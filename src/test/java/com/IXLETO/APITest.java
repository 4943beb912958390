/*
 * Checks under Robolectric that API.Companion's URL equals the api.url system property and its
 * token equals a fixed hex string.
 */
package com.IXLETO;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APITest {
    @Test
    public void urlComesFromTheNativeKeyLibraryAndTokenIsTheBranchHash() {
        assertEquals(System.getProperty("api.url"), API.Companion.getUrl());
        assertEquals("ba371fbf065908abc2a17dddbc8487a3df3673690a9ef0c6661af93d23170100", API.Companion.getToken());
    }
}
