/*
 * Subclasses o_2 with DriverApi.ChatApi2, keeping the type argument past erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ChatApi2TypeToken : o_2<DriverApi.ChatApi2>()
