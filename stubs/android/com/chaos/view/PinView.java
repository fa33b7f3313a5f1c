// Stand-in for com.chaos.view.PinView (the PinView library is not served); it holds only what the
// app calls: an edit text for a code of [getItemCount] digits.
package com.chaos.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A one-line numeric field that takes at most [getItemCount] (4) digits. */
public class PinView extends AppCompatEditText {

    /**
     * Always 4 in this stub; the library's PinView takes its count from the layout's itemCount
     * attribute.
     */
    private final int itemCount = 4;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(itemCount)});
    }

    public int getItemCount() {
        return itemCount;
    }
}
