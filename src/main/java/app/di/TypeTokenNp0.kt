/*
 * Type token naming DriverApi.PaymentsApi2 as its captured generic argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenNp0 : TypeReference<DriverApi.PaymentsApi2>()
