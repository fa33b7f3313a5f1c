/*
 * Shows the intro screen as a horizontally snapping list of the intro images from the injected
 * AppData, with a page indicator that a scroll listener keeps in step. The skip and end buttons
 * both run the same companion routine. That routine saves an intro-seen flag in the default shared
 * preferences and then navigates according to the theme type. It reads the fragment's injected
 * fields, so it only works after injection.
 */
package com.elmerio.features.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import data.storage.IntroPrefs
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import utils.onClick
import app.databinding.FragmentIntroBinding
import javax.inject.Inject
import adapters.PaymentMethodAdapter

@AndroidEntryPoint
class IntroFragment :
    Hilt_IntroFragment<FragmentIntroBinding, EmptyViewModel>() {

    override val viewModel: EmptyViewModel by viewModels()

    @Inject lateinit var appData : AppData
    @Inject lateinit var languageWords : LanguageWords
    @Inject lateinit var introShared: IntroPrefs

    private val adapter: PaymentMethodAdapter = PaymentMethodAdapter(3)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIntroBinding {
        return FragmentIntroBinding.inflate(inflater, container, false).apply {
            languageWords = this@IntroFragment.languageWords
        }
    }

    override fun onFirstViewCreated() {
        binding?.apply {
            root.context
            val layoutManager = PreCachingLayoutManager()
            layoutManager.setOrientation(0)
            // A null image list becomes an empty one, so the pager and indicator start with zero
            // pages instead of failing.
            adapter.setItems(ArrayList(appData.introImages ?: arrayListOf()))

            introPager.apply {
                this.layoutManager = layoutManager
                PagerSnapHelper().attachToRecyclerView(this)
                // The page count is read from the adapter's items, so setItems above must run
                // first; three images give a three-page indicator.
                pagerIndicator.updateIndicator(this, this@IntroFragment.adapter.items.size, false)
                addOnScrollListener(IntroPageScrollListener(this@IntroFragment))
                adapter = this@IntroFragment.adapter
            }
            btnSkip.onClick {
                markIntroSeenAndNavigate(this@IntroFragment)
            }
            btnEnd.onClick {
                markIntroSeenAndNavigate(this@IntroFragment)
            }
        }
    }

    companion object {
        fun markIntroSeenAndNavigate(fragment: IntroFragment) {
            val context = fragment.introShared.context
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean("is_open_intro_images", true)
                .apply()
            // A Menu theme opens the restaurant host; any other value, null included, opens the
            // ralbeZa screen.
            if (fragment.appData.themeType == AppData.ThemeType.Menu)
                fragment.navigateTo(R.id.action_introFragment_to_hostRestaurantFragment)
            else
                fragment.navigateTo(R.id.action_introFragment_to_ralbeZaFragment)
        }
    }
}
