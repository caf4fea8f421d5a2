/*
 * Keeps CompletePayment3dsCheckUseCase in the superclass signature, where erasure leaves it.
 */
package app.di

import app.payment3.CompletePayment3dsCheckUseCase
import types.TypeReference

class ServiceTypeToken44 : TypeReference<CompletePayment3dsCheckUseCase>()
