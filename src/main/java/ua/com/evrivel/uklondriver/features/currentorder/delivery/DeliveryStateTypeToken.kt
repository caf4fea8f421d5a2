/*
 * Subclasses TypeReference with SettingsUseCase fixed as its type argument.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.usecase2.SettingsUseCase
import gh.TypeReference

internal class DeliveryStateTypeToken : TypeReference<SettingsUseCase>()
