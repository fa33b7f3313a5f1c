/*
 * Hosts a horizontal image strip. The holder creates its own adapter and attaches it to the list
 * once in init, with 3dp spacing around items.
 */
package product.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageListBinding
import data.storage.LanguageWordsPrefs
import utils.LayoutUtils
import decorations.SpacingItemDecoration
import adapters.PaymentMethodAdapter

class ProductImagesViewHolder(
    val binding: ImageListBinding,
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
    binding.root
) {
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    val imageAdapter = PaymentMethodAdapter(1)

    init {


        // Stable ids must be enabled before the adapter is attached to the RecyclerView, because
        // RecyclerView rejects the change once observers are registered.
        imageAdapter.setHasStableIds(true)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    horizontalSpacing = LayoutUtils.dpToPx(3f),
                    verticalSpacing = LayoutUtils.dpToPx(3f),
                )
            )
            adapter = imageAdapter
        }
    }
}
