/*
 * A concrete subclass lets reflection read IsUkraineRegionUseCase from its parameterized
 * superclass at runtime.
 */
package app.di

import app.region.IsUkraineRegionUseCase
import gh.o_2

class UkraineRegionTypeToken : o_2<IsUkraineRegionUseCase>()
