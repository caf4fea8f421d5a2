/*
 * Concrete subclass pinning TypeReference's type argument to DriverApi.MessageInboxApi at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding40 : TypeReference<DriverApi.MessageInboxApi>() {
}
