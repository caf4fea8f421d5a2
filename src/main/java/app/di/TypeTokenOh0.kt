/*
 * Type token for IsManualGeoActiveUseCase, the type ProviderNz constructs.
 */
package app.di

import app.usecase2.IsManualGeoActiveUseCase
import types.TypeReference

class TypeTokenOh0 : TypeReference<IsManualGeoActiveUseCase>()
