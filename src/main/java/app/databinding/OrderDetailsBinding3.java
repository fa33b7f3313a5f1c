/*
 * Binds the order details screen: mapBindings gathers 39 views into one array, the constructor
 * passes 31 of them to OrderDetailsBinding2, and executeBindings then applies localized labels and
 * shape backgrounds. Dirty bits decide the work: invalidateAll sets bit 2, the full-rebind bit,
 * and the text block also runs for bit 1. Labels come from the superclass's languageWords field,
 * through the mobile-app strings and the rating, cart and orders page maps; any null link leaves
 * the strings it leads to null. Flags are read and cleared under the instance lock that
 * invalidateAll also takes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import app.support.ShapeBindingAdapter;
import adapters.TextBindingAdapter;

public final class OrderDetailsBinding3 extends OrderDetailsBinding2 {

    /**
     * Sends 25 view ids to slots 14 to 38; slots 0 to 13 are filled from layout binding tags. The
     * order of the puts does not matter, since each id names its own slot.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags;

    static {
        SparseIntArray hashMap = new SparseIntArray();
        idToIndex = hashMap;
        hashMap.put(R.id.swipe_refresh, 14);
        idToIndex.put(R.id.order_details_container, 15);
        idToIndex.put(R.id.tv_order_id, 16);
        idToIndex.put(R.id.ic_gift, 17);
        idToIndex.put(R.id.tv_status, 18);
        idToIndex.put(R.id.tv_time, 19);
        idToIndex.put(R.id.view, 20);
        idToIndex.put(R.id.rv_products, 21);
        idToIndex.put(R.id.layout_prices, 22);
        idToIndex.put(R.id.delivery_cost_view, 23);
        idToIndex.put(R.id.discounts_cost_view, 26);
        idToIndex.put(R.id.shipping_cost_view, 25);
        idToIndex.put(R.id.sub_total_cost_view, 28);
        idToIndex.put(R.id.tax_cost_view, 27);
        idToIndex.put(R.id.total_cost_view, 29);
        idToIndex.put(R.id.weight_view, 24);
        idToIndex.put(R.id.tv_country_city, 30);
        idToIndex.put(R.id.tv_full_address, 31);
        idToIndex.put(R.id.layout_shipping_time, 32);
        idToIndex.put(R.id.tv_shipping_time, 33);
        idToIndex.put(R.id.layout_shipping_way, 34);
        idToIndex.put(R.id.tv_shipping_way_title, 35);
        idToIndex.put(R.id.tv_shipping_way, 36);
        idToIndex.put(R.id.tv_branch_name, 37);
        idToIndex.put(R.id.shipment_type_barrier, 38);
    }

    public OrderDetailsBinding3(View rootView) {
        this(
                rootView,
                ViewDataBinding.mapBindings(null, rootView, 39, null, idToIndex)
        );
    }

    private OrderDetailsBinding3(View view, Object[] objArr) {
        // Only slots 0, 15, 20, 22, 32, 33, 34 and 38 are not passed on; every other slot from 1
        // to 37 goes to the superclass exactly once.
        super(
                null,
                view,
                (ElmerioTextWithIconView) objArr[13],
                (ElmerioTextView) objArr[12],
                (PriceView) objArr[23],
                (PriceView) objArr[26],
                (ElmerioIcons) objArr[17],
                (ShapeableImageView) objArr[6],
                (ConstraintLayout) objArr[4],
                (ConstraintLayout) objArr[10],
                (ConstraintLayout) objArr[7],
                (RecyclerView) objArr[21],
                (PriceView) objArr[25],
                (PriceView) objArr[28],
                (SwipeRefreshLayout) objArr[14],
                (PriceView) objArr[27],
                (ElmerioTextView) objArr[2],
                (PriceView) objArr[29],
                (ElmerioTextView) objArr[37],
                (ElmerioTextView) objArr[30],
                (ElmerioTextView) objArr[31],
                (ElmerioTextWithIconView) objArr[16],
                (ElmerioTextView) objArr[5],
                (ElmerioTextView) objArr[11],
                (ElmerioTextView) objArr[3],
                (ElmerioTextView) objArr[8],
                (ElmerioTextView) objArr[9],
                (ElmerioTextView) objArr[36],
                (ElmerioTextView) objArr[35],
                (ElmerioTextView) objArr[18],
                (ElmerioTextView) objArr[19],
                (View) objArr[1],
                (PriceView) objArr[24]
        );
        // -1 marks everything dirty only until invalidateAll below narrows it to 2.
        this.dirtyFlags = -1L;
        // Views mapped by id that are only type-checked here
        ConstraintLayout orderDetailsContainer = (ConstraintLayout) objArr[15];
        View separator = (View) objArr[20];
        LinearLayout layoutPrices = (LinearLayout) objArr[22];
        ConstraintLayout layoutShippingTime = (ConstraintLayout) objArr[32];
        ElmerioTextView tvShippingTime = (ElmerioTextView) objArr[33];
        ConstraintLayout layoutShippingWay = (ConstraintLayout) objArr[34];
        Barrier shipmentTypeBarrier = (Barrier) objArr[38];
        // These setTag(null) calls, with the one on slot 0, clear the tags that identified bound
        // views during mapping, which leaves getTag free for other uses.
        this.titleWithIcon.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.image.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        this.detailsLayout.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.shippingLabel.setTag((Object) null);
        this.orderNumber.setTag((Object) null);
        this.dateLabel.setTag((Object) null);
        this.statusLabel.setTag((Object) null);
        this.customerName.setTag((Object) null);
        this.addressLabel.setTag((Object) null);
        this.divider.setTag((Object) null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        LanguageWords.MobileApp mobileApp;
        LanguageWords.PagesWords pagesWords;
        LanguageWords.ElmerioHashMap ordersWords;
        LanguageWords.ElmerioHashMap ratingWords;
        LanguageWords.ElmerioHashMap cartWords;
        long flags;
        // The copy and the clear happen in one locked block, so an invalidateAll that runs after
        // the copy sets a new bit and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        String deliveryAddress = null;
        String paymentWay = null;
        String deliveryDuration = null;
        String products = null;
        String date = null;
        // Mask 3 matches bit 1 or bit 2; after invalidateAll, flags is 2 and 2 & 3 = 2, so the
        // lookups run.
        if ((flags & 3) != 0) {
            if (languageWords != null) {
                mobileApp = languageWords.getMobileApp();
                pagesWords = languageWords.getPages();
            } else {
                mobileApp = null;
                pagesWords = null;
            }
            // delivery_address and delivery_duration come from the mobile-app strings map,
            // products from the rating page, payment_way from the cart page and date from the
            // orders page.
            LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
            if (pagesWords != null) {
                ratingWords = pagesWords.getRating();
                cartWords = pagesWords.getCart();
                ordersWords = pagesWords.getOrders();
            } else {
                ratingWords = null;
                cartWords = null;
                ordersWords = null;
            }
            if (strings != null) {
                deliveryAddress = strings.get("delivery_address");
                deliveryDuration = strings.get("delivery_duration");
            }
            if (ratingWords != null) {
                products = ratingWords.get("products");
            }
            if (cartWords != null) {
                paymentWay = cartWords.get("payment_way");
            }
            if (ordersWords != null) {
                date = ordersWords.get("date");
            }
        }
        // Shape backgrounds are applied only on a full rebind
        if ((flags & 2) != 0) {
            // subtitle, contentLayout, footerLayout and detailsLayout get identical setShape
            // arguments, and each resolves its color resources against its own view.
            ShapeBindingAdapter.setShape(this.titleWithIcon, 0, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.subtitle, ViewDataBinding.getColorFromResource(this.subtitle, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.subtitle, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.image, ViewDataBinding.getColorFromResource(this.image, R.color.lighter_border2), 0.0f, 0, 4.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.contentLayout, ViewDataBinding.getColorFromResource(this.contentLayout, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.contentLayout, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.footerLayout, ViewDataBinding.getColorFromResource(this.footerLayout, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.footerLayout, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.detailsLayout, ViewDataBinding.getColorFromResource(this.detailsLayout, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.detailsLayout, R.color.light_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.divider, ViewDataBinding.getColorFromResource(this.divider, R.color.gray_85), 0.0f, 0, 120.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
        // With flags 2, as after invalidateAll, this block runs after the shapes, and each label
        // receives its string, null included when a lookup failed; deliveryAddress is written to
        // both dateLabel and customerName.
        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(this.shippingLabel, date);
            TextBindingAdapter.setText(this.orderNumber, paymentWay);
            TextBindingAdapter.setText(this.dateLabel, deliveryAddress);
            TextBindingAdapter.setText(this.statusLabel, products);
            TextBindingAdapter.setText(this.customerName, deliveryAddress);
            TextBindingAdapter.setText(this.addressLabel, deliveryDuration);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes both blocks of executeBindings run, because 2 & 2 and 2 & 3 are both
            // nonzero; the value 1 would refresh the texts but skip the shapes.
            this.dirtyFlags = 2L;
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
