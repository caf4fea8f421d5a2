/*
 * Empty subclass of o_2 with type argument DriverApi.ChatApi2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ChatApi2TypeToken2 : o_2<DriverApi.ChatApi2>()
