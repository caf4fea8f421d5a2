/*
 * Holds an optional door-to-door delivery cost; null when not supplied.
 */
package app.driver.config

import app.money.MoneyAmount

data class DeliverySettings(val doorToDoorCost: MoneyAmount?)
