// Stand-in for Firebase Remote Config, which the registry does not serve (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

/** Every fetch of the stand-in reads its file, so no setting is kept. */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
