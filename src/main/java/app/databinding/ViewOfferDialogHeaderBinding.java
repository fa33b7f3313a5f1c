/*
 * Holds the views of the offer dialog header: the offer label, the expiry date, and a countdown
 * made of a header text and six counter texts inside their container. The single inflate builds a
 * detached tree for the dialog to place, and the constructor resolves every field once by id. With
 * no variables, the binding's update hooks are empty, so callers write the texts directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout view_offer_dialog_header: the special-offer label, the expiry date and the
 * countdown (a header and six digit counters). Nothing is data bound.
 */
public class ViewOfferDialogHeaderBinding extends ViewDataBinding {
    public final TextView tvSpecialOffer;
    public final TextView tvExpiryDate;
    public final ConstraintLayout viewHeader;
    public final ConstraintLayout counterContainer;
    public final TextView counterHeader;
    public final TextView counterFirst;
    public final TextView counterSecond;
    public final TextView counterThird;
    public final TextView counterFourth;
    public final TextView counterFifth;
    public final TextView counterSixth;

    public ViewOfferDialogHeaderBinding(View root) {
        super((Object) null, root, 0);
        this.tvSpecialOffer = root.findViewById(R.id.tv_special_offer);
        this.tvExpiryDate = root.findViewById(R.id.tv_expiry_date);
        this.viewHeader = root.findViewById(R.id.view_header);
        this.counterContainer = root.findViewById(R.id.counter_container);
        this.counterHeader = root.findViewById(R.id.counter_header);
        this.counterFirst = root.findViewById(R.id.counter_first);
        this.counterSecond = root.findViewById(R.id.counter_second);
        this.counterThird = root.findViewById(R.id.counter_third);
        this.counterFourth = root.findViewById(R.id.counter_fourth);
        this.counterFifth = root.findViewById(R.id.counter_fifth);
        this.counterSixth = root.findViewById(R.id.counter_sixth);
    }

    public static ViewOfferDialogHeaderBinding inflate(LayoutInflater inflater) {
        // A null parent means LayoutInflater creates no layout params for the root. Its own width
        // and height attributes therefore have no effect until whoever adds it supplies params.
        return new ViewOfferDialogHeaderBinding(inflater.inflate(R.layout.view_offer_dialog_header, null, false));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Empty because no view here takes a bound value, so executePendingBindings changes nothing in
     * this layout.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
