package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher a repository runs its calls on; the app hands in its IO dispatcher. */
typealias IoDispatcher = CoroutineDispatcher
