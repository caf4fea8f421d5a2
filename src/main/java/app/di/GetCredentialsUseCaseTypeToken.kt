/*
 * Subclasses o_2 with GetCredentialsUseCase, keeping that type argument past erasure.
 */
package app.di

import app.auth.passkey.GetCredentialsUseCase
import gh.o_2

class GetCredentialsUseCaseTypeToken : o_2<GetCredentialsUseCase>()
