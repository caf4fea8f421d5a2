package app.cardscan

import u1.Disposable

/**
 * Opens the scanner screen once its module is installed.
 */
interface CardIoNavigator : Disposable {
  fun openCardIoScreen()
}
