/*
 * Lookup table that turns a ProductOption.ConditionType ordinal into a switch case number: Equal
 * gives 1, NotEqual gives 2, and any other constant stays 0.
 */
package app.di;

import com.elmerio.models.ProductOption;

public abstract class ConditionTypeSwitchMap {
    public static final int[] $SwitchMap$com$elmerio$models$ProductOption$ConditionType;

    static {
        int[] map = new int[ProductOption.ConditionType.values().length];
        // Each entry is guarded so the table still builds if that constant is missing at run time,
        // leaving its slot at 0.
        try {
            map[ProductOption.ConditionType.Equal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductOption.ConditionType.NotEqual.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elmerio$models$ProductOption$ConditionType = map;
    }
}
