/*
 * Subclass of o_2 whose type argument is CreateEditFilterPresenter itself.
 */
package app.di

import app.filters.editor.CreateEditFilterPresenter
import gh.o_2

class CreateEditFilterFactoryTypeToken : o_2<CreateEditFilterPresenter>()
