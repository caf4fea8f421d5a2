/*
 * Implements the login router by handing each login outcome to CourierNavigator. One method opens
 * service-type selection and the other opens the main screen, and both pass on the login,
 * password, bundle and push link taken from the given properties.
 */
package app.analytics.impl

import android.app.Activity

import app.courier.navigation.CourierNavigator

import courier.selectservicetype.SelectServiceTypeExtras

import login.LoginRouter
import login.LoginRouter.LoginProperties
import login.LoginRouter.SelectServiceTypeProperties

class AnalyticsTrackerImpl : LoginRouter {

    /**
     * Copies the login properties into SelectServiceTypeExtras without changing them.
     */
    override fun openSelectServiceType(context: Activity, properties: SelectServiceTypeProperties) {
        CourierNavigator.openSelectServiceType(
            context,
            SelectServiceTypeExtras(
                whoMeInfo = properties.whoMeInfo,
                login = properties.login,
                password = properties.password,
                bundle = properties.bundle,
                pushLinkUrl = properties.pushLinkUrl
            )
        )
    }

    override fun trackScreenEvent(context: Activity, properties: LoginProperties) {
        // Opens the main screen instead of recording an event, passing login, password, bundle and
        // push link by name.
        CourierNavigator.openMain(
            context,
            login = properties.login,
            password = properties.password,
            bundle = properties.bundle,
            pushLinkUrl = properties.pushLinkUrl,
        )
    }

}
