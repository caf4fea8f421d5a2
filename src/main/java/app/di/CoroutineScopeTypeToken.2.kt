package app.di

import gh.o_2
import vf.n0_2

/**
 * Fixes the imported n0_2 as the superclass type argument; no body.
 */
class CoroutineScopeTypeToken : o_2<n0_2>()
