/*
 * The blog cells read this enum to choose their width and layout; it holds nothing beyond its
 * three constants.
 */
package app.home.cells

/**
 * How a blog cell is laid out: [MultipleImagesGridCells] fills a grid column, [SingleImageRowsCells]
 * takes 80% of the screen width in a horizontal row with three summary lines, [FIXED] fills the
 * width (the plain blog list).
 */
enum class BlogCellMode {
    MultipleImagesGridCells,
    SingleImageRowsCells,
    FIXED,
}
