/*
 * Subclasses o_2 with SaveCreatedCredentialUseCase, fixing that type in the superclass.
 */
package app.di

import app.auth.passkey.SaveCreatedCredentialUseCase
import gh.o_2

class SaveCreatedCredentialUseCaseTypeToken : o_2<SaveCreatedCredentialUseCase>()
