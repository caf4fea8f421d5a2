/*
 * Subclasses o_2, fixing its type argument to DrawOverlaysPermissionsUseCase.
 */
package app.di

import overlay.DrawOverlaysPermissionsUseCase
import gh.o_2

class NetworkStateToken : o_2<DrawOverlaysPermissionsUseCase>()
