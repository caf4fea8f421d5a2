package app.di

import gh.o_2
import vf.n0_2

/**
 * Captures n0_2, the type PairDependencyFactory resolves for its first argument.
 */
class CoroutineScopeTypeReference : o_2<n0_2>()
