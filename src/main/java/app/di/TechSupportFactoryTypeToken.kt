/*
 * Typed to TechSupportBottomPresenter, the same argument TechSupportTypeToken carries.
 */
package app.di

import ui.techsupport.TechSupportBottomPresenter
import gh.o_2

class TechSupportFactoryTypeToken : o_2<TechSupportBottomPresenter>()
