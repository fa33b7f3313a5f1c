// Stand-in for zendesk.support.Support of the Zendesk Support SDK, which is not served; it holds
// only what the app calls.
package zendesk.support;

import zendesk.core.Zendesk;

/** The Support SDK, set up on top of an initialised [Zendesk]. */
public enum Support {
    INSTANCE;

    /**
     * Empty here; the real one sets up Support.
     */
    public void init(Zendesk zendesk) {
    }
}
