/*
 * Builds a toggle with off, on and unavailable states from three labels. Each state gets default
 * resources unless one is passed in explicitly.
 */
package toggle

import app.mocklocation.ColorRes2
import app.mocklocation.Drawables

/**
 * By default the unavailable state uses the off background and text colour, so only its text sets
 * it apart from off.
 */
public class ThreeStateToggle(
  textOff: String,
  textOn: String,
  textUnavailable: String,
  stateOff: ToggleState = ToggleState(
    text = textOff,
    bgColorRes = Drawables.toggleOffBackground,
    textColorRes = ColorRes2.toggleOffText
  ),
  stateOn: ToggleState = ToggleState(
    text = textOn,
    bgColorRes = Drawables.toggleOnBackground,
    textColorRes = ColorRes2.toggleOnText
  ),
  stateUnavailable: ToggleState = ToggleState(
    text = textUnavailable,
    bgColorRes = Drawables.toggleOffBackground,
    textColorRes = ColorRes2.toggleOffText
  )
) : ToggleBase(stateOff, stateOn, stateUnavailable)
