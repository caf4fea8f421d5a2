/*
 * Subclasses TypeReference with GetContactsUseCase as type argument; no members.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.TypeReference

class GetContactsToken : TypeReference<GetContactsUseCase>()
