package com.lanrarex.thote;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;

import outletbackend.BackendStandIn;

/** Starts the backend stand-in once per test run, before the first screen calls it. */
public class BackendStandInListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        // Both system properties must be set; new File(null) throws NullPointerException before
        // any test runs.
        BackendStandIn.start(new File(System.getProperty("stubs.data")),
                new File(System.getProperty("stubs.keystore")), "changeit".toCharArray());
    }
}
