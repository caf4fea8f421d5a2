/*
 * Token over DriverApi.DriverProfileState; GetLegacyDeliveryClientsContactsUseCaseFactory uses it
 * for driverConfigurationSection.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateSecondToken : o_2<DriverApi.DriverProfileState>()
