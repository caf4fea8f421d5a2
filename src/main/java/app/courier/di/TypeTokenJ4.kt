/*
 * Records MessagesFlowProvider in its generic superclass, where it stays readable at runtime
 * despite erasure.
 */
package app.courier.di

import app.courier.messages2.MessagesFlowProvider
import gh.TypeReference

class TypeTokenJ4 : TypeReference<MessagesFlowProvider>()
