/*
 * Subclass of o_2 whose argument is CheckNotificationPermissionUseCase, despite the class name.
 */
package app.di

import notifications.CheckNotificationPermissionUseCase
import gh.o_2

class CountryCodeResolverToken : o_2<CheckNotificationPermissionUseCase>()
