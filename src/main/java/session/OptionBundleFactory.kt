package session

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductOption

/** Builds the arguments of the option value sheet (SelectOptionBottomSheetFragment). */
object OptionBundleFactory {

    /**
     * [option] is listed with [oldValue] as the current pick. [singleSelect] lists radio buttons
     * (one pick closes the sheet); otherwise check boxes.
     */
    fun createArguments(option: ProductOption, oldValue: ProductOption.OptionValue, singleSelect: Boolean): Bundle =
        bundleOf(
            "arg_item" to option,
            "arg_old_item" to oldValue,
            "arg_multi_select" to singleSelect
        )
}
