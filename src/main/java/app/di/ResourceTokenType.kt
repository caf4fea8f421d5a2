package app.di

import vf.n0_2
import gh.o_2

/**
 * EventBusFactory reads with this key the n0_2 value it passes as scope.
 */
class ResourceTokenType : o_2<n0_2>()
