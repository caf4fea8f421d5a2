/*
 * Maps decline reasons between the wire numbers 0 to 6 and seven enum constants, with UNRECOGNIZED
 * standing for any other number. forNumber converts a number into a constant and getNumber
 * converts back. getNumber refuses the placeholder, so only the numbered constants ever produce a
 * value.
 */
package unnamed;

public enum TakeBroadcastDeclineReason
        implements com.google.protobuf.Internal.EnumLite {
    TAKE_BROADCAST_DECLINE_REASON_DTO_UNSPECIFIED(0),
    TAKE_BROADCAST_DECLINE_REASON_DTO_TIMEOUT(1),
    TAKE_BROADCAST_DECLINE_REASON_DTO_ORDER_CANCELED(2),
    TAKE_BROADCAST_DECLINE_REASON_DTO_ORDER_IN_EDITING_MODE(3),
    TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_OPERATION(4),
    TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_ETA(5),
    TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_CONDITIONS_VERSION(6),
    /**
     * Its -1 sits outside the 0 to 6 range, and forNumber never returns this constant.
     */
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, so the placeholder cannot be encoded as a real reason number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static TakeBroadcastDeclineReason forNumber(int value) {
        switch (value) {
            case 0:
                return TAKE_BROADCAST_DECLINE_REASON_DTO_UNSPECIFIED;
            case 1:
                return TAKE_BROADCAST_DECLINE_REASON_DTO_TIMEOUT;
            case 2:
                return TAKE_BROADCAST_DECLINE_REASON_DTO_ORDER_CANCELED;
            case 3:
                return TAKE_BROADCAST_DECLINE_REASON_DTO_ORDER_IN_EDITING_MODE;
            case 4:
                return TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_OPERATION;
            case 5:
                return TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_ETA;
            case 6:
                return TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_CONDITIONS_VERSION;
            default:
                // Any number above 6 or below 0 returns null. For example, 7 yields null, not
                // UNRECOGNIZED.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            TakeBroadcastDeclineReason> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    TakeBroadcastDeclineReason>() {
                @Override
                public TakeBroadcastDeclineReason findValueByNumber(int number) {
                    // Delegates to forNumber so both lookups return the same constant, or null,
                    // for every number.
                    return TakeBroadcastDeclineReason.forNumber(number);
                }
            };

    /**
     * Wire number set per constant in the declarations above.
     */
    private final int value;

    private TakeBroadcastDeclineReason(int value) {
        this.value = value;
    }
}
