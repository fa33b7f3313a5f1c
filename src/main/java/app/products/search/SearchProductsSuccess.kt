package app.products.search

/** [GetSearchProductSuccess] under the name the menu search screen and its view model use. */
typealias SearchProductsSuccess = GetSearchProductSuccess
