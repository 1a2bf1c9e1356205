package com.calvatia.wasabivpnfree.wasabi_main.app;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.calvatia.wasabivpnfree.VpnProfile;
import com.calvatia.wasabivpnfree.core.ProfileManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Imports an .ovpn file into the "wasabi" profile. The file is read on a worker thread;
 * importFromUri waits for it, and isImportDone turns true once the profile is saved.
 */
public class ConfigImporter {

    public static final String PROFILE_NAME = "wasabi";

    private static final long IMPORT_TIMEOUT_SECONDS = 10L;

    private final Context context;

    // A daemon thread, so an idle importer never keeps the process from ending.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "config-import");
        thread.setDaemon(true);
        return thread;
    });

    private volatile boolean importDone = false;

    public ConfigImporter(Context context) {
        this.context = context;
    }

    public void importFromUri(Context caller, Uri uri)
            throws InterruptedException, ExecutionException, TimeoutException {
        importDone = false;
        executor.submit(() -> importProfile(uri)).get(IMPORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    public boolean isImportDone() {
        return importDone;
    }

    private Void importProfile(Uri uri) throws IOException {
        VpnProfile profile = new VpnProfile(PROFILE_NAME);
        profile.config = readConfig(uri);
        ProfileManager.getInstance(context).saveProfile(context, profile);
        importDone = true;
        return null;
    }

    private String readConfig(Uri uri) throws IOException {
        InputStream stream;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            stream = new FileInputStream(uri.getPath());
        } else {
            stream = context.getContentResolver().openInputStream(uri);
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }
}
