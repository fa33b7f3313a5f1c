// Stand-in for zendesk.core.Zendesk of the Zendesk Support SDK, which is not served; it holds only
// what the app calls.
package zendesk.core;

import android.content.Context;

/** The Zendesk SDK's entry point: the account it talks to and the identity of the shopper. */
public enum Zendesk {
    INSTANCE;

    private Identity identity;

    /** Sets up the SDK for the account at [zendeskUrl] with the app's id and OAuth client id. */
    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
