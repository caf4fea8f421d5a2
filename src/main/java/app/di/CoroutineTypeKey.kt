package app.di

import gh.o_2
import vf.n0_2

/**
 * Empty subclass whose only content is its n0_2 type argument.
 */
class CoroutineTypeKey : o_2<n0_2>()
