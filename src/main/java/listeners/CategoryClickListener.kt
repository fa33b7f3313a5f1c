package listeners

/**
 * A home section's tap that opens a category: the category id, the section's type and its title
 * (home.sections.SectionClickAction, CategoryClickAction).
 */
typealias CategoryClickListener = (String?, String?, String?) -> Unit
