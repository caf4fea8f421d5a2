/*
 * Subclasses TypeReference with ObserveDriverStateUseCase as type argument; no members.
 */
package app.di

import app.usecase2.ObserveDriverStateUseCase
import gh.TypeReference

class ObserveDriverStateToken : TypeReference<ObserveDriverStateUseCase>()
