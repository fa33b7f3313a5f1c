/*
 * Inflates a cart row and resolves its twenty-two views by id in one pass in the constructor, so
 * the holder reads fields instead of searching the tree on each bind. The views fall into groups:
 * the product image and info, the price pair, two action images, the quantity and line total, the
 * options section with its count and list, and the note, upload and notify-me actions. No
 * expressions run, because the hooks are empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout cell_cart: a product row of the cart list: image, name, prices, quantity, stock tag, options and the note, upload and notify-me actions. Nothing is data bound.
 */
public class CellCartBinding extends ViewDataBinding {
    public final ImageView ivProduct;
    public final LinearLayout containerProductInfo;
    public final TextView tvProductName;
    public final TextView tvProductGroup;
    public final TextView tvWeight;
    public final TagView tagView;
    public final ElmerioTextWithIconView tvSpecialOffer;
    /**
     * The current and previous prices are separate text views, so each can be set or hidden on its
     * own.
     */
    public final TextView tvPrice;
    public final TextView tvPreviousPrice;
    /**
     * Both actions are ImageViews, so a click does only what the listener the holder sets on them
     * does.
     */
    public final ImageView btnPrimaryAction;
    public final ImageView btnSecondaryAction;
    public final LinearLayout quantityAndTotalContainer;
    public final QuantityItemView quantityView;
    public final TextView tvTotalPrice;
    public final View lineGray;
    /**
     * The edit-options container, its label, the item count and the options list are each resolved
     * separately, so each can be changed on its own.
     */
    public final LinearLayout editOptionsContainer;
    public final TextView tvEditOptions;
    public final TextView tvItemsCount;
    public final RecyclerView rvOptions;
    public final TextView tvWriteNote;
    public final TextView tvUploadImage;
    public final ElmerioTextWithIconView tvNotifyMe;

    public CellCartBinding(View root) {
        super((Object) null, root, 0);
        // Every lookup searches the inflated tree once, and an id the layout lacks leaves its
        // field null rather than failing here.
        this.ivProduct = root.findViewById(R.id.iv_product);
        this.containerProductInfo = root.findViewById(R.id.container_product_info);
        this.tvProductName = root.findViewById(R.id.tv_product_name);
        this.tvProductGroup = root.findViewById(R.id.tv_product_group);
        this.tvWeight = root.findViewById(R.id.tv_weight);
        this.tagView = root.findViewById(R.id.tag_view);
        this.tvSpecialOffer = root.findViewById(R.id.tv_special_offer);
        this.tvPrice = root.findViewById(R.id.tv_price);
        this.tvPreviousPrice = root.findViewById(R.id.tv_previous_price);
        this.btnPrimaryAction = root.findViewById(R.id.btn_primary_action);
        this.btnSecondaryAction = root.findViewById(R.id.btn_secondary_action);
        this.quantityAndTotalContainer = root.findViewById(R.id.quantity_and_total_container);
        this.quantityView = root.findViewById(R.id.quantity_view);
        this.tvTotalPrice = root.findViewById(R.id.tv_total_price);
        this.lineGray = root.findViewById(R.id.line_gray);
        this.editOptionsContainer = root.findViewById(R.id.edit_options_container);
        this.tvEditOptions = root.findViewById(R.id.tv_edit_options);
        this.tvItemsCount = root.findViewById(R.id.tv_items_count);
        this.rvOptions = root.findViewById(R.id.rv_options);
        this.tvWriteNote = root.findViewById(R.id.tv_write_note);
        this.tvUploadImage = root.findViewById(R.id.tv_upload_image);
        this.tvNotifyMe = root.findViewById(R.id.tv_notify_me);
    }

    public static CellCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the row's root.
        return new CellCartBinding(inflater.inflate(R.layout.cell_cart, parent, attachToParent));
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
