/*
 * Router role for the card scan presenter: opening the scanner screen.
 */
package app.cardscan

import mvp.Disposable

interface CardIoNavigator : Disposable {
  fun openCardIoScreen()
}
