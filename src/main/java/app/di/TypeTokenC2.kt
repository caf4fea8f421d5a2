/*
 * Empty o_2 subclass that carries SettingsFlagUseCase as its reflected superclass type argument.
 */
package app.di

import app.usecase2.SettingsFlagUseCase
import gh.o_2

class TypeTokenC2 : o_2<SettingsFlagUseCase>()
