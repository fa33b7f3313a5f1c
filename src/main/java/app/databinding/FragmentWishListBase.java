/*
 * Keeps the wish list screen's views and its one variable, the language words. The subclass
 * constructor passes the views to this class instead of it looking them up. The framework's
 * invalidateAll, hasPendingBindings and executeBindings are routed to the abstract H0, F0 and B0,
 * which the subclass implements. setLanguage stores the words and then calls H0, so the next pass
 * sees them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;

/**
 * Views and variable of layout fragment_wish_list: the refreshable favorites grid, the empty state
 * and its login button, with the language words as the one variable. {@link FragmentWishListBinding}
 * fills them and runs the binding passes.
 */
public abstract class FragmentWishListBase extends ViewDataBinding {
    public final ElmerioButtonView loginButton;
    public final EmptyStateView emptyStateView;
    public final ConstraintLayout containerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected LanguageWords mLanguageWords;

    protected FragmentWishListBase(Object bindingComponent, View root, ElmerioButtonView loginButton,
            EmptyStateView emptyStateView, ConstraintLayout containerLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        // Zero observed fields are registered, so onFieldChange is never asked about real data
        // here.
        super(bindingComponent, root, 0);
        this.loginButton = loginButton;
        this.emptyStateView = emptyStateView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * A static method on the abstract base that returns the concrete subclass, built from the
     * inflated root alone.
     */
    public static FragmentWishListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentWishListBinding(inflater.inflate(R.layout.fragment_wish_list, parent, attachToParent));
    }

    /** The login button of the empty state (the screen calls it btnLogin). */
    public ElmerioButtonView getBtnLogin() {
        return loginButton;
    }

    /** The empty state (the screen calls it favoriteEmptyView). */
    public EmptyStateView getFavoriteEmptyView() {
        return emptyStateView;
    }

    /** The pull-to-refresh layout (the screen calls it swipeRefreshLayout). */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefresh;
    }

    public LanguageWords getLanguage() {
        return mLanguageWords;
    }

    /** Sets the language words and asks for a binding pass, which fills the login label and message. */
    public void setLanguage(LanguageWords language) {
        // The words must be stored before H0, because the pass that H0 schedules reads
        // mLanguageWords.
        this.mLanguageWords = language;
        H0();
    }

    /** Marks every binding dirty and asks for a pass (invalidateAll). */
    public abstract void H0();

    /** Whether a binding pass is pending (hasPendingBindings). */
    public abstract boolean F0();

    /** Runs the binding pass (executeBindings). */
    public abstract void B0();

    /** Schedules a binding pass. */
    protected void K0() {
        // The one place here that asks the framework for a pass; the pass then arrives as
        // executeBindings and reaches B0.
        requestRebind();
    }

    /**
     * Without these three overrides, the framework's lifecycle calls would never reach the
     * subclass's H0, F0 and B0.
     */
    @Override
    public void invalidateAll() {
        H0();
    }

    @Override
    public boolean hasPendingBindings() {
        return F0();
    }

    @Override
    protected void executeBindings() {
        B0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the words arrive only through setLanguage.
        return false;
    }
}
