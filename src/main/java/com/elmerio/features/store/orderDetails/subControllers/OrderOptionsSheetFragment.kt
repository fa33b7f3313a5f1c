/*
 * Bottom sheet that lists order actions passed in as a fragment argument. On first view creation
 * it wires the click listener, copies the argument list into the adapter, and attaches the adapter
 * to the RecyclerView with a divider. A tap hands the item, cast to OrderActionItem, to
 * onOptionSelected.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OrderOptionsBinding
import app.databinding.SheetFragmentOrderOptionsBinding
import javax.inject.Inject
import app.lambdas.ArgumentProvider
import app.listadapters.HomeSectionAdapter
import androidx.viewbinding.ViewBinding
import order.OrderActionItem

@AndroidEntryPoint
class OrderOptionsSheetFragment :
    Hilt_OrderOptionsSheetFragment<OrderOptionsBinding, EmptyViewModel>()
{
    /**
     * Stable ids are set at construction, before the adapter is attached, because RecyclerView
     * rejects that change once observers are registered.
     */
    private val optionsAdapter = HomeSectionAdapter(5).apply { setHasStableIds(true) }
    /**
     * Must be set before onFirstViewCreated runs. If it is set later, the adapter never gets a
     * click handler.
     */
    var onOptionSelected: ((OrderActionItem) -> Unit)? = null
    @Inject lateinit var languageWords: LanguageWords
    private val viewModel by viewModels<EmptyViewModel>()
    private val options: ArrayList<*>? by lazy(ArgumentProvider(this, 26))
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        DataBindingUtil.inflate<OrderOptionsBinding>(inflater, R.layout.sheet_fragment_order_options, container, false).apply {
            (this as SheetFragmentOrderOptionsBinding).languageWords = this@OrderOptionsSheetFragment.languageWords
        }
    override fun getViewModel(): BaseViewModel = viewModel
    override fun onFirstViewCreated() {
        onOptionSelected?.let { listener -> optionsAdapter.onItemClick = { listener(it as OrderActionItem) } }
        // A missing argument leaves the list empty. Otherwise the adapter's items are replaced
        // wholesale and the whole list is redrawn.
        options?.let { optionsList ->
            val list = optionsList.toList()
            optionsAdapter.items.apply {
                clear()
                addAll(list)
            }
            optionsAdapter.notifyDataSetChanged()
        }
        binding?.apply {
                optionsList?.apply {
                    addItemDecoration(
                        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                            setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider_settings)!!)
                        }
                    )
                    adapter = optionsAdapter
                }
            }
    }
}
