package app.di

import gh.o_2
import vf.n0_2

/**
 * Records n0_2 as the superclass type argument.
 */
class ProviderTokenAk0 : o_2<n0_2>()
