package reporting

/** Wraps an error sent to Sentry, so reports made by ErrorMapper are grouped together. */
class ExceptionWrapper(cause: Throwable) : Exception(cause.message, cause)
