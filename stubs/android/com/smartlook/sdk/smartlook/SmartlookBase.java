// Stand-in for com.smartlook.sdk.smartlook.SmartlookBase of the Smartlook SDK, which is not
// served; it holds only what the app calls.
package com.smartlook.sdk.smartlook;

/** Smartlook's entry point; the app only starts recording with its API key. */
public class SmartlookBase {

    /**
     * Empty body here: nothing is set up or recorded, unlike the Smartlook SDK, which starts
     * recording the session with this key.
     */
    public static void setupAndStartRecording(String apiKey) {
    }

    /** The log message for setting the user properties. */
    public static String c(com.smartlook.sdk.smartlook.core.session.model.UserProperties userProperties) {
        return "setUserProperties() called with: userProperties = " + userProperties;
    }

    /** The log message for setting the event tracking mode. */
    public static String q(com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode eventTrackingMode) {
        return "setEventTrackingMode() called with: eventTrackingMode = " + eventTrackingMode;
    }

    /** The log message for setting the rendering mode. */
    public static String x0(com.smartlook.sdk.smartlook.core.api.annotation.RenderingMode renderingMode) {
        return "setRenderingMode() called with: renderingMode = " + renderingMode;
    }

    /** The log message for setting the recording mask. */
    public static String A(com.smartlook.sdk.smartlook.core.video.sensitivity.model.RecordingMask recordingMask) {
        return "setRecordingMask() called with: recordingMask = " + recordingMask;
    }
}
