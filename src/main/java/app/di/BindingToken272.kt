/*
 * Subclassing TypeReference records GetClientsContactsUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.elvolio.GetClientsContactsUseCase
import gh.TypeReference

class BindingToken272 : TypeReference<GetClientsContactsUseCase>()
