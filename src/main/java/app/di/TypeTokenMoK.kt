/*
 * Named o_2 subclass for DriverApi.ChatApi2, the same type that provideSendDeliveredStatusUseCase
 * resolves.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoK : o_2<DriverApi.ChatApi2>()
