package events

/**
 * The category cell's view binding (name, arrow and sub-category list), which StoreCategoriesAdapter
 * inflates; it is the binding app.databinding.CategoryItemBinding.
 */
typealias CategoryBinding = app.databinding.CategoryItemBinding
