/*
 * Type token for GooglePayRequestLoader, the first lookup made by GooglePayFactory.
 */
package app.courier.di

import app.payment3.GooglePayRequestLoader
import types.TypeReference

class DependencyTokenQA: TypeReference<GooglePayRequestLoader>()
