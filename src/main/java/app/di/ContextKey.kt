/*
 * TypeReference subclass over Context; SettingsProvider uses it to look up Context.
 */
package app.di

import android.content.Context
import gh.TypeReference

class ContextKey : TypeReference<Context>()
