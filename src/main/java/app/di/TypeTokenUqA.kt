/*
 * Empty o_2 subclass whose superclass signature names GetRegionStringResUseCase.
 */
package app.di

import app.region.GetRegionStringResUseCase
import gh.o_2

class TypeTokenUqA : o_2<GetRegionStringResUseCase>()
