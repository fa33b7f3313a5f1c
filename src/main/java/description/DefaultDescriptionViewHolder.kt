/*
 * View holder for the default-design product description section. It owns the adapters of its
 * lists and a word table read once at creation, and it holds nullable callbacks that the owning
 * adapter assigns before binding. Click helpers such as DescriptionClickAction and
 * TotalCostCallback call back into these fields, so a callback left null makes the matching tap do
 * nothing.
 */
package description

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionProductDescriptionDefaultDesignBinding
import com.elmerio.models.ProductOption.OptionValue
import data.storage.LanguageWordsPrefs
import kotlin.jvm.internal.Lambda
import ok.InstallmentsAdapter
import u0.IndexedCallback

/**
 * Description section of the default product-details design. ProductDetailsAdapter sets the
 * callbacks and fills the binding; the holder keeps the adapters of its lists.
 */
class DefaultDescriptionViewHolder(val binding: SectionProductDescriptionDefaultDesignBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once when the holder is created; words stored later reach only holders created
     * afterwards.
     */
    val languageWords = LanguageWordsPrefs(binding.root.context).getLanguageWords()
    /**
     * One adapter per list, created with the holder and kept for its whole life, so rebinding
     * replaces their contents rather than the adapters.
     */
    val selectedOptionsAdapter = SelectedOptionsAdapter()
    val installmentsAdapter = InstallmentsAdapter()
    val tagsAdapter = TagsAdapter()

    var onDescriptionClick: (() -> Unit)? = null
    var onTableSizeClick: (() -> Unit)? = null
    var onProductSelected: ((Any?) -> Unit)? = null
    var onUploadImageClick: ((Long) -> Unit)? = null
    var onOptionChanged: ((Any?) -> Unit)? = null
    var onSetLocationClick: ((Long, Boolean) -> Unit)? = null
    var onUploadFileClick: ((Long, ArrayList<OptionValue>) -> Unit)? = null
    var onDescriptionItemClick: ((Any?) -> Unit)? = null
    var onSelectColorClick: ((Long) -> Unit)? = null
    var onDescriptionSectionAction: ((Any?) -> Unit)? = null
    /** Told of a tap on "select branch", with the product's availability list. */
    var onAvailabilityClick: ((ArrayList<*>) -> Unit)? = null
    var sizeTableRef: IndexedCallback? = null

    /** Kept for the adapter, which reads them on each bind. */
    var descriptionRef: Lambda<*>? = null
    var optionsRef: Lambda<*>? = null
    var installmentsRef: Lambda<*>? = null
    var tagsRef: Lambda<*>? = null
    var commentsRef: Lambda<*>? = null
    var offersRef: Lambda<*>? = null
    var quickOrderRef: Lambda<*>? = null
}
