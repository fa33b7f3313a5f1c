// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment of the
// Places SDK, which the served Places 6 no longer has; it holds only what the app calls.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/** The place search box fragment; it keeps what it is configured with. */
public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields;
    private PlaceSelectionListener listener;
    private AutocompleteActivityMode mode = AutocompleteActivityMode.FULLSCREEN;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /** The search box: a fragment placed by a layout's fragment tag must have a view. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty frame here: no search field shows and the stored listener is never called,
        // unlike the Places SDK's fragment, which does both.
        return new FrameLayout(inflater.getContext());
    }

    public AutocompleteSupportFragment setActivityMode(AutocompleteActivityMode mode) {
        this.mode = mode;
        return this;
    }
}
