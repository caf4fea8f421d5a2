/*
 * Fixes CourierWalletsViewModel as a type argument kept for use as a key.
 */
package app.courier.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.CourierWalletsViewModel

class BalanceToken : TypeReference<CourierWalletsViewModel>()
