/*
 * Empty o_2 subclass for LoadDemoOrderErrorViewModel, distinct from LoadOrderErrorType.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.demo.loadordererror.LoadDemoOrderErrorViewModel

class LoadOrderErrorViewType : o_2<LoadDemoOrderErrorViewModel>()
