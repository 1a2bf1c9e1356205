/*
 * Starts the backend in a child JVM the first time a test sets up, reads the port it prints on its
 * first output line, and keeps collecting its later output on a daemon thread. Before every test
 * it gives Robolectric's device an ANDROID_ID and writes "localhost:<port>" as the app's saved
 * server URL. Subclasses get the app's dependency graph from component(). They drive Rx calls step
 * by step with await(), which relies on waitFor() to run the main looper until a result or error
 * arrives or 15 seconds pass. signIn() chains registration and login, so later requests carry a
 * saved token.
 */
package com.calvatia.wasabivpnfree;

import android.content.Context;
import android.provider.Settings;

import com.calvatia.wasabivpnfree.wasabi_main.api.ApiService;
import com.calvatia.wasabivpnfree.wasabi_main.component.AppComponent;
import com.calvatia.wasabivpnfree.wasabi_main.screens.langSelect.LangSelect;

import dagger.android.HasActivityInjector;
import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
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

    public static final String PASSWORD = "password1";

    /**
     * Zero until a setup has launched the backend; any later setup that finds it set skips the
     * launch and reuses that process.
     */
    private static int port;
    /**
     * The reader thread appends to this list while tests read it from their own thread, which is
     * why a copy-on-write list is used.
     */
    protected static final List<String> backendOutput = new CopyOnWriteArrayList<>();

    @Before
    public void pointAppAtBackend() throws IOException {
        if (port == 0) {
            // Runs the same java executable and classpath as the test JVM, so backend.VpnBackend
            // must be on the test classpath.
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            // The backend's stderr goes straight to the test output; its stdout is piped here so
            // the port can be read.
            Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "backend.VpnBackend")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            // Ends the child process when the test JVM exits, since nothing else stops it.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Blocks until the backend prints its first line, which must be the port in decimal
            // with only optional surrounding whitespace: " 54321 " gives 54321.
            port = Integer.parseInt(out.readLine().trim());
            // Keeps draining the backend's stdout so it never stalls on a full pipe; as a daemon,
            // this thread does not keep the JVM alive.
            Thread reader = new Thread(() -> out.lines().forEach(backendOutput::add));
            reader.setDaemon(true);
            reader.start();
        }
        // A device always has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
        // commit() writes synchronously, so the URL is stored before the test builds any screen
        // that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("wasabi.openvpn.defaultserver8", Context.MODE_PRIVATE)
                .edit().putString("serverUrl", "localhost:" + port).commit();
    }

    /** The app's own component, as the application's activity injector hands it to a screen. */
    public static AppComponent component() {
        // The new LangSelect only carries the injection: the application's injector fills its
        // "component" field, and reflection then reads that field. This needs the application to
        // implement HasActivityInjector.
        try {
            LangSelect probe = new LangSelect();
            ((HasActivityInjector) RuntimeEnvironment.getApplication()).activityInjector().inject(probe);
            Field field = LangSelect.class.getDeclaredField("component");
            field.setAccessible(true);
            return (AppComponent) field.get(probe);
        } catch (ReflectiveOperationException e) {
            // Turns a renamed or missing field into a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Registers the account on the backend and logs in through the app's ApiService, which saves it. */
    public static AppComponent signIn(String email) {
        AppComponent component = component();
        ApiService api = component.getApiService();
        // The response codes are not checked, so an address that is already registered still goes
        // on to log in; only an Rx error fails the test here.
        await(api.register(email, PASSWORD, "robolectric", "undefined"));
        await(api.requestLogin(email, PASSWORD, "robolectric", "undefined"));
        return component;
    }

    /** The first item of the observable, or its error thrown, while the main looper runs. */
    public static <T> T await(Observable<T> observable) {
        // A one-slot array, because the lambdas cannot assign a local variable; it holds either
        // the item or the error.
        Object[] result = new Object[1];
        observable.subscribe(item -> result[0] = item, error -> result[0] = error);
        waitFor(() -> result[0] != null);
        // Errors come back through the same slot and are rethrown with the original as the cause,
        // which ApiServiceTest's failure() unwraps.
        if (result[0] instanceof Throwable) {
            throw new AssertionError((Throwable) result[0]);
        }
        @SuppressWarnings("unchecked")
        T item = (T) result[0];
        return item;
    }

    /** Runs the main looper until the condition holds; background gRPC calls finish meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time: a condition that never holds fails after about 15
        // seconds, roughly 750 rounds of 20 ms plus the looper's work.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the callbacks that were posted to the main thread, for example observeOn
            // results, and the sleep then gives background threads time to move on.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
