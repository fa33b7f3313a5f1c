/*
 * The constructor looks up every view by id once, and setLang applies the words straight away. It
 * reads them through a null-guarded chain and writes the submit label, the reset text and the hex
 * hint. No dirty flags are kept: executeBindings does nothing and hasPendingBindings is always
 * false, so a rebind or invalidateAll never reapplies the words. Only another setLang call changes
 * them. etHexColor and etHexaColor are the same view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout sheet_fragment_color_selection: the colour picker with its alpha and
 * brightness sliders, the hex code field and the close, reset and submit buttons. The words
 * (lang) title the submit and reset buttons and give the hex code field its hint.
 */
public class SheetFragmentColorSelectionBinding extends ViewDataBinding {
    public final AppCompatImageView closeBtn;
    public final ColorPickerView colorPickerView;
    /** The colour typed in the hex field, shown. */
    public final AlphaTileView colorView;
    public final AlphaSlideBar alphaSlideBar;
    public final BrightnessSlideBar brightnessSlider;
    public final ElmerioEditText etHexaColor;
    /** The hex code field, under the name the click listeners use. */
    public final ElmerioEditText etHexColor;
    public final ElmerioTextView resetBtn;
    public final ElmerioButtonView submitBtn;
    /**
     * Assigning this field directly skips the relabelling that setLang performs.
     */
    public LanguageWords mLang;

    public SheetFragmentColorSelectionBinding(View root) {
        // No binding component and no observable local fields, which is why onFieldChange has
        // nothing to handle.
        super((Object) null, root, 0);
        this.closeBtn = root.findViewById(R.id.close_btn);
        this.colorPickerView = root.findViewById(R.id.color_picker_view);
        this.colorView = root.findViewById(R.id.color_view);
        this.alphaSlideBar = root.findViewById(R.id.alpha_slide_bar);
        this.brightnessSlider = root.findViewById(R.id.brightness_slider);
        this.etHexaColor = root.findViewById(R.id.et_hexa_color);
        // Shares the reference instead of looking the id up again, so both names always point to
        // the same view.
        this.etHexColor = this.etHexaColor;
        this.resetBtn = root.findViewById(R.id.reset_btn);
        this.submitBtn = root.findViewById(R.id.submit_btn);
    }

    public static SheetFragmentColorSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentColorSelectionBinding(inflater.inflate(R.layout.sheet_fragment_color_selection, parent, attachToParent));
    }

    public LanguageWords getLang() {
        return mLang;
    }

    /**
     * Walks lang to common.elements and to pages.products, stopping at the first null; a null
     * lang, or any missing step, passes null for the matching text. Example: a lang whose pages is
     * null still labels submit and reset from elements, but gives the hex field a null hint.
     */
    public void setLang(LanguageWords lang) {
        this.mLang = lang;
        LanguageWords.CommonWords common = (lang != null) ? lang.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = (common != null) ? common.getElements() : null;
        LanguageWords.PagesWords pages = (lang != null) ? lang.getPages() : null;
        LanguageWords.ElmerioHashMap products = (pages != null) ? pages.getProducts() : null;
        ShapeBindingAdapter.setButtonText(this.submitBtn, (elements != null) ? elements.get("select") : null);
        this.resetBtn.setText((elements != null) ? elements.get("reset") : null);
        this.etHexaColor.setHint((products != null) ? products.get("color_code") : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is accepted by id, so generic setVariable calls return false and the words must
     * go through setLang.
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
