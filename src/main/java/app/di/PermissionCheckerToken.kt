/*
 * Type argument is PermissionChecker; the class itself adds no members.
 */
package app.di

import permissions.PermissionChecker
import gh.o_2

public class PermissionCheckerToken : o_2<PermissionChecker>()
