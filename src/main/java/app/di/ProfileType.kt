/*
 * Empty subclass of o_2 carrying only the SaveCreatedCredentialUseCase type argument.
 */
package app.di

import app.auth.passkey.SaveCreatedCredentialUseCase
import gh.o_2

class ProfileType : o_2<SaveCreatedCredentialUseCase>()
