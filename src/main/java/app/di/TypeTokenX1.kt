/*
 * Type token whose supertype argument records VehicleSelectionPresenter despite generic erasure.
 */
package app.di

import typetoken.TypeReference
import vehicleselection.VehicleSelectionPresenter

class TypeTokenX1 : TypeReference<VehicleSelectionPresenter>()
