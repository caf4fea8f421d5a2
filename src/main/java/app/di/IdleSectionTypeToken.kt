package app.di

import app.driver2.DriverApi
import gh.o_2

/**
 * Named subclass keeps IdleStatusApi in its generic superclass at runtime.
 */
class IdleSectionTypeToken : o_2<DriverApi.IdleStatusApi>()
