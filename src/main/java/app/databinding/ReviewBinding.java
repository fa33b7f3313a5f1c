/*
 * Holds direct references to the buy-as-gift sheet's views, found once by id in the constructor.
 * The gift form and the sender form are nested holders that look up their own children inside
 * their own root. Text arrives only through setWords, which writes the submit label, the field
 * hints and the check-box texts onto the views at the moment it is called. The data binding hooks
 * are all no-ops, so setVariable, executeBindings and invalidateAll leave the views unchanged. The
 * binding must be built, through inflate or the public constructor, before setWords runs, because
 * setWords dereferences the nested forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.User;
import com.elmerio.views.DeliveryDateView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout sheet_fragment_gifting_system, the buy-as-gift sheet: the product summary, the
 * gift form (image and message), the sender form and the submit button. The words title the
 * submit button (blocks.buy_as_gift "send_gift", as the first commit's gift step reads it), the
 * two check boxes and give the fields their hints; the user variable is only held.
 */
public class ReviewBinding extends ViewDataBinding {
    public final LinearLayout sheetContainer;
    public final ElmerioTextView btnBackStep;
    public final ImageView ivProduct;
    public final ElmerioTextView productName;
    public final ElmerioTextView price;
    public final ElmerioTextView priceOld;
    public final GiftingForm giftingForm;
    /** The gift's content, its image and message: the gifting form. */
    public final GiftingForm content;
    public final ProfileForm profileForm;
    public final ElmerioButtonView submitButton;
    public final MotionLayout stepperMotionLayout;
    public final ElmerioTextView tvStep;
    public final MotionLayout motionLayout;

    /**
     * The last value passed to setWords, which getWords returns as is. Storing it does not
     * re-apply the texts later, since no binding pass reads it.
     */
    private LanguageWords words;

    public ReviewBinding(View root) {
        // Passes no binding component and a local field count of 0, so the base class observes no
        // fields; this is why onFieldChange can simply return false.
        super((Object) null, root, 0);
        this.sheetContainer = root.findViewById(R.id.sheet_container);
        this.btnBackStep = root.findViewById(R.id.btn_back_step);
        this.ivProduct = root.findViewById(R.id.iv_product);
        this.productName = root.findViewById(R.id.product_name);
        this.price = root.findViewById(R.id.price);
        this.priceOld = root.findViewById(R.id.price_old);
        // The generic findViewById result is cast to LinearLayout here. If gifting_form is another
        // view type this throws ClassCastException, and if the view is missing, GiftingForm's
        // lookups throw on a null root.
        this.giftingForm = new GiftingForm(root.findViewById(R.id.gifting_form));
        // content is the same GiftingForm instance as giftingForm, not a copy, so code using
        // either name touches the same views. It must follow the line above, which builds the
        // form.
        this.content = this.giftingForm;
        this.profileForm = new ProfileForm(root.findViewById(R.id.profile_form));
        this.submitButton = root.findViewById(R.id.submit_button);
        this.stepperMotionLayout = root.findViewById(R.id.stepper_motion_layout);
        this.tvStep = root.findViewById(R.id.tv_step);
        this.motionLayout = root.findViewById(R.id.motion_layout);
    }

    public LanguageWords getWords() {
        return words;
    }

