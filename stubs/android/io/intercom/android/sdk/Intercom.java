// Stand-in for io.intercom.android.sdk.Intercom: Intercom's customer chat is an outside service, and
// its served Android SDK (intercom-sdk-base) has resources that Debian's aapt can't link. It holds
// only what the app calls and shows no messenger.
package io.intercom.android.sdk;

import android.app.Application;

/** Intercom's client: started with the store's ids, then a guest is signed in and the launcher shown. */
public class Intercom {

    /** Whether the messenger's launcher button is shown. */
    public enum Visibility { VISIBLE, GONE }

    private static Intercom client;
    private Visibility launcherVisibility = Visibility.GONE;
    private int bottomPadding;

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Intercom is not initialized");
        return client;
    }

    /**
     * Empty here, so no guest is registered, unlike Intercom's SDK, which signs in an anonymous
     * user.
     */
    public void loginUnidentifiedUser() {
    }

    public void setLauncherVisibility(Visibility visibility) {
        launcherVisibility = visibility;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }
}
