/*
 * o_2<TechSupportBottomPresenter> subclass; SecondaryProviderFactory builds that presenter type.
 */
package app.di

import ui.techsupport.TechSupportBottomPresenter
import gh.o_2

class ServiceTokenType : o_2<TechSupportBottomPresenter>()
