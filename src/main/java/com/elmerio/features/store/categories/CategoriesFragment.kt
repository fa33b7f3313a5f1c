/*
 * Hosts the categories screen. On first view creation it picks one of two child screens by
 * appData.categoriesDesign and adds it to categories_container, and the child then does its own
 * loading. Each start shows the page's ads and sets the toolbar title from the Category entry of
 * the tab bar. Each stop clears that title, and each resume logs a screen view.
 */
package com.elmerio.features.store.categories

import actions.SetTitleAction
import app.setup.analytics.Analytics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentCategoriesBinding
import navigation.ClearToolbarTitle
import javax.inject.Inject

@AndroidEntryPoint
class CategoriesFragment :
    Hilt_CategoriesFragment<FragmentCategoriesBinding, CategoriesViewModel>() {

    override val viewModel by viewModels<CategoriesViewModel>()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    override fun onFirstViewCreated() {
        // After recreation the fragment manager restores the child by itself, so a child already
        // in the container is not added a second time.
        if (childFragmentManager.findFragmentById(R.id.categories_container) == null) {
            // Any categoriesDesign other than Default gets the custom screen.
            val addedFragment: BaseFragment<*, *> = if (appData.categoriesDesign == AppData.CategoriesType.Default) {
                DefaultCategoriesFragment()
            } else {
                CustomDesignCategoriesFragment()
            }

            childFragmentManager.beginTransaction().apply {
                add(R.id.categories_container, addedFragment)
                commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreenView("CategoriesFragment", "\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a")
    }

    override fun onStart() {
        super.onStart()
        showAdsForPage("category")
        // An empty tab bar falls back to the default tabs of the language words
        val title = appData.tabBar?.tabs?.let {
            if (it.isEmpty()) languageWords.mobileApp.tabs else it
        }?.firstOrNull {
            it.type == ScreenType.Category
        }?.text
        // With no tab bar or no Category tab the title is an empty string. An empty tab list takes
        // its Category text from languageWords instead.
        sendAction(SetTitleAction(title ?: ""), false)
    }

    override fun onStop() {
        super.onStop()
        sendAction(ClearToolbarTitle, false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentCategoriesBinding {
        return FragmentCategoriesBinding.inflate(inflater, viewGroup, false)
    }
}
