package app.di

import gh.o_2
import kotlinx.coroutines.CoroutineScope

/**
 * Empty subclass whose only content is its CoroutineScope type argument.
 */
class CoroutineTypeKey : o_2<CoroutineScope>()
