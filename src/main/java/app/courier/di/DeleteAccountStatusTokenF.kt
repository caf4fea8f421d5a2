/*
 * Fixes AppStartup, passed sixth, just before the toggle store.
 */
package app.courier.di

import app.startup.AppStartup
import gh.TypeReference

class DeleteAccountStatusTokenF : TypeReference<AppStartup>()
