/*
 * Token over SettingsStore; ShouldShowPurchaseInCashWizardOnboardingUseCaseFactory instead passes
 * SettingsStoreSecondToken.
 */
package app.di

import app.settings.SettingsStore
import gh.o_2

class SettingsStoreToken : o_2<SettingsStore>()
