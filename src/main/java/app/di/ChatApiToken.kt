package app.di

import app.driver2.DriverApi
import gh.TypeReference

/**
 * Empty subclass; DriverApi.ChatApi2 is the only type it names.
 */
class ChatApiToken : TypeReference<DriverApi.ChatApi2>()
