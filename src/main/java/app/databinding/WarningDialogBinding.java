/*
 * Binds a confirm dialog layout with a title, a message, a confirm button, a cancel button and a
 * warning icon. It fills their text from words: ok and cancel come from the common elements, and
 * delete_product and delete_product_confirm from the products page. Text is set when bit 0x1 or
 * 0x2 is set. The cancel button's shape is set only for 0x2, which is the bit invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import app.support.ShapeBindingAdapter;
import adapters.TextBindingAdapter;

public final class WarningDialogBinding extends BaseWarningDialogBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The icon is found by id at slot 5. Slots 0 to 4 come from binding tags.
        VIEWS_WITH_IDS.put(R.id.iv_warning, 5);
    }

    public WarningDialogBinding(View view) {
        // 6 slots cover indices 0 to 5.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEWS_WITH_IDS));
    }

    private WarningDialogBinding(View view, Object[] bindings) {
        // The base class receives slots 4, 3, 2 and 1 in that order, followed by null.
        super(view, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2],
                (ElmerioTextView) bindings[1], null);
        ElmerioIcons warningIcon = (ElmerioIcons) bindings[5];

        // Clears the binding tags mapBindings read on the buttons, the root and both text views.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes made during this pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LanguageWords words = this.words;

        String messageText = null;
        String titleText = null;
        String cancelText = null;
        String okText = null;

        if ((dirtyFlags & 0x3L) != 0L) {
            // The common and pages branches are resolved separately, so a missing common section
            // still lets the product strings load, and the reverse also holds.
            LanguageWords.CommonWords common = words != null ? words.getCommon() : null;
            LanguageWords.PagesWords pages = words != null ? words.getPages() : null;
            LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
            LanguageWords.ElmerioHashMap products = pages != null ? pages.getProducts() : null;

            // When elements is null, both button texts stay null and are still written below.
            if (elements != null) {
                okText = elements.get("ok");
                cancelText = elements.get("cancel");
            }

            if (products != null) {
                titleText = products.get("delete_product");
                messageText = products.get("delete_product_confirm");
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // The confirm button's text goes through ShapeBindingAdapter.setButtonText, while the
            // other three views use TextBindingAdapter.setText.
            ShapeBindingAdapter.setButtonText(this.confirmButton, okText);
            TextBindingAdapter.setText(this.cancelButton, cancelText);
            TextBindingAdapter.setText(this.messageView, messageText);
            TextBindingAdapter.setText(this.titleView, titleText);
        }

        // A words-only change (bit 0x1 without 0x2) skips this block, so the shape is applied on a
        // full invalidate only.
        if ((dirtyFlags & 0x2L) != 0L) {
            ShapeBindingAdapter.setShape(
                this.cancelButton,
                ViewDataBinding.getColorFromResource(this.cancelButton, R.color.white),
                1f,
                ViewDataBinding.getColorFromResource(this.cancelButton, R.color.light_border),
                8f,
                0f, 0f, 0f, 0f, 0
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside both masks, so a full pass sets the texts and the cancel button's
            // shape.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
