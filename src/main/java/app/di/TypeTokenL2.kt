/*
 * Records CreateEditFilterPresenter in the generic signature of its o_2 superclass.
 */
package app.di

import app.filters.editor.CreateEditFilterPresenter
import gh.o_2

class TypeTokenL2 : o_2<CreateEditFilterPresenter>()
