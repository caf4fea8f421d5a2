/*
 * Captures ObservePaidIdleStartedUseCase as the type argument of TypeReference.
 */
package app.di

import driver.idle.ObservePaidIdleStartedUseCase
import typetoken.TypeReference

class ObservePaidIdleTypeToken : TypeReference<ObservePaidIdleStartedUseCase>()
