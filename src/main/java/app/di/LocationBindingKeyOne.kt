/*
 * Its type argument, ScanCardPresenter, is the presenter LocationFactory builds on each invoke.
 */
package app.di

import app.cardscan.ScanCardPresenter
import gh.o_2

class LocationBindingKeyOne : o_2<ScanCardPresenter>()
