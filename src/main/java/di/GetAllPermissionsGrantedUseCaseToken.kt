/*
 * TypeReference subclass that pins GetAllPermissionsGrantedUseCase as its type argument for
 * lookups.
 */
package di

import gh.TypeReference
import permissions.GetAllPermissionsGrantedUseCase

class GetAllPermissionsGrantedUseCaseToken : TypeReference<GetAllPermissionsGrantedUseCase>()
