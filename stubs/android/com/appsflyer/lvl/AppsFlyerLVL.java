// Stand-in for com.appsflyer.lvl.AppsFlyerLVL, AppsFlyer's licence-verification module
// (com.appsflyer:lvl), which no registry serves; the AppsFlyer SDK loads it for its licence check.
// It stands for the licence server: it holds only what the SDK calls, and its check always refuses.
package com.appsflyer.lvl;

import android.content.Context;

/** The licence check: always refused, through the listener's failure. */
public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What the SDK hands the check to be told its result. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence check refused: no licence server here"));
    }
}
