package app.di

import dialcode.DialCodePresenter
import gh.o_2

/**
 * Keeps DialCodePresenter in its superclass signature despite type erasure.
 */
class TypeTokenK : o_2<DialCodePresenter>()
