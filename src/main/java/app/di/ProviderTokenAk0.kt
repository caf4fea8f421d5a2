package app.di

import gh.o_2
import kotlinx.coroutines.CoroutineScope

/**
 * Records CoroutineScope as the superclass type argument.
 */
class ProviderTokenAk0 : o_2<CoroutineScope>()
