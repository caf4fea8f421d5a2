package app.di

import app.permissions.DrawOverlaysPermissionsUseCase
import gh.o_2

class NetworkStateToken : o_2<DrawOverlaysPermissionsUseCase>()
