package app.di

import gh.o_2
import kotlinx.coroutines.CoroutineScope

/**
 * Token for resolving: CoroutineScope.
 */
class CoroutineScopeToken : o_2<CoroutineScope>()
