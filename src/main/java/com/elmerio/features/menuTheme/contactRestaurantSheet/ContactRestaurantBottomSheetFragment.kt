/*
 * A bottom sheet that lists a restaurant's contact links. When the view is first created, it sets
 * the adapter's click callback, asks the view model to load the store data and sets up the list.
 * The loaded data comes back through handleAction as a StoreAboutSuccess action. Only the first
 * section of type ContactLinks is shown, and tapping an entry opens its url outside the app
 * through AppUtils.
 */
package com.elmerio.features.menuTheme.contactRestaurantSheet

import app.network.FragmentAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import bindings.BottomSheetFragmentContactRestaurantBinding
import com.badrsystems.lahmetak.R
import com.elmerio.models.StoreAbout
import app.menutheme.contactsheet.StoreAboutAdapter
import app.menutheme.contactsheet.StoreAboutSuccess
import app.di.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactRestaurantBottomSheetFragment : Hilt_ContactRestaurantBottomSheetFragment<BottomSheetFragmentContactRestaurantBinding, ContactUsRestaurantViewModel>() {

    override val viewModel: ContactUsRestaurantViewModel by viewModels()
    val adapter = StoreAboutAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetFragmentContactRestaurantBinding {
        return BottomSheetFragmentContactRestaurantBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {

        adapter.clickListener = { item -> onContactClicked(item) }
        viewModel.loadStore()

        // The binding is nullable, so the list setup is skipped when there is no view.
        binding?.rvContacts?.apply {
            // The divider is only added when its drawable resolves
            ContextCompat.getDrawable(
                context,
                R.drawable.line_divider_settings
            )?.let { divider ->
                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(divider)
                    }
                )
            }
            // The label is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ContactRestaurantBottomSheetFragment.adapter
        }
    }

    override fun handleAction(action: FragmentAction) {
        // The base class handles the action first, and this fragment then reacts to its own action
        // types.
        super.handleAction(action)
        when (action) {
            is StoreAboutSuccess -> {
                // A null list ends the handling, and the adapter keeps whatever it showed before.
                val storeAboutList = action.storeAboutList ?: return
                // Only the first matching section is used, so any later ContactLinks sections are
                // ignored. If there is no match, the adapter is left unchanged.
                val contactSection = storeAboutList.firstOrNull { it.type == StoreAbout.ContactType.ContactLinks }
                contactSection?.let {

                    adapter.submitList(it.items)

                }
            }
            else -> {}
        }
    }

    /**
     * Opens the tapped contact's link (phone, WhatsApp, mail or web address) outside the app.
     */
    private fun onContactClicked(item: StoreAbout?) {
        // Entries without a url do nothing. A click that arrives while the fragment has no context
        // is also dropped.
        val url = item?.url ?: return
        context?.let { AppUtils.openUrl(it, url) }
    }

}
