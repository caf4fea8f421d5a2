/*
 * Captures GetAboutServiceVisibleUseCase, the type its provider constructs, as a TypeReference
 * argument.
 */
package app.di

import app.usecase.contacts.GetAboutServiceVisibleUseCase
import typetoken.TypeReference

class GetAboutServiceVisibleTypeToken : TypeReference<GetAboutServiceVisibleUseCase>()
