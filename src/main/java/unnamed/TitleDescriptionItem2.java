/*
 * Maps the wire numbers 0 to 3 of a deferred order status to constants and back. forNumber returns
 * null for any other number, so forNumber(4) is null, and getNumber throws for UNRECOGNIZED, which
 * no number maps to.
 */
package unnamed;

public enum TitleDescriptionItem2
        implements com.google.protobuf.Internal.EnumLite {
    DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED(0),
    DEFERRED_ORDER_STATUS_DTO_CONFIRMATION(1),
    DEFERRED_ORDER_STATUS_DTO_RESERVED(2),
    DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT(3),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // -1 is not a valid wire number, so UNRECOGNIZED cannot report one.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static TitleDescriptionItem2 forNumber(int value) {
        switch (value) {
            case 0:
                return DEFERRED_ORDER_STATUS_DTO_UNSPECIFIED;
            case 1:
                return DEFERRED_ORDER_STATUS_DTO_CONFIRMATION;
            case 2:
                return DEFERRED_ORDER_STATUS_DTO_RESERVED;
            case 3:
                return DEFERRED_ORDER_STATUS_DTO_CONFIRMATION_TIMEOUT;
            default:
                return null;
        }
    }

    /**
     * Lookup object for the protobuf runtime; it resolves numbers through forNumber, so it also
     * gives null for numbers outside 0 to 3.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            TitleDescriptionItem2> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    TitleDescriptionItem2>() {
                @Override
                public TitleDescriptionItem2 findValueByNumber(int number) {
                    return TitleDescriptionItem2.forNumber(number);
                }
            };

    private final int value;

    private TitleDescriptionItem2(int value) {
        this.value = value;
    }
}
