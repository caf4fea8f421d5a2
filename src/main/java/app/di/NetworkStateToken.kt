package app.di

import app.network.NetworkStateProvider
import gh.o_2

class NetworkStateToken : o_2<NetworkStateProvider>()
