package app.di

/**
 * The receiver of a transfer's progress readings that ProgressRunnable posts: [progressCallback]
 * gets the whole percentage done.
 */
class ProgressHost(@JvmField val progressCallback: (Int) -> Unit)
