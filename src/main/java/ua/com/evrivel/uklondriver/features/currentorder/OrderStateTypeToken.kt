/*
 * Subclasses o_2 with its type argument fixed to SettingsUseCase.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import gh.o_2
import app.usecase2.SettingsUseCase

class OrderStateTypeToken : o_2<SettingsUseCase>()
