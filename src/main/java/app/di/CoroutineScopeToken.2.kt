package app.di

import gh.o_2
import vf.n0_2

/**
 * Token for resolving: vf.n0_2.
 */
class CoroutineScopeToken : o_2<n0_2>()
