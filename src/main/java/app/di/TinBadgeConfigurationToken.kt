/*
 * Fixes o_2's type argument to DriverConfigurationUseCase; declares no members.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.o_2

class TinBadgeConfigurationToken : o_2<DriverConfigurationUseCase>()
