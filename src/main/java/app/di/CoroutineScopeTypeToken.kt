package app.di

import gh.o_2
import kotlinx.coroutines.CoroutineScope

/**
 * The CoroutineScope type argument is fixed in this subclass declaration.
 */
class CoroutineScopeTypeToken : o_2<CoroutineScope>()
