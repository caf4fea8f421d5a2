/*
 * Fixes GetRideHailingDeliveryClientsContactsUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.elvolio.GetRideHailingDeliveryClientsContactsUseCase
import gh.o_2

class ProviderTokenAh : o_2<GetRideHailingDeliveryClientsContactsUseCase>()
