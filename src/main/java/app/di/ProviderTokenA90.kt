/*
 * Fixes ChatApi2 as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.ChatApi2
import gh.o_2

class ProviderTokenA90 : o_2<ChatApi2>()
