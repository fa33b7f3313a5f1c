/*
 * Log helper that prefixes every message with a stored text and writes it to Android's log under
 * the PlayCore tag, but only when that log level is enabled. If the format string does not match
 * the arguments, formatting falls back to appending the raw arguments. The same text also backs
 * the Payload members, reported with a plain-text content type, and backs g, which compares a span
 * of characters against it.
 */
package playcore;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.s_2;

import com.onesignal.OSSubscriptionState;
import com.onesignal.l2_2;
import com.onesignal.o2_2;
import com.onesignal.v0_2;

import java.util.IllegalFormatException;
import java.util.Locale;

import app.support.SharedUtils;

import formatting.StringFormatter;

import payload.Payload;

public final class PlayCoreLogger implements Payload, s_2 {
    public final String text;

    /**
     * Each getClass call throws NullPointerException on a null argument; only the subscription
     * state's e field is kept as the text.
     */
    public PlayCoreLogger(OSSubscriptionState subscriptionState, l2_2 source, v0_2 handler, o2_2 observer) {
        source.getClass();
        subscriptionState.getClass();
        this.text=subscriptionState.e;
        handler.getClass();
        observer.getClass();
    }

    public PlayCoreLogger(String str) {

        this.text=str;
    }
    public PlayCoreLogger(String str,int t) {

        // Any mode other than 1 prefixes the tag with the process ids.
        if (t != 1) {
            this.text= SharedUtils.concatFiveParts("UID: [", android.os.Process.myUid(),"]  PID: [", android.os.Process.myPid(), "] ").concat(str);
            return;
        }
        // Mode 1 keeps the text unchanged.
        this.text=str;

    }



    /**
     * Arguments are formatted with Locale.US so digits do not vary with the device locale. With no
     * arguments the message is used as is, so a lone percent sign is not an error. A mismatch such
     * as "%d" with "x" logs the failure and yields "%d [x]".
     */
    public static String formatMessage(String str, String str2, Object... objArr) {
        String format;
        if (objArr.length > 0) {
            try {
                format = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str2), e);
                format = str2 + " [" + TextUtils.join(", ", objArr) + "]";
            }
        } else {
            format = str2;
        }
        return StringFormatter.concatThree(str, " : ", format);
    }

    public int logDebug(String str, Object... objArr) {
        // Level 3 is Log.DEBUG. Returns Log.d's byte count, or 0 when debug logging is off, in
        // which case the message is not even formatted.
        return Log.isLoggable("PlayCore", 3) ? Log.d("PlayCore", formatMessage(this.text, str, objArr)) : 0;
    }

    public void logError(RemoteException remoteException, String str, Object... objArr) {
        // Level 6 is Log.ERROR; the exception's stack trace is logged with the message.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(this.text, str, objArr), remoteException);
        }
    }

    public void logInfo(String str, Object... objArr) {
        // Level 4 is Log.INFO; as with the other levels, formatting is skipped when it is
        // disabled.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.text, str, objArr));
        }
    }


    @Override
    public Object b() {
        return this;
    }

    @Override
    public int a() {
        return -1;
    }

    @Override
    public String c() {
        return "text/plain; charset=UTF8";
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public String d() {
        return "";
    }

    @Override
    public String e() {
        return this.text;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public String i() {
        return this.text;
    }

    @Override
    public boolean g(CharSequence charSequence, int start, int end, a0_2 metadata) {
        // On a match, the low two bits of metadata.c are kept, bit value 4 is set and false is
        // returned; for example, 2 becomes 6 and 5 stays 5. Any other span returns true and leaves
        // metadata untouched.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            metadata.c = (metadata.c & 3) | 4;
            return false;
        }
        return true;
    }
}
