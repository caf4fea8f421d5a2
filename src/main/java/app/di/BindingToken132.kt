/*
 * Subclassing TypeReference records the nested DriverApi.ChatApi2 in its superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken132 : TypeReference<DriverApi.ChatApi2>()
