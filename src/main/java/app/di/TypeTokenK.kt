package app.di

import dialcode.ChooseDialCodePresenter
import gh.o_2

/**
 * Keeps ChooseDialCodePresenter in its superclass signature despite type erasure.
 */
class TypeTokenK : o_2<ChooseDialCodePresenter>()
