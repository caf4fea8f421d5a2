/*
 * Fixes IsPrivateEntrepreneurUseCase in the generic superclass of this token.
 */
package di

import types.TypeReference
import app.usecase2.IsPrivateEntrepreneurUseCase

class IsPrivateEntrepreneurUseCaseToken : TypeReference<IsPrivateEntrepreneurUseCase>()
