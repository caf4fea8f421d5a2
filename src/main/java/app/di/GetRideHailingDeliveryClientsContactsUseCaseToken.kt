/*
 * Empty o_2 subclass with GetRideHailingDeliveryClientsContactsUseCase as its type argument and no
 * members.
 */
package app.di

import app.elvolio.GetRideHailingDeliveryClientsContactsUseCase
import gh.o_2

class GetRideHailingDeliveryClientsContactsUseCaseToken : o_2<GetRideHailingDeliveryClientsContactsUseCase>()
