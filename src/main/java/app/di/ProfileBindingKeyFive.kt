/*
 * ProfileBindingKeyFour declares the same GetRegionStringResUseCase argument as a separate class.
 */
package app.di

import app.region.GetRegionStringResUseCase
import gh.o_2

class ProfileBindingKeyFive : o_2<GetRegionStringResUseCase>()
