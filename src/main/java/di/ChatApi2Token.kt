/*
 * Token for DriverApi.ChatApi2, captured through the generic superclass of this subclass.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class ChatApi2Token : TypeReference<DriverApi.ChatApi2>()
