package data.storage

/** The payment methods store under the name the main activity's view model and its factory use. */
typealias ContextCache = PaymentMethodsPrefs
