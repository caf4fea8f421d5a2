/*
 * Maps the numbers of a protobuf enum to constants and back. forNumber takes 0 to 2 to the three
 * known constants and any other number to null, while getNumber returns each constant's number.
 * UNRECOGNIZED stands for numbers outside that set.
 */
package unnamed;

public enum ActionLink
        implements com.google.protobuf.Internal.EnumLite {
    ACTION_LINK_UNSPECIFIED(0),
    DELIVERY_ORDER_IDLE_STATE_DTO_FREE(1),
    DELIVERY_ORDER_IDLE_STATE_DTO_PAID(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED's -1 is not a real value, so asking for its number throws instead of
        // returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ActionLink forNumber(int value) {
        switch (value) {
            case 0:
                return ACTION_LINK_UNSPECIFIED;
            case 1:
                return DELIVERY_ORDER_IDLE_STATE_DTO_FREE;
            case 2:
                return DELIVERY_ORDER_IDLE_STATE_DTO_PAID;
            default:
                // For example, 3 or -1 give null here, so callers must handle null.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            ActionLink> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    ActionLink>() {
                @Override
                public ActionLink findValueByNumber(int number) {
                    return ActionLink.forNumber(number);
                }
            };

    private final int value;

    private ActionLink(int value) {
        this.value = value;
    }
}
