/*
 * Turns every click in the app's screens into one shared listener: the constructor's type code
 * picks a branch in onClick, and target and extra carry the objects that branch needs. Most
 * branches pass a bound item to a callback a view holder exposes, so a missing callback means the
 * click does nothing. The other branches check form input on login, verification, coupon,
 * notify-me, quick-order, gifting, colour and rating screens, then call the screen's view model or
 * show an error. Nothing is kept between clicks, so every branch reads its state afresh from the
 * views, fragments and models it is given.
 */
package app.ui.click

import android.graphics.Color
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import toast.ToastStyle
import recyclerview.FamousBrandViewHolder
import recyclerview.GridViewHolder
import recyclerview.SideMenuViewHolder
import app.databinding.SheetFragmentAddCouponBinding as AddCouponBinding
import app.databinding.ContactFormBinding
import app.databinding.SheetFragmentForceUpdateMobileBinding as ForceUpdateBinding
import app.databinding.LoginBinding
import app.databinding.NotifyMeBinding
import app.databinding.PinVerificationBinding
import app.databinding.FragmentRatingDetailsBinding as RatingDetailsBinding
import app.databinding.ReviewBinding
import app.databinding.SheetFragmentColorSelectionBinding
import app.di.AppUtils
import app.network.AlertError
import session.OptionBundleFactory
import product.cell.ProductCellViewHolder
import app.product.option.CheckboxOptionViewHolder
import app.product.option.ColorPickerViewHolder
import app.product.option.MapViewHolder
import app.product.option.OptionSelectedCallback
import app.productblocks.InstallmentHolder
import app.productblocks.ProductClickHolder
import description.DefaultDescriptionViewHolder
import description.NewDesignDescriptionViewHolder
import storescope.BranchList
import app.store.sections.BannerViewHolder
import app.store.sections.GridViewHolder as CollapsibleCategoryViewHolder
import app.store.sections.ItemViewHolder
import utils.ToastUtils
import youtube.YoutubePreviewView
import com.badrsystems.lahmetak.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.JsonObject
import app.reflect.callPrivateWith
import com.intercom.input.gallery.adapter.ImageViewHolder
import com.intercom.input.gallery.adapter.OnImageClickListener
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.StoreScope
import com.elmerio.views.widgets.ElmerioTextView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Click listener whose type code picks the action. The casts in each branch require target and
 * extra to hold the exact objects that branch expects; a mismatch throws ClassCastException when
 * the view is clicked, not when the listener is built.
 */
