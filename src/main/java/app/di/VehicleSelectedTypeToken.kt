/*
 * Internal type token with VehicleSelectedUseCase as its TypeReference argument.
 */
package app.di

import app.usecase2.VehicleSelectedUseCase
import gh.TypeReference

internal class VehicleSelectedTypeToken : TypeReference<VehicleSelectedUseCase>()