    public void setWords(LanguageWords words) {
        this.words = words;
        // Each level of the words tree is read only when the level above it is non-null, so a null
        // words or a missing block leaves the lookup null instead of throwing. For example, if
        // words is set but getBlocks() returns null, gift is null and every buy-as-gift hint below
        // receives null.
        LanguageWords.BlocksWords blocks = (words != null) ? words.getBlocks() : null;
        LanguageWords.ElmerioHashMap gift = (blocks != null) ? blocks.getBuyAsGift() : null;
        LanguageWords.CommonWords common = (words != null) ? words.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = (common != null) ? common.getElements() : null;
        LanguageWords.MobileApp mobileApp = (words != null) ? words.getMobileApp() : null;
        LanguageWords.ElmerioHashMap strings = (mobileApp != null) ? mobileApp.getStrings() : null;
        // The button label is set through ShapeBindingAdapter.setButtonText rather than a plain
        // setText on the button.
        ShapeBindingAdapter.setButtonText(this.submitButton, (gift != null) ? gift.get("send_gift") : null);
        this.giftingForm.etMessage.setHint((gift != null) ? gift.get("gift_text") : null);
        this.profileForm.nameView.setHint((gift != null) ? gift.get("sender_name") : null);
        // The phone hint is the only text not taken from the buy-as-gift map: it comes from the
        // common elements entry "mobile" and is set on etPhone inside PhoneNumberView's own
        // binding.
        this.profileForm.phoneView.getBinding().etPhone.setHint((elements != null) ? elements.get("mobile") : null);
        this.profileForm.cityView.setHint((gift != null) ? gift.get("city") : null);
        this.profileForm.notesView.setHint((gift != null) ? gift.get("notes") : null);
        // The terms check box reads accept_terms_conditions from the mobile app strings, not from
        // the gift words.
        this.profileForm.termsCheckBox.setText((strings != null) ? strings.get("accept_terms_conditions") : null);
        this.profileForm.receiverNameView.setHint((gift != null) ? gift.get("receiver_name") : null);
        this.profileForm.cbScheduleDelivery.setText((gift != null) ? gift.get("schedule_delivery") : null);
        this.profileForm.deliveryDateView.setHint((gift != null) ? gift.get("delivery_date") : null);
    }

    public static ReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns the parent, so the parent
        // becomes this binding's root and the lookups search the whole parent.
        return new ReviewBinding(inflater.inflate(R.layout.sheet_fragment_gifting_system, parent, attachToParent));
    }

    /** The gift itself: the image (from the list or picked) and the message with its preview. */
    public static final class GiftingForm {
        public final LinearLayout root;
        public final RecyclerView imagesList;
        public final LinearLayout containerSelectImage;
        public final ImageView ivImageSelected;
        public final ImageView ivRemoveImage;
        public final LinearLayout containerSelectGiftMessage;
        public final ElmerioEditText etMessage;
        public final ElmerioTextView messagePreview;
        /** The message's length against its limit. */
        public final ElmerioTextView counterText;
        public final QuantityItemView quantityView;

        /**
         * Every child is resolved inside this form's root only, so ids that also occur elsewhere
         * in the sheet do not leak in.
         */
        GiftingForm(LinearLayout root) {
            this.root = root;
            this.imagesList = root.findViewById(R.id.images_list);
            this.containerSelectImage = root.findViewById(R.id.container_select_image);
            this.ivImageSelected = root.findViewById(R.id.iv_image_selected);
            this.ivRemoveImage = root.findViewById(R.id.iv_remove_image);
            this.containerSelectGiftMessage = root.findViewById(R.id.container_select_gift_message);
            this.etMessage = root.findViewById(R.id.et_message);
            this.messagePreview = root.findViewById(R.id.message_preview);
            // The field counterText is bound to the view with id message_counter; the field name
            // and the id differ.
            this.counterText = root.findViewById(R.id.message_counter);
            this.quantityView = root.findViewById(R.id.quantity_view);
        }
    }

    /** The sender's details and the terms box; user (the signed-in user) is only held. */
    public static final class ProfileForm {
        public final LinearLayout root;
        public final ElmerioEditText nameView;
        public final PhoneNumberView phoneView;
        public final ElmerioEditText cityView;
        public final ElmerioEditText notesView;
        public final ElmerioCheckBox termsCheckBox;
        public final ElmerioEditText receiverNameView;
        public final DeliveryDateView deliveryDateView;
        public final ElmerioCheckBox cbScheduleDelivery;

        /**
         * Public and mutable; nothing in this class assigns it, so it stays null until a caller
         * sets it.
         */
        public User user;

        ProfileForm(LinearLayout root) {
            this.root = root;
            this.nameView = root.findViewById(R.id.name_view);
            // A composite view; setWords reaches its inner edit field through getBinding().
            this.phoneView = root.findViewById(R.id.phone_view);
            this.cityView = root.findViewById(R.id.city_view);
            this.notesView = root.findViewById(R.id.notes_view);
            this.termsCheckBox = root.findViewById(R.id.terms_check_box);
            this.receiverNameView = root.findViewById(R.id.receiver_name_view);
            this.deliveryDateView = root.findViewById(R.id.delivery_date_view);
            this.cbScheduleDelivery = root.findViewById(R.id.cb_schedule_delivery);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so there is no change to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id. The words reach this binding only through setWords, not
        // through the generic setVariable path.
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
        // Always false, since this binding defers no work.
        return false;
    }
}
