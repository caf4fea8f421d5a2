/*
 * TypeReference subclass over DevicePlatform; SettingsProvider uses it for that lookup.
 */
package app.di

import app.util.DevicePlatform
import gh.TypeReference

class CoroutineScopeToken : TypeReference<DevicePlatform>()
