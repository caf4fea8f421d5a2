/*
 * Empty subclass of o_2 carrying only the LoadDemoOrderErrorViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.demo.loadordererror.LoadDemoOrderErrorViewModel

class LoadOrderErrorType : o_2<LoadDemoOrderErrorViewModel>()
