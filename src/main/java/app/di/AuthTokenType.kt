/*
 * Adds nothing to o_2 except the GetClientsContactsUseCase type argument.
 */
package app.di

import app.elvolio.GetClientsContactsUseCase
import gh.o_2

class AuthTokenType : o_2<GetClientsContactsUseCase>()
