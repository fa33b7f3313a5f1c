/*
 * Turns one click listener class into many actions selected by the integer type. data1 is usually
 * the receiving owner or a context, and data2 is the payload. Both are cast without checks only
 * when the click arrives, so a mismatched pair throws ClassCastException on tap rather than when
 * the listener is built. Cases forward the payload to a nullable callback, validate auth input and
 * request a code, open a URL, increment a quantity, or open date or time pickers. Any unlisted
 * type falls through to the time picker.
 */
package app.viewClickListeners

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import app.adapters.OrderRatingView
import app.callbacks.MixedListAdapter
import app.databinding.AuthBinding
import app.databinding.QuantityBinding
import app.di.openUrl
import app.favorites.FavoriteOwner
import app.listadapters.HomeSectionAdapter
import app.listeners.SendCodeCallback
import app.network.AlertError
import app.store.account.StoreInfoView
import toast.showToast
import toast.ToastStyle
import com.badrsystems.lahmetak.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.Currency
import com.elmerio.models.Product
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.views.MaintenanceView
import com.elmerio.views.QuantityItemView
import com.elmerio.views.timeInputView.DateView
import com.elmerio.views.timeInputView.TimeView
import com.elmerio.views.widgets.ElmerioButtonView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SocialMediaClickListener (private val type: Int,
                                private val data1: Any?,
                                private val data2: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // The safe cast leaves nothing to call, so the click does nothing, when the callback
            // is null or is not a one-argument function.
            0 -> ((data1 as MixedListAdapter).callback as? (Currency) -> Unit)?.invoke(data2 as Currency)
            1 -> (data1 as LanguageAdapter).listener?.invoke(data2 as SchemaModel.Supported)
            2 -> (data1 as OrderRatingView).onClick?.invoke(data2 as StoreAbout)
            3 -> (data1 as HomeSectionAdapter).onItemClick?.invoke(data2 as StoreAbout)
            4 -> (data1 as StoreInfoView).argOnTaxClick?.invoke(data2 as StoreAbout)
            // The certificate URL is wrapped in a new StoreAbout so its callback takes the same
            // type as the tax callback in case 4.
            5 -> {
                val url = data2 as String
                (data1 as StoreInfoView).argOnEAuthCertifClick?.invoke(StoreAbout(url = url))
            }

            // Only the field of the active auth tab is checked. When it is valid, authModel is
            // replaced by that field's data before sendCode, so the request and SendCodeCallback
            // both get the new model.
            6 -> {
                val view = data2 as AuthBinding
                with(data1 as UpdateUserInfoFragment){
                        if (authModel.authType == AuthModel.TabType.Mobile && !view.mobileInput.isValid()){
                            showAlert(AlertError(ApplicationError(languageWords.mobileApp.strings["incorrect_mobile"])))
                        }else if (authModel.authType == AuthModel.TabType.Email && !view.emailInput.isValid()){
                            showAlert(AlertError(ApplicationError(languageWords.mobileApp.strings["incorrect_email"])))
                        }else{
                            authModel = if (authModel.authType == AuthModel.TabType.Mobile){
                                view.mobileInput.data
                            }else{
                                view.emailInput.data
                            }

                            viewModel.launchFlow(viewModel.authRepository.sendCode(authModel),
                                SendCodeCallback(viewModel, authModel))
                        }
                }
            }
            7 -> {
                val item = (data2 as Product.Favorite).product
                (data1 as FavoriteOwner).onRemove?.invoke(item)
            }
            // The list's element type is not checked at this cast, so a handler expecting other
            // elements fails only when it reads them.
            8 -> (data1 as (ArrayList<*>) -> Unit).invoke(data2 as ArrayList<*>)
            // Nothing opens when the maintenance view's app data has no base URL.
            9 -> {
                val view = data2 as ElmerioButtonView
                (data1 as MaintenanceView).appData.baseURL?.let { view.context.openUrl(it) }
            }
            10 -> {
                val view = data2 as QuantityBinding
                (data1 as QuantityItemView).apply {
                    // The click is ignored if the field is empty or not a whole number.
                    val value =  view.counterInput.text.toString().toIntOrNull() ?: return
                    // With maxQuantity 0 the limit check is skipped and the count always rises.
                    // With maxQuantity 5, a value of 5 shows the warning toast, while 4 becomes 5.
                    if (value >= maxQuantity && maxQuantity != 0){
                        container.root.context.showToast(languageWords.mobileApp.strings["you_cant_increase_quantity"], ToastStyle.DANGER)
                    }else{
                        view.counterInput.setText((value + 1).toString())
                    }
                }
            }
            // The picker opens on today's date and reports the chosen date to the DateView, which
            // serves as its listener.
            11 -> {
                val view = data2 as DateView
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog =
                    DatePickerDialog((data1 as Context), R.style.DialogTheme, view, year, month, day)

                // Bounds come from the option's strings in yyyy-MM-dd HH:mm:ss form. Text that
                // does not start in that form makes parse throw, and the dialog is not shown.
                if (!view.productOption?.toDateTime.isNullOrEmpty()) {
                    val maxDate: Calendar = Calendar.getInstance()
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    val strDate: Date = sdf.parse(view.productOption?.toDateTime)
                    maxDate.time = strDate

                    datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
                }

                if (!view.productOption?.fromDateTime.isNullOrEmpty()) {
                    val minDate: Calendar = Calendar.getInstance()
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    val strDate: Date = sdf.parse(view.productOption?.fromDateTime)
                    minDate.time = strDate

                    datePickerDialog.datePicker.minDate = minDate.timeInMillis
                } else {
                    datePickerDialog.datePicker.minDate = c.timeInMillis
                }
                datePickerDialog.show()
            }
            else -> {
                // The time picker starts at the current hour and minute in 12-hour display and
                // sends the chosen time to the TimeView.
                val view = data2 as TimeView
                val mcurrentTime = Calendar.getInstance()
                val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
                val minute = mcurrentTime[Calendar.MINUTE]
                val mTimePicker = TimePickerDialog((data1 as Context), R.style.DialogTheme,  view, hour, minute, false);
                mTimePicker.show()
            }
        }
    }
}
