/*
 * Subclassing TypeReference records the nested DriverApi.ChangeOrderRequestApi2 in its superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken492 : TypeReference<DriverApi.ChangeOrderRequestApi2>()
