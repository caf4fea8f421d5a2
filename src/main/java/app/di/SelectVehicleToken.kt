/*
 * Subclasses TypeReference with SelectVehicleUseCase as type argument; no members.
 */
package app.di

import app.usecase2.SelectVehicleUseCase
import gh.TypeReference

class SelectVehicleToken : TypeReference<SelectVehicleUseCase>()
