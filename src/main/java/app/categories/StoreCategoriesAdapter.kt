/*
 * Shows store categories as rows that can each hold a nested list of subcategories built with
 * another instance of this adapter. Binding colors the label, shows an arrow and a child list when
 * the category has subcategories, and passes clicks to CategoryClickListener with the expanded
 * flag and nesting level. Callers fill items and notify the adapter themselves.
 */
package app.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CategoryBinding

import com.badrsystems.lahmetak.R
import com.elmerio.models.StoreCategory

import helpers.bindClick

import ui.color

import recyclerview.CategoryViewHolder

import app.categories.CategoryClickListener

class StoreCategoriesAdapter(val nested: Boolean) : RecyclerView.Adapter<CategoryViewHolder>() {

    val items = ArrayList<StoreCategory>()
    var onCategoryClick: ((StoreCategory) -> Unit)? = null
    var onSubcategoryClick: ((StoreCategory) -> Unit)? = null
    /**
     * Read once per bind and copied into child adapters and click listeners, so a change affects a
     * row only when that row is bound again.
     */
    var expanded: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            CategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val item = items[position]

        holder.onCategoryClick = onCategoryClick
        holder.onSubcategoryClick = onSubcategoryClick

        val expanded: Boolean = expanded

        with(holder.binding) {

            label.apply {

                text = item.name

                // The entry with id "offers" is drawn in red; every other label uses the default
                // text color.
                if (item.id == "offers") {
                    setTextColor(color(R.color.red, this))
                } else {
                    setTextColor(color(R.color.default_text_color, this))
                }

            }

            ivArrow.apply {

                val hasChildes = !item.items.isNullOrEmpty()

                if (!hasChildes) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    // First child entry shows all products of the parent category
                    if (item.items?.firstOrNull()?.id != item.id)
                        // The inserted entry reuses the parent's id, so the check keeps a rebind
                        // from adding a second one; this changes the item's own subcategory list.
                        item.items?.add(0, StoreCategory(item.id, item.numId, holder.words.blocks.home["display_all"]))
                    // A new child adapter is built on every bind, with stable ids and the parent's
                    // callbacks and expanded flag.
                    val subcategoriesAdapter = StoreCategoriesAdapter(true).apply {
                        setHasStableIds(true)
                        this.expanded = expanded
                        // Inside apply, items refers to the child adapter's list, which is
                        // replaced with the parent's subcategories.
                        item.items?.let { list ->
                            items.clear()
                            items.addAll(list)
                            notifyDataSetChanged()
                        }
                        onCategoryClick = holder.onCategoryClick
                        onSubcategoryClick = holder.onSubcategoryClick
                    }


                    subcategories.apply {
                        setItemViewCacheSize(30)
                        adapter = subcategoriesAdapter
                    }
                }

            }

            root.bindClick(
                CategoryClickListener(
                    item,
                    holder,
                    expanded,
                    nested
                )
            )


        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the hash of the string id; a null id gives 0.
        return items[position].id?.hashCode()?.toLong() ?: 0
    }
}
