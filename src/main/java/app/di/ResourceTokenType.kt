package app.di

import kotlinx.coroutines.CoroutineScope
import gh.o_2

/**
 * EventBusFactory reads with this key the CoroutineScope value it passes as scope.
 */
class ResourceTokenType : o_2<CoroutineScope>()
