// Stand-in for zendesk.core.AnonymousIdentity of the Zendesk Support SDK, which is not served.
package zendesk.core;

/** An identity with no name or email: the shopper stays anonymous. */
public class AnonymousIdentity implements Identity {
}
