/*
 * Captures DriverApi.ChatApi2, the type ResolverC0 gets from getChatApi2(), as the type argument
 * of o_2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverAType2 : o_2<DriverApi.ChatApi2>()
