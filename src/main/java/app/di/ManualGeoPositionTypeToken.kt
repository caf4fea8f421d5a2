/*
 * Internal type token with ManualGeoPositionUseCase as the TypeReference argument.
 */
package app.di

import app.usecase2.ManualGeoPositionUseCase
import gh.TypeReference

internal class ManualGeoPositionTypeToken : TypeReference<ManualGeoPositionUseCase>()
