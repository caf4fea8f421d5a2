/*
 * SettingsBindingKeyFour and SettingsBindingKeySix declare this same BooleanSupplier argument
 * separately.
 */
package app.di

import app.platform.BooleanSupplier
import gh.o_2

class SettingsBindingKeyTwo : o_2<BooleanSupplier>()
