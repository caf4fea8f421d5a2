/*
 * Maps the wire numbers 0 to 2 to the COURIER_OFFER_CANCELLED_REASON constants, plus UNRECOGNIZED
 * for numbers outside that set. forNumber decodes, getNumber encodes, and valueFinder exposes
 * forNumber to the protobuf lite runtime.
 */
package unnamed;

public enum OrderCompletionReason
        implements com.google.protobuf.Internal.EnumLite {
    COURIER_OFFER_CANCELLED_REASON_DTO_UNSPECIFIED(0),
    COURIER_OFFER_CANCELLED_REASON_DTO_TIMEOUT(1),
    COURIER_OFFER_CANCELLED_REASON_DTO_GAME_TERMINATED(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws rather than return the -1 marker as if it were a reason number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * forNumber(1) gives TIMEOUT. Any number above 2 or below 0 gives null.
     */
    public static OrderCompletionReason forNumber(int value) {
        switch (value) {
            case 0:
                return COURIER_OFFER_CANCELLED_REASON_DTO_UNSPECIFIED;
            case 1:
                return COURIER_OFFER_CANCELLED_REASON_DTO_TIMEOUT;
            case 2:
                return COURIER_OFFER_CANCELLED_REASON_DTO_GAME_TERMINATED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            OrderCompletionReason> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    OrderCompletionReason>() {
                @Override
                public OrderCompletionReason findValueByNumber(int number) {
                    return OrderCompletionReason.forNumber(number);
                }
            };

    private final int value;

    private OrderCompletionReason(int value) {
        this.value = value;
    }
}
