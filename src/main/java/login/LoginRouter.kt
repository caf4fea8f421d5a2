/*
 * Declares the router contract for the login flow and the argument types it carries. Both
 * openLogin and launch default to trackScreenEvent with the same arguments, while
 * openSelectServiceType has no default and each implementation must provide it. Companion factory
 * functions share names with the data classes, so callers can build properties with named
 * arguments.
 */
package login

import android.app.Activity
import android.os.Bundle
import router.Router
import app.whome.WhoMeInfo

interface LoginRouter : Router<LoginRouter.LoginProperties> {

  fun openSelectServiceType(activity: Activity, properties: SelectServiceTypeProperties)

  /** Opens the courier's main screen. */
  fun openLogin(activity: Activity, properties: LoginProperties) = trackScreenEvent(activity, properties)

  fun launch(activity: Activity, properties: LoginProperties) = trackScreenEvent(activity, properties)

  /**
   * Every field is optional, so LoginProperties() is valid. This is the type argument given to
   * Router.
   */
  data class LoginProperties(
      val login: String? = null,
      val password: String? = null,
      val bundle: Bundle? = null,
      val pushLinkUrl: String? = null
  ) : Router.Properties

  data class SelectServiceTypeProperties(
      val whoMeInfo: WhoMeInfo,
      val login: String? = null,
      val password: String? = null,
      val bundle: Bundle? = null,
      val pushLinkUrl: String? = null,
  )

  /** Builds the properties under the argument names the screens use (`extras` for `bundle`). */
  companion object {
    /**
     * If both bundle and extras are given, bundle wins. extras is used only when bundle is null.
     */
    fun LoginProperties(login: String? = null, password: String? = null, bundle: Bundle? = null, pushLinkUrl: String? = null, extras: Bundle? = null) =
      LoginRouter.LoginProperties(login = login, password = password, bundle = bundle ?: extras, pushLinkUrl = pushLinkUrl)

    fun SelectServiceTypeProperties(whoMeInfo: WhoMeInfo, login: String? = null, password: String? = null, bundle: Bundle? = null, pushLinkUrl: String? = null) =
      LoginRouter.SelectServiceTypeProperties(whoMeInfo = whoMeInfo, login = login, password = password, bundle = bundle, pushLinkUrl = pushLinkUrl)
  }
}
