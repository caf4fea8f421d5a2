/*
 * Records IsManualGeoActiveUseCase as the generic superclass argument, past erasure.
 */
package app.di

import app.usecase2.IsManualGeoActiveUseCase
import types.TypeReference

class ServiceTypeToken25 : TypeReference<IsManualGeoActiveUseCase>()
