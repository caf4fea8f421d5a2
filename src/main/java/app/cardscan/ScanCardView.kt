/*
 * The presenter calls this view role to start the install and scan.
 */
package app.cardscan

import mvp.MvpView

interface ScanCardView : MvpView {
  fun startCardScan()
}
