/*
 * Captures MockLocationInterceptor, the same type the first interceptor token captures.
 */
package app.di

import typetokens.TypeCapture
import mocklocation.MockLocationInterceptor

internal class MockLocationInterceptorTypeToken2 : TypeCapture<MockLocationInterceptor>()
