package com.calvatia.wasabivpnfree;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the stand-in backend on localhost, in a JVM of its own (outside Robolectric's sandbox), and
 * points the app's server setting at it. What the backend prints lands in backendOutput.
 */
public abstract class BackendTestBase {

    private static int port;
    protected static final List<String> backendOutput = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtBackend() throws IOException {
        if (port == 0) {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "backend.VpnBackend")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            port = Integer.parseInt(out.readLine().trim());
            Thread reader = new Thread(() -> out.lines().forEach(backendOutput::add));
            reader.setDaemon(true);
            reader.start();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("wasabi.openvpn.defaultserver8", Context.MODE_PRIVATE)
                .edit().putString("serverUrl", "localhost:" + port).commit();
    }

    /** Runs the main looper until the condition holds; background gRPC calls finish meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
