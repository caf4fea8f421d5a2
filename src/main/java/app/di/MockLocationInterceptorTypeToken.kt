/*
 * Captures MockLocationInterceptor as a runtime type argument for a TypeKey.
 */
package app.di

import typetokens.TypeCapture
import mocklocation.MockLocationInterceptor

internal class MockLocationInterceptorTypeToken : TypeCapture<MockLocationInterceptor>()
