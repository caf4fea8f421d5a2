/*
 * Same o_2<TechSupportBottomPresenter> supertype as TechSupportFactoryTypeToken; the body is
 * empty.
 */
package app.di

import ui.techsupport.TechSupportBottomPresenter
import gh.o_2

class TechSupportTypeToken : o_2<TechSupportBottomPresenter>()
