// Stand-in for zendesk.core.Identity of the Zendesk Support SDK, which is not served.
package zendesk.core;

/** Who the shopper is to Zendesk. */
public interface Identity {
}
