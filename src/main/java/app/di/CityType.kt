/*
 * Empty subclass of o_2 carrying only the GetCredentialOptionsUseCase type argument.
 */
package app.di

import app.auth.passkey.GetCredentialOptionsUseCase
import gh.o_2

class CityType : o_2<GetCredentialOptionsUseCase>()
