/*
 * Finds the applied coupon row's views once by id: the name, the discount, the remove button, the
 * expiry text, a countdown and a usage tag. The countdown is made of days, hours, minutes and
 * seconds text views with separator text views between them, all inside counterContainer. All
 * binding overrides are no-ops, so callers write each text and visibility themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioButtonView;

/**
 * Binding of layout section_coupon: the applied coupon row of the cart list with its expiry countdown. Nothing is data bound.
 */
public class SectionCouponBinding extends ViewDataBinding {
    public final TextView tvCouponName;
    public final TextView tvDiscountValue;
    public final ElmerioButtonView btnRemoveCoupon;
    public final TextView tvExpiryDate;
    public final LinearLayout counterContainer;
    public final TextView tvDays;
    /**
     * The separator after the days value. There are three separators, after days, hours and
     * minutes, and none after seconds.
     */
    public final TextView tvDotesDays;
    public final TextView tvHours;
    public final TextView tvDotesHours;
    public final TextView tvMinutes;
    public final TextView tvDotesMinutes;
    public final TextView tvSeconds;
    public final TagView tagUsage;

    public SectionCouponBinding(View root) {
        super((Object) null, root, 0);
        this.tvCouponName = root.findViewById(R.id.tv_coupon_name);
        this.tvDiscountValue = root.findViewById(R.id.tv_discount_value);
        this.btnRemoveCoupon = root.findViewById(R.id.btn_remove_coupon);
        this.tvExpiryDate = root.findViewById(R.id.tv_expiry_date);
        // The parent of the countdown fields below, so changing its visibility affects the whole
        // countdown at once.
        this.counterContainer = root.findViewById(R.id.counter_container);
        this.tvDays = root.findViewById(R.id.tv_days);
        this.tvDotesDays = root.findViewById(R.id.tv_dotes_days);
        this.tvHours = root.findViewById(R.id.tv_hours);
        this.tvDotesHours = root.findViewById(R.id.tv_dotes_hours);
        this.tvMinutes = root.findViewById(R.id.tv_minutes);
        this.tvDotesMinutes = root.findViewById(R.id.tv_dotes_minutes);
        this.tvSeconds = root.findViewById(R.id.tv_seconds);
        this.tagUsage = root.findViewById(R.id.tag_usage);
    }

    public static SectionCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionCouponBinding(inflater.inflate(R.layout.section_coupon, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id; the texts here are set through direct view access.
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
        // Always false, because no binding work is queued.
        return false;
    }
}
