/*
 * Holds an optional extra-weight delivery charge; null means none was given.
 */
package app.driver.config

import app.money.MoneyAmount

data class DeliveryExtraWeightSettings(val extraWeight: MoneyAmount?)
