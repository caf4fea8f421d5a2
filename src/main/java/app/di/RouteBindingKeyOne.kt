/*
 * Fixes PermissionChecker as the o_2 type argument in a named subclass.
 */
package app.di

import gh.o_2
import permissions.PermissionChecker

class RouteBindingKeyOne : o_2<PermissionChecker>()
