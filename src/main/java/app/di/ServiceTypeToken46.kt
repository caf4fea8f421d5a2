package app.di

import app.payment3.SeldeNixUseCase
import types.TypeReference

/**
 * Subclassing records SeldeNixUseCase in the superclass signature, which erasure would drop.
 */
class ServiceTypeToken46 : TypeReference<SeldeNixUseCase>()
