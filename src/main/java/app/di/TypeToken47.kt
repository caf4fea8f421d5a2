/*
 * Subclasses o_2 with GetClientsContactsUseCase as its type argument; no body.
 */
package app.di

import app.elvolio.GetClientsContactsUseCase
import gh.o_2

class TypeToken47 : o_2<GetClientsContactsUseCase>()
