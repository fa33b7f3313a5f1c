package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;

/**
 * Binding of layout fragment_update_user_info: the new mobile number or the new e-mail, and the button that sends the code.
 */
public class FragmentUpdateUserInfoBinding extends AuthBinding {
    public final LinearLayout changePhoneNoContainer;
    public final LinearLayout changeEmailContainer;
    public final ElmerioButtonView verificationButton;
    public LanguageWords language;

    public FragmentUpdateUserInfoBinding(View root) {
        super(root);
        this.changePhoneNoContainer = root.findViewById(R.id.change_phone_no_container);
        this.changeEmailContainer = root.findViewById(R.id.change_email_container);
        this.verificationButton = root.findViewById(R.id.verification_button);
    }

    public static FragmentUpdateUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUpdateUserInfoBinding(inflater.inflate(R.layout.fragment_update_user_info, parent, attachToParent));
    }

}
