/*
 * Abstract ViewModel subclass with no members of its own, for other view models to extend.
 */
package base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel: ViewModel()
