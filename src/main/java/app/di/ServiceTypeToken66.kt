/*
 * Records DriverApi.MessageInboxApi as the generic superclass argument, surviving type erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken66 : TypeReference<DriverApi.MessageInboxApi>()
