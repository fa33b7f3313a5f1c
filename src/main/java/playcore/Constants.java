/*
 * Shared constants: a PlayCoreLogger built from an empty string and a LongValue holding
 * Long.MIN_VALUE.
 */
package playcore;

import values.LongValue;

public final class Constants {
   public static final PlayCoreLogger emptyText = new PlayCoreLogger("");
   public static final LongValue minLong = new LongValue(Long.MIN_VALUE);

}
