/*
 * TypeReference subclass whose argument, GetFleetsUseCase, identifies the binding to look up.
 */
package app.di

import app.usecase2.GetFleetsUseCase
import gh.TypeReference

class GetFleetsTypeToken : TypeReference<GetFleetsUseCase>()
