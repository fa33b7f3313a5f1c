/*
 * Tells which end of a text line an icon or ellipsis takes.
 */
package app.di

/**
 * Where an icon or an ellipsis sits on a line of text: at its start or at its end.
 */
enum class IconPosition {
    START,
    END,
}
