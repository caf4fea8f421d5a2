package login

import android.app.Activity
import android.os.Bundle
import router.Router
import app.whome.WhoMeInfo

interface LoginRouter : Router<LoginRouter.Properties> {

  fun openSelectServiceType(activity: Activity, properties: SelectServiceTypeProperties)

  /**
   * Every field defaults to null, so Properties() with no arguments is valid.
   */
  data class Properties(
      val login: String? = null,
      val password: String? = null,
      val bundle: Bundle? = null,
      val pushLinkUrl: String? = null
  ) : Router.Properties

  /**
   * Repeats the optional fields of Properties but requires whoMeInfo.
   */
  data class SelectServiceTypeProperties(
      val whoMeInfo: WhoMeInfo,
      val login: String? = null,
      val password: String? = null,
      val bundle: Bundle? = null,
      val pushLinkUrl: String? = null,
  )
}
