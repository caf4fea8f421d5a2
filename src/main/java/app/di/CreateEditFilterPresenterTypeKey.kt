/*
 * Declares an empty o_2 subclass whose type argument is CreateEditFilterPresenter.
 */
package app.di

import app.filters.editor.CreateEditFilterPresenter
import gh.o_2

class CreateEditFilterPresenterTypeKey : o_2<CreateEditFilterPresenter>()
