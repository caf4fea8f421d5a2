/*
 * Subclassing keeps StartIdleUseCase as TypeReference's type argument at runtime.
 */
package app.di

import driver.idle.StartIdleUseCase
import types.TypeReference

class TypeBinding71 : TypeReference<StartIdleUseCase>() {
}
