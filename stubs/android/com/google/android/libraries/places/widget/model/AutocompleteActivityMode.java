// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode of the
// Places SDK, which the served Places 6 no longer has.
package com.google.android.libraries.places.widget.model;

/** How the place search opens: over the screen or full screen. */
public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
