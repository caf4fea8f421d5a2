/*
 * Type argument is GetCredentialOptionsUseCase; the class body is empty.
 */
package app.di

import app.auth.passkey.GetCredentialOptionsUseCase
import gh.o_2

public class GetCredentialOptionsUseCaseToken : o_2<GetCredentialOptionsUseCase>()
