/*
 * Subclasses TypeReference with SettingsFlagUseCase as type argument; no members.
 */
package app.di

import app.usecase2.SettingsFlagUseCase
import gh.TypeReference

class SettingsFlagToken : TypeReference<SettingsFlagUseCase>()
