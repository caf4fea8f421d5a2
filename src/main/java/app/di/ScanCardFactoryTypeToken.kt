/*
 * Fixes o_2's type argument to ScanCardPresenter; the subclass adds nothing.
 */
package app.di

import app.cardscan.ScanCardPresenter
import gh.o_2

class ScanCardFactoryTypeToken : o_2<ScanCardPresenter>()
