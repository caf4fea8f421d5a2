/*
 * Empty o_2 subclass whose type argument is
 * ObserveSelectedVehiclePhotoControlTicketChangedUseCase.
 */
package app.di

import gh.o_2
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase

internal class ObserveSelectedVehiclePhotoControlTicketChangedUseCaseToken :
    o_2<ObserveSelectedVehiclePhotoControlTicketChangedUseCase>()
