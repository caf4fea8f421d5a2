/*
 * Despite the Logger name, this class is typed to SettingsStore, not TrackingService.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class LoggerTokenTypeD : o_2<SettingsStore>()
