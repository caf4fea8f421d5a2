/*
 * Pins GetAllPermissionsGrantedUseCase as a generic superclass argument for
 * PermissionsFeatureFactory's lookup.
 */
package app.courier.di

import permissions.GetAllPermissionsGrantedUseCase
import types.TypeReference

class PermissionsLocationTypeToken : TypeReference<GetAllPermissionsGrantedUseCase>()
