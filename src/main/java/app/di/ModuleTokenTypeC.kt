/*
 * Empty o_2 subclass typed to SupportInfoProvider, the class ApplicationProviderFactory builds.
 */
package app.di

import app.support2.SupportInfoProvider
import gh.o_2

class ModuleTokenTypeC : o_2<SupportInfoProvider>()
