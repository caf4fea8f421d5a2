/*
 * Subclasses o_2 with type argument SettingsFlagUseCase and adds no members.
 */
package app.di

import app.usecase2.SettingsFlagUseCase
import gh.o_2

public class SettingsFlagUseCaseToken : o_2<SettingsFlagUseCase>()
