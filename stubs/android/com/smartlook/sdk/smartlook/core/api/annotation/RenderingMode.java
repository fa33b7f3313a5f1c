// Stand-in for com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode of the Smartlook SDK, which is not served; the
// app only passes it around as a type, so it has no members.
package com.smartlook.sdk.smartlook.core.api.annotation;

/** How Smartlook renders the recording. */
public final class RenderingMode {
}
