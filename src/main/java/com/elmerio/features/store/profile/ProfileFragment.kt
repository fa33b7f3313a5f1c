/*
 * Profile screen that fills a form from the user that ProfileViewModel loads, edits photo, birth
 * date and gender in place, and sends email and phone edits to a separate update screen. The first
 * view creation asks the view model for the user and wires every click. Results come back through
 * handleAction, where both a load and an update end in handleUserLoaded refilling the form. The
 * picked image path and selected gender are kept in fields of this fragment. Account deletion goes
 * through a confirmation sheet, and a resulting Logout is passed on through sendMainAction.
 */
package com.elmerio.features.store.profile

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.profile.subControllers.SelectGenderSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.User
import dagger.hilt.android.AndroidEntryPoint
import app.network.ButtonAction
import app.network.FragmentAction
import actions.SetTitleAction
import app.setup.analytics.Analytics
import app.databinding.FragmentProfileBinding
import app.widgets.ClickDispatcher
import com.elmerio.features.mainActivity.actions.Logout
import drawables.createGradientDrawable
import extensions.cornerRadii
import extensions.dp2px
import extensions.dp2pxInt
import extensions.getColor
import extensions.loadImageUrl
import extensions.primary
import profile.GenderSelectionHandler
import profile.UserLoaded
import profile.UserUpdated
import utils.getDateFormat
import utils.getIcon
import utils.imagePickerIntent
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding, ProfileViewModel>(),
    View.OnClickListener,
    DatePickerDialog.OnDateSetListener {

    @Inject lateinit var languageWords: LanguageWords
    /**
     * Null until an image is picked; ProfileViewModel.updateUser reads it only when imageFile is
     * null, and sends no avatar when both are null.
     */
    var imagePath: String? = null
    var imageFile: File? = null
    /**
     * Male until a user loads; handleUserLoaded overwrites it, and its current value decides which
     * box the gender sheet shows as checked.
     */
    var gender = User.GenderType.Male

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let {
                // Only the content URI string is kept; btnSave sends it with the profile, so
                // saving without a pick sends no image.
                imagePath = it.toString()
                binding?.ivUserImage?.loadImageUrl(it.toString())
            }
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding
        = FragmentProfileBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override val viewModel: ProfileViewModel by viewModels()

    override fun onFirstViewCreated() {
        // false on the first load and true from pull-to-refresh; the view model requests nothing
        // while logged out.
        viewModel.loadUser(false)

        binding?.apply {
            btnSave.onClick = { ClickDispatcher(this@ProfileFragment, 4).invoke(it) }
            siRefresher.setOnRefreshListener { viewModel.loadUser(true) }
            ivUserImage.setOnClickListener(this@ProfileFragment)

            val locale = Locale.getDefault().language
            val radius = 6F.dp2px()
            // One drawable with 6 dp on every corner becomes the background of all six fields
            // below.
            val bg = createGradientDrawable(color = R.color.lighter_border.getColor(root))
            bg.setCornerRadii(cornerRadii(radius, radius, radius, radius))

            listOf(etFirstName, etLastName, clInfo, etBirthDate, tvGender, clNumber)
                .forEach { it.background = bg }
            listOf(etEmail, clInfo, etBirthDate, tvGender, clNumber)
                .forEach { it.setOnClickListener(this@ProfileFragment) }

            // The glyph depends only on whether the device language is Arabic; the phone row uses
            // the same pair.
            emailIcon.text = if (locale == "ar") 60005.getIcon() else 60008.getIcon()
            etPhone.setOnClickListener(this@ProfileFragment)
            phoneIcon.text = if (locale == "ar") 60005.getIcon() else 60008.getIcon()

            val strokeColor = ContextCompat.getColor(ivEditImage.context, R.color.lighter_border)
            ivEditImage.background = createGradientDrawable(1F.dp2pxInt(), strokeColor, 12.5F.dp2px(), primary)
            ivEditImage.text = 60304.getIcon()
            ivEditImage.setOnClickListener(this@ProfileFragment)
            // The sheet runs its hook before it dismisses itself, so deletion starts even though
            // the sheet closes right after.
            btnDeleteAccount.setOnClickListener {
                DeleteAccountSheetFragment()
                    .apply { onConfirm = { viewModel.deleteAccount() } }
                    .show(childFragmentManager, DeleteAccountSheetFragment::class.java.simpleName)
            }

        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is UserLoaded -> handleUserLoaded(action.user)

            is UserUpdated -> {
                Analytics.logEvent("profile_update")
                // Re-dispatching as UserLoaded refills the form from the copy the server returned,
                // so the screen shows what was stored rather than what was typed.
                handleAction(UserLoaded(action.user))
            }
            is ButtonAction -> binding?.siRefresher?.isRefreshing = action.isLoading
            is Logout -> sendMainAction(action)
            else -> Unit
        }
    }

    /**
     * Null fields leave the text already on screen untouched, so a partial user never blanks a
     * field. For example, a user whose email is null keeps whatever etEmail showed before. A null
     * gender becomes Male.
     */
    private fun handleUserLoaded(user: User) {
        binding?.apply {
            user.avatar?.let { ivUserImage.loadImageUrl(it) }
            user.firstName?.let { etFirstName.text = it }
            user.lastName?.let { etLastName.text = it }
            user.email?.let { etEmail.text = it }
            // The stored number is shown exactly as saved, keeping leading zeros and any
            // separators.
            user.phone?.number?.let { etPhone.text = it }
            user.birthday?.let { etBirthDate.text = it }
            gender = user.gender ?: User.GenderType.Male
            // The label comes from the profile words map under the key "male" or "female".
            tvGender.text = if (gender == User.GenderType.Male) languageWords.pages.profile["male"] else languageWords.pages.profile["female"]
        }
    }

    override fun onClick(v: View) {
        binding?.apply {
            when (v) {
                // clInfo and etEmail open the shared update screen in email mode; isEmail picks the
                // mode.
                clInfo, etEmail -> Bundle().apply {
                    putString("arg_title", "${languageWords.common.elements["edit"]} ${languageWords.common.elements["email"]}")
                    putBoolean("isEmail", true)
                }.run { navigateTo(R.id.action_profileFragment_to_updateUserInfoFragment, this) }
                // Same destination as the email case, with isEmail false selecting phone mode.
                clNumber, etPhone -> Bundle().apply {
                    putString("arg_title", "${languageWords.common.elements["edit"]} ${languageWords.common.elements["mobile"]}")
                    putBoolean("isEmail", false)
                }.run { navigateTo(R.id.action_profileFragment_to_updateUserInfoFragment, this) }

                // The result arrives in pickImageLauncher, which stores the URI and previews it.
                ivEditImage, ivUserImage -> imagePickerIntent().apply {
                    pickImageLauncher.launch(this)
                }
                // The dialog opens on today's date, and a maxDate of now blocks any future birth
                // date.
                etBirthDate -> Calendar.getInstance().run {

                    val dial = DatePickerDialog(
                        etBirthDate.context,
                        R.style.DialogTheme, this@ProfileFragment,
                        get(Calendar.YEAR),
                        get(Calendar.MONTH),
                        get(Calendar.DAY_OF_MONTH)
                    ).apply {
                        datePicker.maxDate = timeInMillis
                    }
                    dial.show()
                }
                tvGender -> {
                    // Inside binding.apply, this is the binding and not the fragment; the handler
                    // receives the gender the sheet reports.
                    SelectGenderSheetFragment(gender, GenderSelectionHandler(this@ProfileFragment, this))
                        .show(childFragmentManager, "SelectGenderBottomSheetFragment")
                }
            }
        }
    }

    /**
     * month is zero-based as Android's picker gives it, with January as 0, and is passed to
     * getDateFormat unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        binding?.etBirthDate?.text = getDateFormat(year, month, day)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on the first view creation, so the title is set again each
        // time the screen becomes visible.
        sendAction(SetTitleAction(languageWords.common.titles["profile"]), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arabic gets a right-to-left layout, and every other language gets left-to-right.
        binding?.root?.layoutDirection = if (Locale.getDefault().language == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
