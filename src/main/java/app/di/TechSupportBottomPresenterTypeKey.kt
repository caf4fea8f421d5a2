/*
 * Declares an empty o_2 subclass whose type argument is TechSupportBottomPresenter.
 */
package app.di

import gh.o_2
import ui.techsupport.TechSupportBottomPresenter

class TechSupportBottomPresenterTypeKey : o_2<TechSupportBottomPresenter>()
