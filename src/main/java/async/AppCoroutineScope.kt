package async

/** The application's coroutine scope, bound by AppModule.CoroutineScopeBindings. */
typealias AppCoroutineScope = kotlinx.coroutines.CoroutineScope
