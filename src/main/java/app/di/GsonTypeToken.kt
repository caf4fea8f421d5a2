package app.di

import gh.o_2
import l7.e_2

/**
 * Named subclass keeps the type argument e_2 in its generic superclass.
 */
class GsonTypeToken : o_2<e_2>()
