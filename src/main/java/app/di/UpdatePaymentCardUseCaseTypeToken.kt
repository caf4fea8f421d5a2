/*
 * Concrete TypeReference subclass capturing UpdatePaymentCardUseCase as its generic argument.
 */
package app.di

import app.payment3.UpdatePaymentCardUseCase
import types.TypeReference

class UpdatePaymentCardUseCaseTypeToken  : TypeReference<UpdatePaymentCardUseCase>()
