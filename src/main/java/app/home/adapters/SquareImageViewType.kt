/*
 * Names the two cell shapes that SquareImagesAdapter chooses between when it builds a cell.
 */
package app.home.adapters

/** The cell kinds of [SquareImagesAdapter]: a square image, or a round one (the circle design). */
enum class SquareImageViewType {
    SQUARE,
    CIRCLE,
}
