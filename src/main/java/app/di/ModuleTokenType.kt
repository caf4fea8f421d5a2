/*
 * o_2<SupportInfoProvider> subclass; ModuleTokenTypeC has the same type argument.
 */
package app.di

import app.support2.SupportInfoProvider
import gh.o_2

class ModuleTokenType : o_2<SupportInfoProvider>()
