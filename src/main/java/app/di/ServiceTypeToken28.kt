/*
 * Records SaveTimestampUseCase in the superclass signature, which erasure cannot drop.
 */
package app.di

import app.usecase2.SaveTimestampUseCase
import types.TypeReference

class ServiceTypeToken28 : TypeReference<SaveTimestampUseCase>()
