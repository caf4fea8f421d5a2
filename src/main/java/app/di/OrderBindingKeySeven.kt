/*
 * Fixes DriverApi.ChatApi2 as the o_2 type argument in a named subclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderBindingKeySeven : o_2<DriverApi.ChatApi2>()
