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
 * Imports an .ovpn file into the "wasabi" profile. The file is read and parsed on a worker thread;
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
        String config = readConfig(uri);
        VpnProfile profile = parseConfig(config);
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

    /**
     * Keeps the whole text for the tunnel and takes the server from the first "remote host [port]"
     * line.
     */
    private VpnProfile parseConfig(String config) {
        VpnProfile profile = new VpnProfile(PROFILE_NAME);
        profile.config = config;
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("remote") && words.length > 1) {
                profile.serverName = words[1];
                if (words.length > 2) {
                    profile.serverPort = words[2];
                }
                break;
            }
        }
        return profile;
    }
}
