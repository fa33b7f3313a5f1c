// Stand-in for com.smartlook.sdk.smartlook.core.session.model.UserProperties of the Smartlook SDK, which is not served; the
// app only passes it around as a type, so it has no members.
package com.smartlook.sdk.smartlook.core.session.model;

/** Properties of the recorded user. */
public final class UserProperties {
}
