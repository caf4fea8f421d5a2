/*
 * Empty subclass pinning NotRepurchaseCheck as TypeReference's type argument.
 */
package app.di

import types.TypeReference
import app.eligibility.NotRepurchaseCheck

class TypeTokenNx : TypeReference<NotRepurchaseCheck>()
