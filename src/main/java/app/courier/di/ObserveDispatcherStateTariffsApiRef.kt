/*
 * DriverTariffsApi token for the second argument of ObserveDispatcherStateBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class ObserveDispatcherStateTariffsApiRef : TypeReference<DriverApi.DriverTariffsApi>()
