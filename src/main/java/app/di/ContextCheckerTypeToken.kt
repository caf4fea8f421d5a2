package app.di

import gps.GpsStateUseCase
import types.TypeReference

/**
 * Subclass keeps GpsStateUseCase as a type argument that survives erasure.
 */
class ContextCheckerTypeToken  : TypeReference<GpsStateUseCase>()
