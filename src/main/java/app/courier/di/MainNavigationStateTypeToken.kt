package app.courier.di

import app.courier.navigation.MainNavigationStateProvider
import gh.o_2

class MainNavigationStateTypeToken : o_2<MainNavigationStateProvider>()
