/*
 * Public type token with GetLegalInfoUseCase as its generic argument.
 */
package app.di

import app.usecase.contacts.GetLegalInfoUseCase
import gh.TypeReference

class GetLegalInfoTypeToken : TypeReference<GetLegalInfoUseCase>()
