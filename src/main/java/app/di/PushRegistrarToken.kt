package app.di

import overlays.DrawOverlaysPermissionsUseCase
import gh.o_2

class PushRegistrarToken : o_2<DrawOverlaysPermissionsUseCase>()
