/*
 * A named subclass keeps DriverApi.ChatApi2 as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ChatApiTypeToken : o_2<DriverApi.ChatApi2>()
