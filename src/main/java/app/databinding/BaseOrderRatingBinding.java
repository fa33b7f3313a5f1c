/*
 * Holds a rating row's views and its two variables, the order rating and the language words. Each
 * setter stores its value and calls invalidateAll, and the subclass's binding pass reads both to
 * fill the icon, the id, the status and the id label. Either variable may be set first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding of layout cell_order_rating: the star icon, the order id, the status and the order
 * id label, bound from the rating and the language words.
 */
public abstract class BaseOrderRatingBinding extends ViewDataBinding {
    public final ElmerioIcons iconView;
    public final ElmerioTextView idView;
    public final ElmerioTextView statusView;
    public final ElmerioTextView orderIdView;

    protected OrderRating rating;
    protected LanguageWords words;

    /**
     * The binding component comes last; the subclass finds the views and passes them in.
     */
    protected BaseOrderRatingBinding(View root, ElmerioIcons iconView, ElmerioTextView idView,
            ElmerioTextView statusView, ElmerioTextView orderIdView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.idView = idView;
        this.statusView = statusView;
        this.orderIdView = orderIdView;
    }

    public OrderRating getRating() {
        return rating;
    }

    /**
     * Writes no view here; the row shows the new rating only after the subclass's pending binding
     * pass runs.
     */
    public void setRating(OrderRating rating) {
        this.rating = rating;
        invalidateAll();
    }

    public LanguageWords getLanguageWords() {
        return words;
    }

    /**
     * Works like setRating: it stores the words and schedules a rebind that also uses the rating
     * already held.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.words = languageWords;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
