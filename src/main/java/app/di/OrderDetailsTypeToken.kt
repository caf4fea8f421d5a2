package app.di

import app.auth.passkey.GetCredentialsUseCase
import gh.TypeReference

/**
 * Type key for GetCredentialsUseCase, captured via the superclass.
 */
class OrderDetailsTypeToken : TypeReference<GetCredentialsUseCase>()
