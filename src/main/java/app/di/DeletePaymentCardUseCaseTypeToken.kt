/*
 * Subclasses TypeReference with DeletePaymentCardUseCase as its fixed type argument.
 */
package app.di

import app.payment3.DeletePaymentCardUseCase
import types.TypeReference

class DeletePaymentCardUseCaseTypeToken : TypeReference<DeletePaymentCardUseCase>()
