package app.ralbeZa

/**
 * The host store's request results under the name the search and the startup task use: the same
 * callback as [RalbeZaCallback2] (kind 1 bank offers, 3 categories, 4 search results, 5 scopes).
 */
typealias ViewModelResultHandler = RalbeZaCallback2
