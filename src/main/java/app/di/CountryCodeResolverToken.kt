package app.di

import notifications.NotificationPermissionCheckUseCase
import gh.o_2

class CountryCodeResolverToken : o_2<NotificationPermissionCheckUseCase>()
