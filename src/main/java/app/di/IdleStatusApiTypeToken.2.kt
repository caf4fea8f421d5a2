/*
 * Captures DriverApi.IdleStatusApi as this TypeReference subclass's type argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class IdleStatusApiTypeToken : TypeReference<DriverApi.IdleStatusApi>()
