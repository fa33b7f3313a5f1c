/*
 * Finds the views of an inflated sheet_fragment_branches layout and keeps the language words it is
 * given. setLanguageWords is the only data path: it stores the object and sets the confirm
 * button's text at once. The generic hooks do nothing, so setVariable cannot set the words and
 * executePendingBindings never reapplies them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.models.LanguageWords;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_branches: the sheet for choosing the branch, city or country to shop from, with its search box, list and confirm button. The languageWords variable labels the confirm button
 * (pages.loyalty_program "confirm", as PrizeExchangeBinding reads it); the fragment sets the other texts.
 */
public class SheetFragmentBranchesBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final LinearLayout layoutSelectedBranch;
    public final TextView tvSelectedBranch;
    public final TextView tvDescription;
    public final TextView tvAlertEmptyCart;
    public final EditText etSearch;
    public final RecyclerView rvBranches;
    public final LinearLayout layoutNoBranchFound;
    public final Button btnConfirm;
    /**
     * Set only by setLanguageWords and read back by getLanguageWords.
     */
    private LanguageWords mLanguageWords;

    public SheetFragmentBranchesBinding(View root) {
        super((Object) null, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.layoutSelectedBranch = root.findViewById(R.id.layout_selected_branch);
        this.tvSelectedBranch = root.findViewById(R.id.tv_selected_branch);
        this.tvDescription = root.findViewById(R.id.tv_description);
        this.tvAlertEmptyCart = root.findViewById(R.id.tv_alert_empty_cart);
        this.etSearch = root.findViewById(R.id.et_search);
        this.rvBranches = root.findViewById(R.id.rv_branches);
        this.layoutNoBranchFound = root.findViewById(R.id.layout_no_branch_found);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    /**
     * Inflates with no parent, so the root receives no layout params from one and is left
     * detached.
     */
    public static SheetFragmentBranchesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetFragmentBranchesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentBranchesBinding(inflater.inflate(R.layout.sheet_fragment_branches, parent, attachToParent));
    }

    public void setLanguageWords(LanguageWords languageWords) {
        // Stored before the lookup, so getLanguageWords returns the new object even when it yields
        // no word.
        this.mLanguageWords = languageWords;
        LanguageWords.PagesWords pages = (languageWords != null) ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap loyaltyProgram = (pages != null) ? pages.getLoyaltyProgram() : null;
        // A null at any step (pages, loyalty program or confirm) passes null, which TextView shows
        // as empty text, clearing any earlier label. For example, words whose pages are null blank
        // the button.
        this.btnConfirm.setText((loyaltyProgram != null) ? loyaltyProgram.get("confirm") : null);
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Always false, so the words cannot arrive through a variable id.
     */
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

    /**
     * Never reports pending work; the button text is already set by the time setLanguageWords
     * returns.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