class MultiClickListener(
    val type: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {

    /**
     * Runs one branch of the when for the stored type and ignores any type code above 28. The
     * clicked view v is only passed on in branch 1.
     */
    override fun onClick(v: View) {
        when (type) {
            // Up button. On a top-level destination with a drawer, the drawer opens; otherwise the
            // controller goes back, and only when navigateUp returns false (nothing to pop) does
            // the fallback listener run, if one is set.
            0 -> {
                val controller = target as NavController
                val appBarConfiguration = extra as AppBarConfiguration
                val drawerLayout = appBarConfiguration.openableLayout
                val currentDestination = controller.currentDestination
                // All three checks must pass for the drawer to open. A null current destination or
                // a missing openable layout falls through to navigateUp.
                if (drawerLayout != null && currentDestination != null && appBarConfiguration.isTopLevelDestination(currentDestination)) {
                    drawerLayout.open()
                } else if (!controller.navigateUp()) {
                    // Reached only when the back stack could not move up.
                    val onNavigateUpListener = appBarConfiguration.fallbackOnNavigateUpListener
                    if (onNavigateUpListener != null) {
                        onNavigateUpListener.onNavigateUp()
                    }
                }
            }

            // Snackbar action. The caller's listener runs first with the clicked view, then the
            // snackbar is dismissed, so the action's work is done before the bar starts to close.
            1 -> {
                val toolbarManager = target as Snackbar
                val onClick = extra as View.OnClickListener
                onClick.onClick(v)
                // 1 = dismissed through the action button
                toolbarManager.callPrivateWith("dispatchDismiss", BaseTransientBottomBar::class.java, arrayOf(Int::class.javaPrimitiveType!!), 1)
            }

            // Hands the gallery image's holder straight to the image click listener.
            2 -> (target as OnImageClickListener).onImageClicked(extra as ImageViewHolder)
            3 -> {
                val fragment = target as LoginFragment
                val binding = extra as LoginBinding
                // The view model comes from the fragment's lazy holder, so the first click may be
                // what creates it.
                val viewModel = fragment.viewModelLazy.value as LoginViewModel
                // Only the field that matches the current login mode is read. In email mode the
                // phone field is ignored, even if it holds text.
                val data = if (fragment.isEmailLogin) binding.emailInput.data else binding.phoneInput.data
                viewModel.login(data)
            }
            4 -> {
                val binding = target as PinVerificationBinding
                val fragment = extra as VerificationFragment
                // The keyboard is hidden before the request starts, so it does not cover any
                // result the screen shows.
                AppUtils.hideKeyboard(binding.pinView)
                // The code has to be written into authModel before verifyCode runs, because the
                // whole model is what gets sent, together with the verification flag.
                fragment.authModel.code = binding.pinView.getText().toString()
                fragment.viewModel.verifyCode(fragment.authModel, fragment.verificationFlag)
            }
            // A null onScopeClick makes the click a no-op.
            5 -> (target as BranchList).onScopeClick?.invoke(extra as StoreScope)
            6 -> {
                val binding = target as ForceUpdateBinding
                val fragment = extra as ForceUpdateMobileNumberSheetFragment
                // An invalid phone number does nothing here: no request is sent and no error is
                // shown by this branch.
                if (binding.phoneInput.isValid()) {
                    val viewModel = fragment.viewModelLazy.value as ForceUpdateMobileNumberViewModel
                    val data = binding.phoneInput.data
                    viewModel.updateMobileNumber(data)
                }
            }
            7 -> {
                // The context is taken from the clicked text view, not from the fragment.
                val context = (target as ElmerioTextView).getContext()
                val fragment = extra as HostMenuFragment
                if (context != null) {
                    // A null baseURL is passed on as an empty string, so openUrl is always called
                    // once a context exists.
                    AppUtils.openUrl(context, fragment.appData.baseURL ?: "")
                }
            }
            8 -> {
                val viewHolder = target as ProductCellViewHolder
                val product = extra as Product
                // 8 is View.GONE. With the mark hidden the product is passed on; with it shown,
                // null is passed instead, so the same callback gets both select and deselect
                // signals.
                if (viewHolder.selectionMark.getVisibility() == 8) {
                    val onItemClick = viewHolder.onItemClick
                    if (onItemClick != null) {
                        onItemClick.invoke(product)
                    }
                } else {
                    // The callback is cast to a type that takes null, so it can be called with
                    // null in the deselect case.
                    @Suppress("UNCHECKED_CAST")
                    val onItemClick = viewHolder.onItemClick as ((Product?) -> Unit)?
                    if (onItemClick != null) {
                        onItemClick.invoke(null)
                    }
                }
            }
            9 -> {
                val binding = target as AddCouponBinding
                val fragment = extra as AddCouponSheetFragment
                // An empty coupon field leaves the sheet open and calls nothing. Any non-empty
                // text, even spaces only, is passed on.
                if (binding.etCoupon.getText().toString().length > 0) {
                    val onSuccess = fragment.onApplyCoupon
                    if (onSuccess != null) {
                        onSuccess.invoke(binding.etCoupon.getText().toString())
                    }
                    // The sheet closes after any non-empty entry, even when no onApplyCoupon
                    // callback is set.
                    fragment.dismiss()
                }
            }
            10 -> {
                // Branches 10, 11 and 12 follow one pattern: the holder's onItemClick gets the
                // bound category model, and nothing happens if the callback is null.
                val viewHolder = target as FamousBrandViewHolder
                val category = extra as CustomCategoriesModel.CategorySettings
                val onClick = viewHolder.onItemClick
                if (onClick != null) {
                    onClick.invoke(category)
                }
            }
            11 -> {
                val viewHolder = target as GridViewHolder
                val category = extra as CustomCategoriesModel.CategorySettings
                val onClick = viewHolder.onItemClick
                if (onClick != null) {
                    onClick.invoke(category)
                }
            }
            12 -> {
                val viewHolder = target as SideMenuViewHolder
                val category = extra as CustomCategoriesModel.CustomCategory
                val onHeaderClick = viewHolder.onItemClick
                if (onHeaderClick != null) {
                    onHeaderClick.invoke(category)
                }
            }
            13 -> {
                val category = target as CustomCategoriesModel.CustomCategory
                val viewHolder = extra as BannerViewHolder
                // Categories without settings are ignored, so the listener never receives null.
                if (category.settings != null) {
                    val onClick = viewHolder.listener
                    if (onClick != null) {
                        onClick.invoke(category.settings)
                    }
                }
            }
            14 -> {
                val category = target as CustomCategoriesModel.CustomCategory
                val viewHolder = extra as CollapsibleCategoryViewHolder
                val settings = category.settings
                // Only sections whose settings mark them collapsible respond. A null settings
                // object or a null collapsible flag counts as false.
                if (if (settings != null) settings.collapsible == true else false) {
                    // isOpened is kept on the category model, not on the holder, so the open state
                    // stays with the data when holders are reused.
                    if (category.isOpened) {
                        category.isOpened = false
                        viewHolder.binding.imageView.setImageResource(R.drawable.ic_arrow)
                        val items = ArrayList<CustomCategoriesModel.CategorySettings>()
                        // Closing submits an empty list, which hides every child row.
                        viewHolder.adapter.submitList(items)
                    } else {
                        category.isOpened = true
                        viewHolder.binding.imageView.setImageResource(R.drawable.ic_arrow_up)
                        // The non-null assertion holds because the outer check already found
                        // settings non-null.
                        val itemsList = category.settings!!.items
                        var items = itemsList
                        // A section with no items opens to an empty list rather than passing null
                        // to submitList.
                        if (itemsList == null) {
                            items = ArrayList()
                        }
                        viewHolder.adapter.submitList(items)
                    }
                }
            }
            15 -> {
                val category = target as CustomCategoriesModel.CustomCategory
                val viewHolder = extra as ItemViewHolder
                // Like branch 13, except that the settings are read into a local before the null
                // check.
                val settings = category.settings
                if (settings != null) {
                    val onClick = viewHolder.listener
                    if (onClick != null) {
                        onClick.invoke(settings)
                    }
                }
            }
            16 -> {
                // The extra here is the video's string, handed as-is to the start-playing
                // callback.
                val argVideoStartPlaying = (target as YoutubePreviewView).argVideoStartPlaying
                if (argVideoStartPlaying != null) {
                    argVideoStartPlaying.invoke(extra as String)
                }
            }
            17 -> {
                val binding = target as NotifyMeBinding
                val fragment = extra as NotifyMeSheetFragment
                // The email is checked only when the product's notify options ask for email. An
                // invalid email with that flag off is let through.
                if (!binding.emailView.isValidEmail() && ((fragment.availabilityNotifyLazy.value as Product.AvailabilityNotify).email == true)) {
                    val main = fragment.languageWords
                    fragment.showError(
                        AlertError(
                            ApplicationError(main.mobileApp.strings["incorrect_email"]),
                        ),
                    )
                } else {
                    val view2 = binding.phoneNumberView
                    // The phone is checked only when SMS notification is enabled, and only after
                    // the email check passes, so at most one error shows per click.
                    if (!view2.isValid() && ((fragment.availabilityNotifyLazy.value as Product.AvailabilityNotify).sms == true)) {
                        val main2 = fragment.languageWords
                        fragment.showError(
                            AlertError(
                                ApplicationError(main2.mobileApp.strings["incorrect_mobile"]),
                            ),
                        )
                    } else {
                        // The keyboard is hidden only if the phone view's inner binding and its
                        // edit text both exist.
                        val mobileBinding = view2.binding
                        if (mobileBinding != null) {
                            val phone = mobileBinding.etPhone
                            if (phone != null) {
                                AppUtils.hideKeyboard(phone)
                            }
                        }
                        val data = view2.data
                        val viewModel = fragment.viewModelLazy.value as NotifyMeSheetViewModel
                        // The product id and the variant id come from separate lazy values and are
                        // passed to notifyMe in that order, followed by the phone parts and the
                        // email.
                        val id = (fragment.productIdLazy.value as Number).toLong()
                        val countryCode = data.countryCode
                        val mobile = data.mobile
                        val email = binding.emailView.data.email
                        val productId = (fragment.variantIdLazy.value as Number).toLong()
                        // Both phone and email are sent whatever their flags are, including fields
                        // that failed validation but whose channel is turned off.
                        viewModel.notifyMe(id, productId, countryCode, mobile, email)
                    }
                }
            }
            18 -> {
                val viewHolder = target as ProductClickHolder
                val product = extra as Product
                val onClick = viewHolder.onItemClick
                if (onClick != null) {
                    onClick.invoke(product)
                }
            }
            19 -> {
                val viewHolder = target as InstallmentHolder
                val installment = extra as ProductDetails.ServicesBlocks.Installment
                val onClick = viewHolder.onInstallmentClick
                if (onClick != null) {
                    onClick.invoke(installment)
                }
            }
            20 -> {
                val viewHolder = target as DefaultDescriptionViewHolder
                val product = extra as ArrayList<*>
                val onClick = viewHolder.onAvailabilityClick
                if (onClick != null) {
                    onClick.invoke(product)
                }
            }
            21 -> {
                val viewHolder = target as NewDesignDescriptionViewHolder
                val product = extra as ArrayList<*>
                val onClick = viewHolder.onAvailabilityClick
                if (onClick != null) {
                    onClick.invoke(product)
                }
            }
            22 -> {
                val binding = target as ContactFormBinding
                val fragment = extra as QuickOrderSheetFragment
                // The first failing check picks the message: terms, then email, then phone, then
                // name. For example, an unticked terms box reports only the terms error, even if
                // every other field is empty.
                val errorMessage = if (!binding.termsCheckBox.isChecked()) {
                    fragment.getString(R.string.please_accept_terms_and_condition)
                } else if (!binding.emailView.isValidEmail() && (fragment.quickCheckoutLazy.value as AppSetting.QuickCheckout).data?.emailRequired == 1L) {
                    fragment.languageWords.mobileApp.strings["incorrect_email"]
                } else if (!binding.phoneView.isValid()) {
                    fragment.languageWords.mobileApp.strings["incorrect_mobile"]
                } else {
                    val text = binding.nameInput.getText()
                    // An empty or null name field gives the required-fields message. A null result
                    // from this chain means every check passed.
                    if (text == null || text.length == 0) fragment.languageWords.common.messages["required_fields"]
                    else null
                }
                if (errorMessage == null) {
                    // The fragment's current binding is read again, not the one passed in as
                    // target. If it is null, no order is placed and no error appears.
                    val contactBinding = (fragment.binding) as ContactFormBinding?
                    if (contactBinding != null) {
                        val viewModel = fragment.productDetailsViewModelLazy.value as ProductDetailsViewModel
                        val productId = (fragment.productIdLazy.value as Number).toLong()
                        // The name field's text is sent as the order's notes argument.
                        val notes = contactBinding.nameInput.getText().toString()
                        val email = contactBinding.emailView.data.email
                        val phone = contactBinding.phoneView
                        // The phone is sent as the ISO country code plus the full number, not as
                        // separate dial code and local number.
                        viewModel.quickOrder(
                            productId,
                            phone.countryIso,
                            phone.fullMobileNo,
                            email,
                            notes,
                        )
                    }
                } else {
                    fragment.showError(
                        AlertError(ApplicationError(errorMessage)),
                    )
                }
            }
            23 -> {
                val binding = target as ReviewBinding
                val fragment = extra as GiftingSystemSheetFragment
                // On the second step the gift is validated and sent
                if (binding.stepperMotionLayout.currentState == R.id.show_second_step) {
                    // The fragment's binding is re-read. A null binding skips both sending and
                    // error reporting, but the step transitions below still run.
                    val reviewBinding = fragment.binding as ReviewBinding?
                    if (reviewBinding != null) {
                        val giftDetails = reviewBinding.giftingForm
                        val str = giftDetails.etMessage.getText().toString()
                        val receiverInformation = reviewBinding.profileForm
                        val str2 = receiverInformation.nameView.getText().toString()
                        val str3 = receiverInformation.receiverNameView.getText().toString()
                        val view2 = receiverInformation.phoneView
                        val dateString = receiverInformation.deliveryDateView.date
                        val quantity = giftDetails.quantityView.quantity
                        // Checks run in the order message, sender name, receiver name, phone,
                        // date. Text fields fail when they are empty after trimming, so a message
                        // of only spaces is rejected.
                        val errorMessage = if (str.trim().length == 0) {
                            fragment.languageWords.blocks.buyAsGift["incorrect_gift_text"]
                        } else if (str2.trim().length == 0) {
                            fragment.languageWords.blocks.buyAsGift["incorrect_sender_name"]
                        } else if (str3.trim().length == 0) {
                            fragment.languageWords.blocks.buyAsGift["incorrect_receiver_name"]
                        } else if (!view2.isValid()) {
                            fragment.languageWords.mobileApp.strings["incorrect_mobile"]
                        } else if (receiverInformation.cbScheduleDelivery.isChecked() || dateString.trim().length != 0) {
                            var isValidDate = false
                            try {
                                val locale = Locale.ENGLISH
                                // Non-lenient parsing makes out-of-range fields fail instead of
                                // rolling over, so an hour of 13 in this 12-hour pattern is
                                // rejected. ENGLISH locale fixes the AM/PM markers the parser
                                // accepts.
                                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", locale)
                                format.isLenient = false
                                // The parsed value is thrown away; the parse only decides
                                // validity, and the original string is what gets sent.
                                format.parse(dateString)
                                isValidDate = true
                            } catch (ignore: ParseException) {
                            }
                            if (!isValidDate) {
                                fragment.languageWords.blocks.buyAsGift["incorrect_date"]
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        if (errorMessage == null) {
                            val viewModel = fragment.viewModelLazy.value as GiftingSystemViewModel
                            val id = fragment.productDetails.id
                            val countryCode = view2.countryIso
                            val fullMobileNo = view2.fullMobileNo
                            // The date string is sent in lower case, so a marker typed as PM goes
                            // out as pm.
                            val lowerCase = dateString.lowercase(Locale.ROOT)
                            // The arguments go in the order product id, message, sender name,
                            // receiver name, phone country code, full number, quantity, date, then
                            // the image URL chosen earlier on the fragment.
                            viewModel.sendGift(
                                id,
                                str,
                                str2,
                                str3,
                                countryCode,
                                fullMobileNo,
                                quantity,
                                lowerCase,
                                fragment.selectedImageUrl,
                            )
                        } else {
                            fragment.showError(
                                AlertError(ApplicationError(errorMessage)),
                            )
                        }
                    }
                }
                // These lines run on every click, not only after a send. The first click (not yet
                // on the second step) just moves the form forward without validating; later clicks
                // validate and send, then re-apply the same target states.
                AppUtils.transitionTo(binding.motionLayout, R.id.show_receiver_information)
                AppUtils.transitionTo(binding.stepperMotionLayout, R.id.show_second_step)
                // A missing send_gift word leaves the button label empty instead of null.
                binding.submitButton.text = fragment.languageWords.blocks.buyAsGift["send_gift"].orEmpty()
                binding.tvStep.setText("2/2")
            }
            24 -> {
                val viewHolder = target as ColorPickerViewHolder
                val option = extra as ProductOption
                // Only the option's id is passed, not the option object.
                val onClick = viewHolder.onOptionClick
                if (onClick != null) {
                    onClick.invoke(option.id)
                }
            }
            25 -> {
                // This local named type hides the class's type property inside this branch; it
                // holds the option being edited.
                val type = (target as ProductOption)
                val viewHolder = (extra as CheckboxOptionViewHolder)
                val bottomSheetFragment = SelectOptionBottomSheetFragment()
                // The callback wraps the clicked holder, so the sheet's selection goes back to
                // that row.
                bottomSheetFragment.onOptionSelected = OptionSelectedCallback(viewHolder)
                // The sheet starts with a fresh empty OptionValue and false as the last argument.
                bottomSheetFragment.setArguments(OptionBundleFactory.createArguments(type, ProductOption.OptionValue(), false))
                // The sheet is shown only when the holder's context leads to a MainActivity. Under
                // any other activity the click does nothing.
                val activity = AppUtils.findActivity(viewHolder.binding.root.getContext()) as? MainActivity
                if (activity != null) {
                    val it = activity.getSupportFragmentManager()
                    if (it != null) {
                        bottomSheetFragment.show(it, "SelectOptionBottomSheetFragment")
                    }
                }
            }
            26 -> {
                val viewHolder = target as MapViewHolder
                val option = extra as ProductOption
                // The option id is passed with false as the second argument.
                val onClick = viewHolder.timeCallback
                if (onClick != null) {
                    onClick.invoke(option.id, false)
                }
            }
            27 -> {
                val binding = target as SheetFragmentColorSelectionBinding
                val fragment = extra as SelectColorBottomSheetFragment
                // The field holds the hex digits without the hash, which is added here, so typing
                // ff8800 gives #ff8800.
                val colorValue = "#" + binding.etHexColor.getText()
                var isValid = false
                var parsed = true
                try {
                    // parseColor throws on text it cannot read, such as an empty field (just #) or
                    // non-hex characters. That failure only clears parsed.
                    Color.parseColor(colorValue)
                } catch (ignore: Exception) {
                    parsed = false
                }
                if (parsed) {
                    isValid = true
                }
                // onColorSelected runs only after a successful parse, and the string is parsed
                // again to get the int colour. An invalid entry gives no callback and no message.
                if (isValid) {
                    val onSuccess = fragment.onColorSelected
                    if (onSuccess != null) {
                        onSuccess.invoke(Color.parseColor(colorValue))
                    }
                }
            }
            28 -> {
                val binding = target as RatingDetailsBinding
                val fragment = extra as RatingDetailsFragment
                // Steps in order: store, shipping, products
                val step = binding.stepperView.currentStep.ordinal
                when (step) {
                    0 -> {
                        val feedbackBinding = binding.storeLayout
                        // Fewer than 4 characters shows the write-your-opinion hint (0 is
                        // View.VISIBLE) and sends nothing. At 4 or more the hint is hidden (8 is
                        // View.GONE) and the rating goes out.
                        if (feedbackBinding.etOpinion.length() < 4) {
                            feedbackBinding.tvWriteOpinion.setVisibility(0)
                        } else {
                            feedbackBinding.tvWriteOpinion.setVisibility(8)
                            val store = binding.ratingDetails?.store
                            val ratingBar = feedbackBinding.ratingBar
                            val notesInput = feedbackBinding.etOpinion
                            if (store != null) {
                                // The feedback is also saved on the bound rating details, so the
                                // entered values are kept on that model, if present.
                                store.feedback = OrderDetailsRating.Feedback(
                                    notesInput.getText().toString(),
                                    ratingBar.rating,
                                )
                            }
                            val viewModel = fragment.viewModel
                            val orderId = fragment.orderId
                            val comment = notesInput.getText().toString()
                            val overallRating = ratingBar.rating
                            viewModel.rateStore(orderId, comment, overallRating)
                        }
                    }
                    1 -> {
                        val feedbackBinding = binding.shippingLayout
                        // The shipping step uses the same 4-character rule as the store step, on
                        // its own layout.
                        if (feedbackBinding.etOpinion.length() < 4) {
                            feedbackBinding.tvWriteOpinion.setVisibility(0)
                        } else {
                            feedbackBinding.tvWriteOpinion.setVisibility(8)
                            val shipping = binding.ratingDetails?.shipping
                            val ratingBar = feedbackBinding.ratingBar
                            val notesInput = feedbackBinding.etOpinion
                            if (shipping != null) {
                                shipping.feedback = OrderDetailsRating.Feedback(
                                    notesInput.getText().toString(),
                                    ratingBar.rating,
                                )
                            }
                            val viewModel = fragment.viewModel
                            val orderId = fragment.orderId
                            val comment = notesInput.getText().toString()
                            val overallRating = ratingBar.rating
                            // company ends up 0 whenever the details, the shipping entity, its
                            // company or the id is null. Only a full chain, such as a company id
                            // of 42, sends that id.
                            var company = 0L
                            var companyId: Long? = null
                            val detailsBinding = binding.ratingDetails
                            val shippingEntity = detailsBinding?.shipping
                            val companyEntity = shippingEntity?.company
                            val id = companyEntity?.id
                            if (detailsBinding != null) {
                                var companyIdLong = 0L
                                if (shippingEntity != null && companyEntity != null && id != null) {
                                    companyIdLong = id
                                }
                                // companyId is non-null exactly when the rating details exist, and
                                // then it holds either the real id or 0.
                                companyId = companyIdLong
                            }
                            if (companyId != null) {
                                company = companyId
                            }
                            viewModel.rateShipping(orderId, comment, overallRating, company)
                        }
                    }
                    2 -> {
                        // The products step reads the adapter's items as JSON objects, not from
                        // the binding.
                        val data = fragment.ratingProductsAdapter.getJsonItems()
                        if (data != null) {
                            val iterator = data.iterator()
                            var item: JsonObject? = null
                            // First product whose comment is missing or shorter than 4 characters
                            while (iterator.hasNext()) {
                                // Each element must be a JsonObject with a comment entry. The loop
                                // stops at the first comment under 4 characters, where an empty
                                // string counts as too short.
                                val element = iterator.next() as JsonObject
                                val comment = element.get("comment").asString
                                if (if (comment.length == 0) true else (element.get("comment").asString.length < 4)) {
                                    item = element
                                    break
                                }
                            }
                            // A single short comment blocks the whole submission and shows a
                            // danger toast. Otherwise all items are sent in one rateProducts call.
                            if (item != null) {
                                ToastUtils.show(fragment.requireContext(), fragment.languageWords.mobileApp.strings["please_rate_products"], ToastStyle.DANGER)
                            } else {
                                val viewModel = fragment.viewModel
                                val orderId = fragment.orderId
                                viewModel.rateProducts(orderId, data)
                            }
                        } else {
                            // A null item list gives the same toast as a short comment, so nothing
                            // is ever sent without items.
                            ToastUtils.show(fragment.requireContext(), fragment.languageWords.mobileApp.strings["please_rate_products"], ToastStyle.DANGER)
                        }
                    }
                }
            }
            else -> {
                // Rating product items have no click action
            }
        }
    }
}
