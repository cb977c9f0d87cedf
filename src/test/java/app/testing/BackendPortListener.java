/*
 * Before the run, reserves a free loopback port by briefly opening a ServerSocket on port 0, then
 * writes a URL with that port into the backend.url system property, unless the property is already
 * set.
 */
package app.testing;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The test run's listener (named in the pom): before any test, points the app's backend setting
 * ("backend.url") at a free port of this machine, which the backend stand-ins of the run then bind.
 * The app reads the setting once per process, and a test without a stand-in reaches the backend too
 * (each start hands the app its push token, which it registers), so the setting is there first.
 */
public final class BackendPortListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        // A value already present, such as one given on the command line, is kept.
        if (System.getProperty("backend.url") == null) {
            // Port 0 lets the system choose a free port, and try-with-resources closes the socket
            // so the port is free for a later bind.
            try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                System.setProperty("backend.url", "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
    }
}
