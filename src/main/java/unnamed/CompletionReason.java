/*
 * Maps the wire numbers 0 to 4 onto named reasons for completing an idle delivery order, with
 * UNRECOGNIZED as an extra marker constant. forNumber turns an incoming number into a constant,
 * getNumber turns a constant back into its number, and valueFinder wraps forNumber for the
 * protobuf lite runtime.
 */
package unnamed;

public enum CompletionReason
        implements com.google.protobuf.Internal.EnumLite {
    DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_UNSPECIFIED(0),
    DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_MANUAL(1),
    DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_NO_DRIVER_GPS(2),
    DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_MOVEMENT_DETECTED(3),
    DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_STATUS_CHANGED(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking for its number throws instead of
        // returning -1. Code holding that constant must not call getNumber on it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Unknown numbers return null rather than UNRECOGNIZED, and that includes -1. For example,
     * forNumber(4) gives ORDER_STATUS_CHANGED, while forNumber(5) and forNumber(-1) both give
     * null.
     */
    public static CompletionReason forNumber(int value) {
        switch (value) {
            case 0:
                return DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_UNSPECIFIED;
            case 1:
                return DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_MANUAL;
            case 2:
                return DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_NO_DRIVER_GPS;
            case 3:
                return DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_MOVEMENT_DETECTED;
            case 4:
                return DELIVERY_ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_STATUS_CHANGED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            CompletionReason> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    CompletionReason>() {
                @Override
                public CompletionReason findValueByNumber(int number) {
                    return CompletionReason.forNumber(number);
                }
            };

    /**
     * The wire number for each constant is set once by the constructor and never changes.
     */
    private final int value;

    private CompletionReason(int value) {
        this.value = value;
    }
}
