package app.di

import gh.o_2
import vf.n0_2

/**
 * Fixes o_2's type argument to n0_2 in class metadata.
 */
class N0VfTypeToken : o_2<n0_2>()
