package scanner

/** Receives the text of the first non-blank code found by the barcode scanner. */
class ActionHolder(val onResult: (String) -> Unit)
