/*
 * Type token: subclassing keeps PermissionCheckerHelper readable as the supertype's type argument.
 */
package app.di

import permissions.PermissionCheckerHelper
import typetoken.TypeReference

class TypeTokenVd : TypeReference<PermissionCheckerHelper>()
