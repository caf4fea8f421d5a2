/*
 * A sealed base that stores the three toggle states. Only subclasses in the same package and
 * module can extend it.
 */
package toggle

public sealed class ToggleBase(
  public val stateOff: ToggleState,
  public val stateOn: ToggleState,
  public val stateUnavailable: ToggleState
)
