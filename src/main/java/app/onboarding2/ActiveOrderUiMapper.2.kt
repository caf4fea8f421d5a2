/*
 * Gives product types the negation of ProductType's terminal-state check.
 */
package app.onboarding2

import app.order5.ProductType

fun ProductType.isNotTerminalState() = !ProductType.isTerminalState(this)
