/*
 * Subclassing TypeReference records GetContactsUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.TypeReference

class BindingToken212 : TypeReference<GetContactsUseCase>()
