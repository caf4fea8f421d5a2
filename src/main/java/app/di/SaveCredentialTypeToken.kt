/*
 * Captures SaveCreatedCredentialUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.auth.passkey.SaveCreatedCredentialUseCase
import typetoken.TypeReference

class SaveCredentialTypeToken : TypeReference<SaveCreatedCredentialUseCase>()
