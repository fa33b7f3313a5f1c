// Stand-in for zendesk.support.request.RequestActivity of the Zendesk Support SDK, which is not
// served; it holds only what the app calls (the builder of its launch intent).
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The support request screen; the app only builds the intent that opens it. */
public class RequestActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    /** Builds the intent that opens the request screen. */
    public static final class Builder {
        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class);
        }
    }
}
