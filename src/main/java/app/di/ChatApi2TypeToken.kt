/*
 * Subclassing TypeReference records ChatApi2 as a generic argument kept past erasure.
 */
package app.di

import app.driver2.DriverApi.ChatApi2
import types.TypeReference

class ChatApi2TypeToken  : TypeReference<ChatApi2>()
