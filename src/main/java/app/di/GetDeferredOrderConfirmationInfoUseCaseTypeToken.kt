/*
 * Subclasses TypeReference with GetDeferredOrderConfirmationInfoUseCase as its fixed type
 * argument.
 */
package app.di

import app.order.usecase.GetDeferredOrderConfirmationInfoUseCase
import types.TypeReference

class GetDeferredOrderConfirmationInfoUseCaseTypeToken : TypeReference<GetDeferredOrderConfirmationInfoUseCase>()
