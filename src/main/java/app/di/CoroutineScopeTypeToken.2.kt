package app.di

import gh.o_2
import kotlinx.coroutines.CoroutineScope

/**
 * Fixes the imported CoroutineScope as the superclass type argument; no body.
 */
class CoroutineScopeTypeToken : o_2<CoroutineScope>()
