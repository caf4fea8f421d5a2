/*
 * Fixes DriverApi.DriverProfileState, which provideObserveOfferOrderUseCase also resolves, as the
 * o_2 argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoJ0 : o_2<DriverApi.DriverProfileState>()
