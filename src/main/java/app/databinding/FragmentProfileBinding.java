/*
 * Finds the profile form's views once by id and fills their hints and button words from a
 * LanguageWords tree. A caller goes through inflate, which passes the inflated root to the
 * constructor. After that, the public fields are the way to reach the views. setWords is the only
 * method here that writes to views. It walks the words down to the common elements, the profile
 * page and the customers page, and a missing level gives a null hint or button text. Every binding
 * hook is a no-op, so a binding pass never redraws anything, and new words take effect only
 * through another setWords call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;
import app.support.ShapeBindingAdapter;

/**
 * Binding of layout fragment_profile: the profile form: avatar, names, e-mail and mobile rows, birth date, gender, save and delete.
 * The words, when set, give the rows their hints and the two buttons their words; ProfileFragment sets the rows' texts.
 */
public class FragmentProfileBinding extends ViewDataBinding {
    public final SwipeRefreshLayout siRefresher;
    public final ShapeableImageView ivUserImage;
    public final ElmerioTextView ivEditImage;
    public final ElmerioTextView etFirstName;
    public final ElmerioTextView etLastName;
    public final ConstraintLayout clInfo;
    public final ElmerioTextView etEmail;
    public final ElmerioTextView emailIcon;
    public final ConstraintLayout clNumber;
    public final ElmerioTextView etPhone;
    public final ElmerioTextView phoneIcon;
    public final ElmerioTextView etBirthDate;
    public final ElmerioTextView tvGender;
    public final ElmerioButtonView btnSave;
    public final ElmerioButtonView btnDeleteAccount;
    /** The first name, last name and birth date views under the names the save click reads them by. */
    public final ElmerioTextView firstNameInput;
    public final ElmerioTextView lastNameInput;
    public final ElmerioTextView birthDayView;
    private LanguageWords words;

    public FragmentProfileBinding(View root) {
        // A null binding component and zero observed fields: no observable data is tracked, which
        // fits onFieldChange always returning false.
        super((Object) null, root, 0);
        this.siRefresher = root.findViewById(R.id.si_refresher);
        this.ivUserImage = root.findViewById(R.id.iv_user_image);
        this.ivEditImage = root.findViewById(R.id.iv_edit_image);
        this.etFirstName = root.findViewById(R.id.et_first_name);
        this.etLastName = root.findViewById(R.id.et_last_name);
        this.clInfo = root.findViewById(R.id.cl_info);
        this.etEmail = root.findViewById(R.id.et_email);
        this.emailIcon = root.findViewById(R.id.email_icon);
        this.clNumber = root.findViewById(R.id.cl_number);
        this.etPhone = root.findViewById(R.id.et_phone);
        this.phoneIcon = root.findViewById(R.id.phone_icon);
        this.etBirthDate = root.findViewById(R.id.et_birth_date);
        this.tvGender = root.findViewById(R.id.tv_gender);
        this.btnSave = root.findViewById(R.id.btn_save);
        this.btnDeleteAccount = root.findViewById(R.id.btn_delete_account);
        // These aliases hold the same objects as etFirstName, etLastName and etBirthDate, so text
        // or a hint set through either name lands on one view.
        this.firstNameInput = this.etFirstName;
        this.lastNameInput = this.etLastName;
        this.birthDayView = this.etBirthDate;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentProfileBinding(inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
    }

    public LanguageWords getWords() {
        return words;
    }

    public void setWords(LanguageWords words) {
        // The words are stored before the lookup, so getWords returns the last value passed in,
        // null included.
        this.words = words;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.CommonWords common = words != null ? words.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        LanguageWords.PagesWords pages = words != null ? words.getPages() : null;
        LanguageWords.ElmerioHashMap profile = pages != null ? pages.getProfile() : null;
        LanguageWords.ElmerioHashMap customers = pages != null ? pages.getCustomers() : null;
        // The first name, last name, e-mail and mobile hints and the save word all come from the
        // common elements map, for example the key "first_name".
        this.etFirstName.setHint(elements != null ? elements.get("first_name") : null);
        this.etLastName.setHint(elements != null ? elements.get("last_name") : null);
        this.etEmail.setHint(elements != null ? elements.get("email") : null);
        this.etPhone.setHint(elements != null ? elements.get("mobile") : null);
        // The birth date hint is the only one taken from the profile page map.
        this.etBirthDate.setHint(profile != null ? profile.get("birthday") : null);
        ShapeBindingAdapter.setButtonText(this.btnSave, elements != null ? elements.get("save") : null);
        // The delete button's word comes from the customers page under "delete_customer", not from
        // the profile page. When pages is null, both profile and customers are null.
        ShapeBindingAdapter.setButtonText(this.btnDeleteAccount, customers != null ? customers.get("delete_customer") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the words can be given only through setWords and never
        // through the generic variable path.
        return false;
    }

    /**
     * An empty pass: executePendingBindings changes no view here.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never reports pending work, so the framework has nothing to run for this binding.
        return false;
    }
}
