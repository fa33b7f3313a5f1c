// Stand-in for com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect of the Smartlook SDK,
// which is not served; the app only passes it around as a type, so it has no members.
package com.smartlook.sdk.smartlook.util.logging.annotation;

/** Aspect (area) of the Smartlook SDK that a log line belongs to. */
public final class LogAspect {
}
