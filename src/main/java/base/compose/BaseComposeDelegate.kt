/*
 * Abstract base that adds nothing to BaseFragment for its subclasses.
 */
package base.compose

import app.dialog.BaseFragment

abstract class BaseComposeDelegate : BaseFragment()
