// Stand-in for com.smartlook.sdk.smartlook.core.video.sensitivity.model.RecordingMask of the Smartlook SDK, which is not served; the
// app only passes it around as a type, so it has no members.
package com.smartlook.sdk.smartlook.core.video.sensitivity.model;

/** Parts of the screen hidden from the recording. */
public final class RecordingMask {
}
