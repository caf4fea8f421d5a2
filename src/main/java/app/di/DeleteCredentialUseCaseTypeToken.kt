/*
 * Subclasses types.TypeReference with DeleteCredentialUseCase as its fixed type argument.
 */
package app.di

import app.auth.passkey.DeleteCredentialUseCase
import types.TypeReference

class DeleteCredentialUseCaseTypeToken  : TypeReference<DeleteCredentialUseCase>()
