/*
 * Extends o_2 with SettingsStore as its type argument.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class PostPaymentWizardSettingsStoreToken : o_2<SettingsStore>()
