/*
 * Pins BannerFactory as a generic superclass argument for EtherFeatureFactory's lookup.
 */
package app.courier.di

import driver.navigation.BannerFactory
import types.TypeReference

class EtherNotificationTypeToken : TypeReference<BannerFactory>()
