/*
 * Type token whose supertype argument records IsManualGeoActiveUseCase despite erasure.
 */
package app.di

import app.usecase2.IsManualGeoActiveUseCase
import typetoken.TypeReference

class TypeTokenWa : TypeReference<IsManualGeoActiveUseCase>()
