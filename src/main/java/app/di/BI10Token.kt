/*
 * Bodiless o_2 subclass typed to PermissionChecker; it declares no members.
 */
package app.di

import gh.o_2
import i10.PermissionChecker

internal class PermissionCheckerToken : o_2<PermissionChecker>()
