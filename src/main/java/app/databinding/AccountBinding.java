/*
 * Wraps the section_main_header row in typed view fields found by id, and lets the caller push
 * language words that at once set the action row's text. The ViewDataBinding machinery does
 * nothing here: no fields are observed, no variable id is accepted and the binding pass is empty.
 * Views therefore change only through setLanguageWords or through direct writes to the public
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import adapters.TextBindingAdapter;

/**
 * Binding of layout section_main_header: the logged-in header of the account list: the user's picture,
 * welcome and name, the loyalty points with their title, and the action row. The language words,
 * when set, give the action row its word (common.titles "loyalty_program", the screen it opens);
 * ProfileAdapter sets the other texts.
 */
public class AccountBinding extends ViewDataBinding {
    public final ElmerioTextView action;
    public final ElmerioTextWithIconView title;
    public final ElmerioTextView welcomeText;
    public final ElmerioTextView pointsText;
    public final View loyaltyContainer;
    public final ImageView ivUserImage;
    public final ElmerioTextView nameView;
    private LanguageWords languageWords;

    /**
     * Passes a null binding component and zero observed fields. Each view is looked up once here,
     * and an id missing from the layout leaves its field null.
     */
    public AccountBinding(View root) {
        super((Object) null, root, 0);
        this.action = root.findViewById(R.id.action);
        this.title = root.findViewById(R.id.title);
        this.welcomeText = root.findViewById(R.id.welcome_text);
        this.pointsText = root.findViewById(R.id.points_text);
        this.loyaltyContainer = root.findViewById(R.id.loyalty_container);
        this.ivUserImage = root.findViewById(R.id.iv_user_image);
        this.nameView = root.findViewById(R.id.name_view);
    }

    public static AccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AccountBinding(inflater.inflate(R.layout.section_main_header, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    /**
     * Writes the text right away instead of scheduling a binding pass, because executeBindings and
     * invalidateAll do nothing in this class; to refresh the word, call this again. Example: words
     * whose common part has no titles map pass null to the action view.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
        LanguageWords.ElmerioHashMap titles = common != null ? common.getTitles() : null;
        TextBindingAdapter.setText(this.action, titles != null ? titles.get("loyalty_program") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted, so language words set through the generic variable API have no
     * effect; use setLanguageWords.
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

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
