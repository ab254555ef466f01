// Stand-in for Firebase Remote Config, which the registry does not serve. Its server is a local
// properties file: the system property remoteconfig.file names it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String SERVER_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;
    private Properties activated = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Every fetch reads the file, so the minimum fetch interval has nothing to hold back. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the server's file and activates its values; fails, keeping the old ones, when it can't. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(SERVER_PROPERTY);
        if (path == null) {
            return Tasks.forException(new FileNotFoundException(SERVER_PROPERTY + " is not set"));
        }
        try (Reader reader = new FileReader(path)) {
            Properties fetched = new Properties();
            fetched.load(reader);
            activated = fetched;
            return Tasks.forResult(true);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** The activated value, or "" for a key that has none. */
    public String getString(String key) {
        return activated.getProperty(key, "");
    }
}
