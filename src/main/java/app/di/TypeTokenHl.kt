/*
 * Fixes DriverApi.ChatApi2 as the type argument of an o_2 subclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenHl : o_2<DriverApi.ChatApi2>()
