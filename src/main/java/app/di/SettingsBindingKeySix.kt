/*
 * SettingsBindingKeyTwo and SettingsBindingKeyFour declare this same BooleanSupplier argument
 * separately.
 */
package app.di

import app.platform.BooleanSupplier
import gh.o_2

class SettingsBindingKeySix : o_2<BooleanSupplier>()
