/*
 * Lists the customer's order ratings and opens a rating's details when one is tapped. setupViews
 * asks RatingViewModel to load the ratings and wires up the list. The resulting RatingsLoaded
 * action is bound into the adapter by handleAction, which also toggles the empty message.
 * Pull-to-refresh repeats the load, and ButtonAction actions drive the refresh spinner.
 */
package com.elmerio.features.store.rating

import app.network.ButtonAction
import app.network.FragmentAction
import actions.HeaderState
import adapters.IOrderRatingSelected
import app.adapters.OrderRatingView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.RatingList
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentRatingBinding
import decorations.SpacingItemDecoration
import javax.inject.Inject
import ratings.RatingsLoaded
import utils.LayoutUtils

@AndroidEntryPoint
class RatingFragment: Hilt_RatingFragment<FragmentRatingBinding, RatingViewModel>() {


    override val viewModel: RatingViewModel by viewModels()

    /**
     * Hands the words to the layout's lang variable, so the binding's own expressions can read
     * their texts.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRatingBinding =
        FragmentRatingBinding.inflate(inflater, container, false)
            .apply { lang = languageWords }

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so the header title is set again whenever the user returns to
        // this screen.
        sendAction(
            HeaderState(
                title = languageWords.common.titles["rating"]
            ),
            false
        )

    }



    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is rebuilt.
     */
    val adapter = OrderRatingView(0)

    override fun setupViews() {

        // Loads on every setupViews call, so a rebuilt view fetches fresh ratings.
        viewModel.loadRatings()

        binding?.apply {

            srlItems.setOnRefreshListener { handleSwipRefresh() }

            fragRatingList.adapter = adapter

            val smallSpacing = LayoutUtils.dpToPx(8f)
            val largeSpacing = LayoutUtils.dpToPx(16f)

            // The larger 16dp value goes to the first two spacing arguments and the smaller 8dp
            // value to the last two.
            fragRatingList.addItemDecoration(
                SpacingItemDecoration(
                    largeSpacing, largeSpacing, smallSpacing, smallSpacing
                )
            )

        }

    }

    override fun handleAction(action: FragmentAction) {

        when (action) {

            is ButtonAction -> binding?.apply { if (srlItems != null) srlItems.isRefreshing = action.isLoading }

            is RatingsLoaded -> {

                adapter.bind(action.response, languageWords)

                // An empty result shows the no-data text, and any non-empty result hides it again.
                binding?.tvNoData?.isVisible = action.response.isEmpty()

            }

        }

    }


    override fun setupListeners() {
        super.setupListeners()

        adapter.listener = object : IOrderRatingSelected {

            override fun onRatingSelected(rating: RatingList) {
                langNavigate(rating, R.id.nav_host_store, languageWords)
            }

        }


    }


    /** Pull-to-refresh loads the ratings again. */
    private fun handleSwipRefresh() {
        viewModel.loadRatings()
    }

    /** Opens the rating details of [rating]'s order on the [navHostId] host. */
    private fun langNavigate(rating: RatingList, navHostId: Int, languageWords: LanguageWords) {
        // A rating with a null id navigates with orderId 0 rather than failing; the details screen
        // receives the id under the "orderId" key.
        Navigation.findNavController(requireActivity(), navHostId)
            .navigate(R.id.action_global_ratingDetailsFragment, bundleOf("orderId" to (rating.id ?: 0L)))
    }

    companion object {

        const val defaultValue = 0
    }


}
