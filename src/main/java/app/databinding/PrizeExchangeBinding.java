/*
 * Binds a prize-exchange confirmation layout: five views go to WordsBinding, and one exchange text
 * stays in this class. executeBindings reads the superclass's languageWords and sets the cancel
 * text from the common elements, and the confirm and exchange_points texts from the
 * loyalty-program page; on a full rebind it then applies shape backgrounds. Any null link in those
 * lookups leaves the matching text null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import app.di.AppStyles;
import app.support.ShapeBindingAdapter;
import adapters.TextBindingAdapter;

public final class PrizeExchangeBinding extends WordsBinding {

    /**
     * Slots 5 and 6 come from ids, and slots 0 to 4 are filled from layout binding tags, which
     * gives the count of 7.
     */
    public static final SparseIntArray idToIndex;

    public long mDirtyFlags;

    /**
     * Holds the view from slot 2, which receives the exchange_points text.
     */
    public final ElmerioTextView exchangeView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tv_are_you_sure_to_exchange, 5);
        idToIndex.put(R.id.tv_prize_name, 6);
    }

    public PrizeExchangeBinding(View rootView) {
        this(
                rootView,
                ViewDataBinding.mapBindings(null, rootView, 7, null, idToIndex)
        );
    }

    private PrizeExchangeBinding(View view, Object[] objects) {
        // Slots 4, 3, 1, 5 and 6 go to the superclass; slots 0 and 2 are handled below.
        super(
                null,
                view,
                (ElmerioTextView) objects[4],
                (ElmerioTextView) objects[3],
                (LinearLayoutCompat) objects[1],
                (ElmerioTextView) objects[5],
                (ElmerioTextView) objects[6]
        );
        // -1 marks everything dirty only until invalidateAll below narrows it to 2.
        this.mDirtyFlags = -1L;
        this.labelTwo.setTag(null);
        this.labelOne.setTag(null);
        this.container.setTag(null);
        ((FrameLayout) objects[0]).setTag(null);
        ElmerioTextView elmerioTextView = (ElmerioTextView) objects[2];
        this.exchangeView = elmerioTextView;
        elmerioTextView.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        LanguageWords.CommonWords commonWords;
        long flags;
        // Flags are copied and cleared under the same lock invalidateAll takes, so an invalidation
        // after the copy is kept for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        String confirmText = null;
        String cancelText = null;
        String exchangeText = null;
        if ((flags & 3) != 0) {
            // Starts as null so that it stays null when languageWords is null; commonWords gets
            // its null in the else branch.
            LanguageWords.PagesWords pagesWords = null;
            if (languageWords != null) {
                commonWords = languageWords.getCommon();
                pagesWords = languageWords.getPages();
            } else {
                commonWords = null;
            }
            LanguageWords.ElmerioHashMap elements = commonWords != null ? commonWords.getElements() : null;
            LanguageWords.ElmerioHashMap loyaltyProgram;
            if (pagesWords != null) {
                loyaltyProgram = pagesWords.getLoyaltyProgram();
            } else {
                loyaltyProgram = null;
            }
            if (elements != null) {
                cancelText = elements.get("cancel");
            }
            if (loyaltyProgram != null) {
                confirmText = loyaltyProgram.get("confirm");
                exchangeText = loyaltyProgram.get("exchange_points");
            }
        }
        // Runs in the same cases as the lookup block above; after invalidateAll, flags is 2 and 2
        // & 3 = 2.
        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(this.labelTwo, confirmText);
            TextBindingAdapter.setText(this.labelOne, cancelText);
            TextBindingAdapter.setText(this.exchangeView, exchangeText);
        }
        // Shape backgrounds are applied only on a full rebind
        if ((flags & 2) != 0) {
            // The theme color is read from AppStyles each time this block runs, so a changed color
            // reaches labelTwo on the next invalidateAll.
            ShapeBindingAdapter.setShape(this.labelTwo, AppStyles.INSTANCE.getThemeColor(), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With the value 2, both mask 3 and mask 2 match, so the texts and the shapes are both
            // applied.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
