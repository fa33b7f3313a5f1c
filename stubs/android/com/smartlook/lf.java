// Stand-in for com.smartlook.lf of the Smartlook SDK, which is not served; it holds only the
// interface the app implements.
package com.smartlook;

/** Smartlook's internal logging helper. */
public final class lf {

    /** Supplies a log message when it is written. */
    public interface b {
        String a();
    }
}
