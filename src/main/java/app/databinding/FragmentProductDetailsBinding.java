/*
 * Looks up the product page's views once, at construction, wraps the notify-me stub in a
 * ViewStubHolder, and applies two button labels directly from the language words. setLanguageWords
 * follows pages then products for the quick-buy text, and blocks then buy-as-gift for the gift
 * text, with each chain null-guarded. Unlike the intro and search bindings, it never calls
 * invalidateAll. The other hooks are no-ops, so the labels change only through that setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

/**
 * Binding of layout fragment_product_details: the sections list, the add-to-cart bar, the
 * notify-me stub and the progress bar. Only the language words are bound: they title the quick-buy
 * button (pages.products "quick_buy", as ProductDetailsBinding2 reads it) and the buy-as-gift button
 * (blocks.buy_as_gift "buy_as_gift"); the fragment titles the add-to-cart button.
 */
public class FragmentProductDetailsBinding extends ViewDataBinding {
    public final LinearLayout containerContent;
    public final RecyclerView recyclerView;
    public final LinearLayout containerAddToCart;
    public final Button btnAddToCart;
    public final Button btnQuickBuy;
    public final Button btnBuyAsGift;
    /**
     * Holds the stub rather than the view it inflates into; that view is managed through
     * ViewStubHolder.
     */
    public final ViewStubHolder stubNotifyMe;
    public final ProgressBar progressBar;
    private LanguageWords languageWords;

    public FragmentProductDetailsBinding(View root) {
        super((Object) null, root, 0);
        this.containerContent = root.findViewById(R.id.container_content);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.containerAddToCart = root.findViewById(R.id.container_add_to_cart);
        this.btnAddToCart = root.findViewById(R.id.btn_add_to_cart);
        this.btnQuickBuy = root.findViewById(R.id.btn_quick_buy);
        this.btnBuyAsGift = root.findViewById(R.id.btn_buy_as_gift);
        // Wrapped at construction even though the stub is inflated later. If the stub id is
        // missing, null is passed into the holder.
        this.stubNotifyMe = new ViewStubHolder(root.findViewById(R.id.stub_notify_me));
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentProductDetailsBinding(inflater.inflate(R.layout.fragment_product_details, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        LanguageWords.PagesWords pagesWords = (languageWords != null) ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap productsWords = (pagesWords != null) ? pagesWords.getProducts() : null;
        // Written even when a section is missing. For example, words with no pages section set the
        // quick-buy text to null, and the button shows no text.
        this.btnQuickBuy.setText((productsWords != null) ? productsWords.get("quick_buy") : null);
        LanguageWords.BlocksWords blocksWords = (languageWords != null) ? languageWords.getBlocks() : null;
        LanguageWords.ElmerioHashMap buyAsGiftWords = (blocksWords != null) ? blocksWords.getBuyAsGift() : null;
        // Independent of the chain above, so a missing products section does not stop the gift
        // label from being set.
        this.btnBuyAsGift.setText((buyAsGiftWords != null) ? buyAsGiftWords.get("buy_as_gift") : null);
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
