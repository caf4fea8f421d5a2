/*
 * Pins GetProfileInfoUseCase as a generic superclass argument for ActivitiesFeatureFactory's
 * lookup.
 */
package app.courier.di

import profile.GetProfileInfoUseCase
import types.TypeReference

class ActivitiesStatusTypeToken : TypeReference<GetProfileInfoUseCase>()
