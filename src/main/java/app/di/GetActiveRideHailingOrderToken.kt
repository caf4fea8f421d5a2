/*
 * Subclasses TypeReference with GetActiveRideHailingOrderUseCase as type argument; no members.
 */
package app.di

import app.usecase2.GetActiveRideHailingOrderUseCase
import gh.TypeReference

class GetActiveRideHailingOrderToken : TypeReference<GetActiveRideHailingOrderUseCase>()
