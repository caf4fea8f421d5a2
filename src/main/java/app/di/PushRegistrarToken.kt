/*
 * Extends o_2 with DrawOverlaysPermissionsUseCase as its type argument.
 */
package app.di

import overlay.DrawOverlaysPermissionsUseCase
import gh.o_2

class PushRegistrarToken : o_2<DrawOverlaysPermissionsUseCase>()
