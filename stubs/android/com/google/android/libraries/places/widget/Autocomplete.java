// Stand-in for com.google.android.libraries.places.widget.Autocomplete of the Places SDK, which the
// served Places 6 no longer has; it holds only what the app calls.
package com.google.android.libraries.places.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/** The full-screen or overlay place search: its intent, and the place it answers with. */
public final class Autocomplete {
    private static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    /** The place the search answered with. */
    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /** Builds the intent that opens the place search. */
    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent().setComponent(new ComponentName(context,
                            "com.google.android.libraries.places.widget.AutocompleteActivity"))
                    .putExtra("places/AutocompleteOptions", mode.name())
                    .putStringArrayListExtra("places/fields", names);
        }
    }
}
