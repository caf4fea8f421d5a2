package app.di

import gh.o_2
import kotlinx.coroutines.CoroutineScope

/**
 * Captures CoroutineScope, the type PairDependencyFactory resolves for its first argument.
 */
class CoroutineScopeTypeReference : o_2<CoroutineScope>()
