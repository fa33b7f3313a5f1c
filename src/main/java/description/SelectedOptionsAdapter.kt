/*
 * List adapter that shows each chosen option as a plain text row built from the option's name and
 * value name.
 */
package description

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.SelectedOption

/**
 * The options chosen for a product, one "name: value" row each, shown in the description section
 * when options are edited in a separate window.
 */
class SelectedOptionsAdapter : RecyclerView.Adapter<SelectedOptionsAdapter.SelectedOptionHolder>() {

    var isEditMode = false
    /**
     * Callers fill this list directly, so they must notify the adapter after changing it.
     */
    val items = ArrayList<SelectedOption>()

    class SelectedOptionHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedOptionHolder =
        SelectedOptionHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: SelectedOptionHolder, position: Int) {
        val option = items[position]
        // A null name or value shows as the word null, for example "Size: null".
        holder.view.text = "${option.name}: ${option.valueName}"
    }
}
