package app.coroutines

/** The repositories' IO dispatcher under the name some of them import. */
typealias IoDispatcher = app.dispatchers.IoDispatcher
