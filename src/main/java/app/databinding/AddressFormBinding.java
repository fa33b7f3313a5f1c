/*
 * Binds a form of one editable location field and one save button to the LanguageWords object held
 * in the base field Words. The constructor finds both views through binding tags, registers itself
 * on the root and calls invalidateAll, which marks a full rebind and schedules executeBindings.
 * Each pass takes a snapshot of dirtyFlags, resolves the two strings by null-checked lookups and
 * applies them, and draws the views' shapes only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import adapters.TextBindingAdapter;
import app.support.ShapeBindingAdapter;
import utils.LayoutUtils;

public final class AddressFormBinding extends AddressFormBindingBase  {

    public long dirtyFlags = -1;

    public AddressFormBinding(View view) {
        // With no id table, all three slots come from binding tags in the layout: slot 0 is the
        // root, slot 1 an ElmerioEditText and slot 2 an ElmerioTextView.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private AddressFormBinding(View view, Object[] bindings) {
        super(view, (ElmerioEditText) bindings[1], (ElmerioTextView) bindings[2], null);
        saveButton.setTag(null);
        locationInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LanguageWords.CommonWords commonWords;
        LanguageWords.PagesWords pagesWords;
        LanguageWords.ElmerioHashMap elementsWords;
        LanguageWords.ElmerioHashMap checkoutWords;
        String saveText;
        String locationNameText;
        synchronized (this) {
            // Read and cleared under the lock, so bits set by another thread after this point stay
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords mWords = this.Words;
        // flag 2 is set by invalidateAll() for a full rebind
        if ((dirtyFlags & 3L) != 0) {
            if (mWords == null) {
                commonWords = null;
                pagesWords = null;
            } else {
                commonWords = mWords.getCommon();
                pagesWords = mWords.getPages();
            }
            if (commonWords != null) {
                elementsWords = commonWords.getElements();
            } else {
                elementsWords = null;
            }
            if (pagesWords != null) {
                checkoutWords = pagesWords.getCheckout();
            } else {
                checkoutWords = null;
            }
            if (elementsWords != null) {
                saveText = elementsWords.get("save");
            } else {
                saveText = null;
            }
            if (checkoutWords != null) {
                locationNameText = checkoutWords.get("location_name");
            } else {
                locationNameText = null;
            }
        } else {
            saveText = null;
            locationNameText = null;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextBindingAdapter.setText(this.saveButton, saveText);
            this.locationInput.setHint(locationNameText);
        }
        // Shapes use no variable, so they are drawn only on a full rebind: with flags 1 alone, 1 &
        // 2 = 0 skips this block while 1 & 3 = 1 still resets the texts.
        if ((dirtyFlags & 2L) != 0) {
            ShapeBindingAdapter.setShape(this.saveButton, LayoutUtils.getThemeColor(), 0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
            ElmerioEditText input = this.locationInput;
            ShapeBindingAdapter.setShape(input, ViewDataBinding.getColorFromResource(input, R.color.lighter_border), 1f, ViewDataBinding.getColorFromResource(this.locationInput, R.color.light_border), 8f, 0f, 0f, 0f, 0f, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit
            // alone.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
