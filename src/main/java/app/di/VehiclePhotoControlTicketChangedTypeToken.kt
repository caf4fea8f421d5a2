/*
 * Subclassing with ObserveSelectedVehiclePhotoControlTicketChangedUseCase stores that argument in
 * the generic superclass signature.
 */
package app.di

import gh.o_2
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase

class VehiclePhotoControlTicketChangedTypeToken : o_2<ObserveSelectedVehiclePhotoControlTicketChangedUseCase>()
