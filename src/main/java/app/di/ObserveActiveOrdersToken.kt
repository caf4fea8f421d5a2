/*
 * Subclasses TypeReference with ObserveActiveOrdersUseCase as type argument; no members.
 */
package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import gh.TypeReference

class ObserveActiveOrdersToken : TypeReference<ObserveActiveOrdersUseCase>()
