/*
 * Captures GetDeferredOrderConfirmationInfoUseCase through the generic superclass of this token.
 */
package di

import types.TypeReference
import app.order.usecase.GetDeferredOrderConfirmationInfoUseCase

class GetDeferredOrderConfirmationInfoUseCaseToken : TypeReference<GetDeferredOrderConfirmationInfoUseCase>()
