package storage

/** How product lists are laid out: [Vertical] is the grid (tab 0), [Horizontal] the one-column list. */
enum class ListType {
    /**
     * Gson matches saved values by constant name, so renaming a constant changes what earlier
     * saved values read as.
     */
    Vertical,
    Horizontal,
}
