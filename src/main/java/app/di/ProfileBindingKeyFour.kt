/*
 * PaymentFactory passes this class's a() result for its GetRegionStringResUseCase argument.
 */
package app.di

import app.region.GetRegionStringResUseCase
import gh.o_2

class ProfileBindingKeyFour : o_2<GetRegionStringResUseCase>()
