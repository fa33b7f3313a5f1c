/*
 * Holds the views of an order details screen: titles, prices, labels, an icon, an image, layouts,
 * an item list and a refresh layout, all set once by the constructor. The language words are kept
 * in two fields. setLanguageWords writes both and invalidates the binding, so the next rebind
 * reads the new words. The static inflate method wraps the inflated layout in the
 * OrderDetailsBinding3 subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class OrderDetailsBinding2 extends androidx.databinding.ViewDataBinding {

  /**
   * No observable fields are counted, so edits made inside a LanguageWords object never trigger a
   * rebind on their own.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ElmerioTextWithIconView titleWithIcon;


  public final ElmerioTextView subtitle;


  public final PriceView firstPrice;


  public final PriceView secondPrice;


  public final ElmerioIcons icon;


  public final ShapeableImageView image;


  public final ConstraintLayout contentLayout;


  public final ConstraintLayout detailsLayout;


  public final ConstraintLayout footerLayout;


  public final RecyclerView itemsList;


  public final PriceView totalPrice;


  public final PriceView grandTotalPrice;


  public final SwipeRefreshLayout refreshLayout;


  public final PriceView shippingPrice;


  public final ElmerioTextView shippingLabel;


  public final PriceView discountPrice;


  public final ElmerioTextView totalLabel;


  public final ElmerioTextView discountLabel;


  public final ElmerioTextView taxLabel;


  public final ElmerioTextWithIconView paymentMethod;


  public final ElmerioTextView orderNumber;


  public final ElmerioTextView dateLabel;


  public final ElmerioTextView statusLabel;


  public final ElmerioTextView customerName;


  public final ElmerioTextView addressLabel;


  public final ElmerioTextView phoneLabel;


  public final ElmerioTextView noteLabel;


  public final ElmerioTextView trackingLabel;


  public final ElmerioTextView actionLabel;


  /**
   * This is a plain View rather than a widget subclass, so only the base View methods are
   * available on it.
   */
  public final View divider;


  public final PriceView taxPrice;

  /**
   * Stays in step with languageWords only through setLanguageWords. Assigning either field
   * directly leaves the other one stale and requests no rebind.
   */
  public LanguageWords mLanguageWords;

  /**
   * Arguments are positional and many share a type, so swapping two ElmerioTextView or PriceView
   * arguments compiles but wires the wrong view to a field.
   */
  public OrderDetailsBinding2(Object _bindingComponent, View _root, ElmerioTextWithIconView titleWithIcon, ElmerioTextView subtitle, PriceView firstPrice, PriceView secondPrice, ElmerioIcons icon, ShapeableImageView image, ConstraintLayout contentLayout, ConstraintLayout detailsLayout, ConstraintLayout footerLayout, RecyclerView itemsList, PriceView totalPrice, PriceView grandTotalPrice, SwipeRefreshLayout refreshLayout, PriceView shippingPrice, ElmerioTextView shippingLabel, PriceView discountPrice, ElmerioTextView totalLabel, ElmerioTextView discountLabel, ElmerioTextView taxLabel, ElmerioTextWithIconView paymentMethod, ElmerioTextView orderNumber, ElmerioTextView dateLabel, ElmerioTextView statusLabel, ElmerioTextView customerName, ElmerioTextView addressLabel, ElmerioTextView phoneLabel, ElmerioTextView noteLabel, ElmerioTextView trackingLabel, ElmerioTextView actionLabel, View divider, PriceView taxPrice) {
    // Passing 0 means no listener is attached to LanguageWords. After its contents change,
    // setLanguageWords must be called again to refresh the views.
    super(_bindingComponent, _root, 0);
    this.titleWithIcon = titleWithIcon;
    this.subtitle = subtitle;
    this.firstPrice = firstPrice;
    this.secondPrice = secondPrice;
    this.icon = icon;
    this.image = image;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.itemsList = itemsList;
    this.totalPrice = totalPrice;
    this.grandTotalPrice = grandTotalPrice;
    this.refreshLayout = refreshLayout;
    this.shippingPrice = shippingPrice;
    this.shippingLabel = shippingLabel;
    this.discountPrice = discountPrice;
    this.totalLabel = totalLabel;
    this.discountLabel = discountLabel;
    this.taxLabel = taxLabel;
    this.paymentMethod = paymentMethod;
    this.orderNumber = orderNumber;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
    this.customerName = customerName;
    this.addressLabel = addressLabel;
    this.phoneLabel = phoneLabel;
    this.noteLabel = noteLabel;
    this.trackingLabel = trackingLabel;
    this.actionLabel = actionLabel;
    this.divider = divider;
    this.taxPrice = taxPrice;
  }

  /** The words the layout's labels read (the generated binding reads this field). */
  protected LanguageWords languageWords;

  /**
   * Stores the same reference in both fields, null included, then invalidates the binding. Neither
   * field is set by the constructor, so until this is called both stay null.
   */
  public void setLanguageWords(LanguageWords languageWords) {
    this.mLanguageWords = languageWords;
    this.languageWords = languageWords;
    // Without this call the views would keep showing the previous words until something else
    // invalidated the binding.
    invalidateAll();
  }

  /** Inflates layout fragment_order_details and binds it. */
  public static OrderDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The subclass constructor takes the inflated view and does the mapping, so this method
    // returns a concrete binding through the abstract type.
    return new OrderDetailsBinding3(inflater.inflate(R.layout.fragment_order_details, parent, attachToParent));
  }

}
