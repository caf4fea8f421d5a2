/*
 * Records ScanCardPresenter as the generic argument of its o_2 superclass.
 */
package app.di

import app.cardscan.ScanCardPresenter
import gh.o_2

class TypeTokenK2 : o_2<ScanCardPresenter>()
