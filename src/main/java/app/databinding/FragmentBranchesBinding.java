/*
 * Caches the slider placeholder, indicator, delivery and pickup options, both lists and the
 * confirm button by id at construction, and carries one LanguageWords value. Unlike ordinary data
 * binding, setWords applies the words at once instead of scheduling executeBindings, which is
 * empty. setVariable rejects every id, so setWords is the only path by which words reach the
 * button. Later changes inside the same words object are not observed, so setWords must be called
 * again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioButtonView;

import androidx.databinding.ViewDataBinding;

import app.support.ShapeBindingAdapter;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_branches: the photo slider over the delivery and pickup options, the list of addresses or branches and the confirm button. The words variable labels the confirm button
 * (pages.loyalty_program "confirm", as PrizeExchangeBinding reads it); the fragment sets the options' texts.
 */
public class FragmentBranchesBinding extends ViewDataBinding {
    public final View placeholderView;
    public final RecyclerView secondList;
    public final PagerIndicator pagerIndicator;
    public final FrameLayout container;
    public final DeliveryTypeView deliveryOption;
    public final DeliveryTypeView pickupOption;
    public final RecyclerView branchesRecyclerView;
    public final ElmerioButtonView confirmButton;
    /**
     * Null until setWords runs; getWords returns whatever was last passed, including null.
     */
    private LanguageWords mWords;

    public FragmentBranchesBinding(View root) {
        super((Object) null, root, 0);
        this.placeholderView = root.findViewById(R.id.placeholder_view);
        this.secondList = root.findViewById(R.id.second_list);
        this.pagerIndicator = root.findViewById(R.id.pager_indicator);
        this.container = root.findViewById(R.id.container);
        this.deliveryOption = root.findViewById(R.id.delivery_option);
        this.pickupOption = root.findViewById(R.id.pickup_option);
        this.branchesRecyclerView = root.findViewById(R.id.branches_recycler_view);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static FragmentBranchesBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes wait until a container adds
        // the view.
        return inflate(inflater, null, false);
    }

    public static FragmentBranchesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentBranchesBinding(inflater.inflate(R.layout.fragment_branches, parent, attachToParent));
    }

    public void setWords(LanguageWords words) {
        this.mWords = words;
        // Each level is null-checked, so a missing words object, pages group or loyalty program
        // map falls through to null instead of throwing. Example: words with pages but no loyalty
        // program gives a non-null pages, a null loyaltyProgram, and null as the button text.
        LanguageWords.PagesWords pages = (words != null) ? words.getPages() : null;
        LanguageWords.ElmerioHashMap loyaltyProgram = (pages != null) ? pages.getLoyaltyProgram() : null;
        // setButtonText receives the map's confirm entry, or null when any level is missing.
        ShapeBindingAdapter.setButtonText(this.confirmButton, (loyaltyProgram != null) ? loyaltyProgram.get("confirm") : null);
    }

    public LanguageWords getWords() {
        return mWords;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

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
