/*
 * Named o_2 subclass that records DeactivateManualGeoUseCase in its generic superclass.
 */
package app.di

import app.usecase2.DeactivateManualGeoUseCase
import gh.o_2

class TypeTokenSoC : o_2<DeactivateManualGeoUseCase>()
