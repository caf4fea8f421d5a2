/*
 * Fixes o_2's type argument to SettingsStore, which is kept in the superclass signature.
 */
package app.courier.di

import app.settings.SettingsStore
import gh.o_2

class PaymentDuovigesimalTypeToken : o_2<SettingsStore>()
