/*
 * o_2 subclass with DriverApi.ChatApi2 fixed as the type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ChatApi2TypeToken : o_2<DriverApi.ChatApi2>()
