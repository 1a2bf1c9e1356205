package com.calvatia.wasabivpnfree.core;

import android.content.Context;

import com.calvatia.wasabivpnfree.VpnProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Holds the VPN profiles by name. They are kept across starts in one file in the app's files dir,
 * written again on every save or removal.
 */
public class ProfileManager {

    private static final String PROFILES_FILE = "vpnprofiles.bin";

    private static ProfileManager instance;

    private final File profilesFile;

    private HashMap<String, VpnProfile> profiles = new HashMap<>();

    private ProfileManager(File profilesFile) {
        this.profilesFile = profilesFile;
        loadProfiles();
    }

    /**
     * One instance per files dir; it is loaded from the file on first use.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        File file = new File(context.getFilesDir(), PROFILES_FILE);
        if (instance == null || !instance.profilesFile.equals(file)) {
            instance = new ProfileManager(file);
        }
        return instance;
    }

    /**
     * Returns null when no profile has that name.
     */
    public synchronized VpnProfile getProfileByName(String name) {
        return profiles.get(name);
    }

    public synchronized void saveProfile(Context context, VpnProfile profile) {
        profiles.put(profile.name, profile);
        saveProfiles();
    }

    public synchronized void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.name);
        saveProfiles();
    }

    @SuppressWarnings("unchecked")
    private void loadProfiles() {
        if (!profilesFile.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(profilesFile))) {
            profiles = (HashMap<String, VpnProfile>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // An unreadable file counts as no profiles; the next save writes it again.
            e.printStackTrace();
        }
    }

    private void saveProfiles() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(profilesFile))) {
            out.writeObject(profiles);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
