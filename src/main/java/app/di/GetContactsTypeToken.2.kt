/*
 * Internal type token keyed to GetContactsUseCase from the contacts package.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.TypeReference

internal class GetContactsTypeToken : TypeReference<GetContactsUseCase>()
