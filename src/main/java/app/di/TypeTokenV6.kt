/*
 * Type token: subclassing keeps PermissionChecker readable as the generic supertype argument.
 */
package app.di

import permissions.PermissionChecker
import typetoken.TypeReference

class TypeTokenV6 : TypeReference<PermissionChecker>()
