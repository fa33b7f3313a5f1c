package webcontent

/** The kinds of store text shown in a web view, each with the CSS it is shown with. */
enum class WebContentType(val style: String) {
    /** The store's thank-you message at the end of an order rating. */
    Rating("body { text-align: center; }"),
}
