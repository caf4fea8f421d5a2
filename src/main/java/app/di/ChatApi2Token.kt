package app.di

import app.driver2.DriverApi
import gh.o_2

// Token for resolving: app.driver2.DriverApi.ChatApi2
class ChatApi2Token : o_2<DriverApi.ChatApi2>()
