/*
 * TypeReference subclass that pins CheckPermissionsUseCase as its type argument for lookups.
 */
package di

import gh.TypeReference
import permissions.CheckPermissionsUseCase

class CheckPermissionsUseCaseToken : TypeReference<CheckPermissionsUseCase>()
