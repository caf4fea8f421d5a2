/*
 * Fixes DriverApi.MessagesApi as the type argument BalanceInfoProvider reads through type().
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class BalanceInfoTokenA : TypeReference<DriverApi.MessagesApi>()
