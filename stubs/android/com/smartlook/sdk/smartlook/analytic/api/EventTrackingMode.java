// Stand-in for com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode of the Smartlook SDK, which is not served; the
// app only passes it around as a type, so it has no members.
package com.smartlook.sdk.smartlook.analytic.api;

/** How Smartlook tracks events. */
public final class EventTrackingMode {
}
