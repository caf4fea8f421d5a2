/*
 * Empty subclass of o_2 over DriverApi.ChatApi2, imported as nested name.
 */
package app.di

import app.driver2.DriverApi.ChatApi2
import gh.o_2

class ChatMessagesChatApiToken : o_2<ChatApi2>()
