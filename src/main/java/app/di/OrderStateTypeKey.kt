/*
 * Subclasses o_2 with DrawOverlaysPermissionsUseCase; PhoneNumberProviderFactory keys
 * drawOverlaysPermissionsUseCase with it.
 */
package app.di

import overlay.DrawOverlaysPermissionsUseCase
import gh.o_2

internal class OrderStateTypeKey : o_2<DrawOverlaysPermissionsUseCase>()
