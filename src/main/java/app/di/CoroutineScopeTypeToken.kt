package app.di

import gh.o_2
import vf.n0_2

/**
 * The n0_2 type argument is fixed in this subclass declaration.
 */
class CoroutineScopeTypeToken : o_2<n0_2>()
