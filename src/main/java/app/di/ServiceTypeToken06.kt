/*
 * Subclassing records SubmitDeleteAccountReasonsUseCase in the superclass signature, surviving
 * erasure.
 */
package app.di

import app.deleteaccount2.SubmitDeleteAccountReasonsUseCase
import types.TypeReference

class ServiceTypeToken06 : TypeReference<SubmitDeleteAccountReasonsUseCase>()
