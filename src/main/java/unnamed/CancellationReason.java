/*
 * Converts between protobuf enum numbers 0 to 4 and constants naming payment failure reasons.
 * forNumber yields null for numbers outside 0 to 4. getNumber throws on UNRECOGNIZED, the constant
 * used for values without a known number.
 */
package unnamed;

public enum CancellationReason
        implements com.google.protobuf.Internal.EnumLite {
    PAYMENT_FAILED_REASON_UNSPECIFIED(0),
    PAYMENT_FAILED_REASON_LIMIT_REACHED(1),
    PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED(2),
    PAYMENT_FAILED_REASON_TIN_ABSENT(3),
    PAYMENT_FAILED_REASON_CARD_ALREADY_LINKED_TO_ANOTHER_TIN(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // Throwing here keeps the -1 given to UNRECOGNIZED from being returned as if it were a
            // real number.
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static CancellationReason forNumber(int value) {
        // A switch over the five known numbers. For example, 3 gives
        // PAYMENT_FAILED_REASON_TIN_ABSENT, and 5 falls to default and gives null.
        switch (value) {
            case 0:
                return PAYMENT_FAILED_REASON_UNSPECIFIED;
            case 1:
                return PAYMENT_FAILED_REASON_LIMIT_REACHED;
            case 2:
                return PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED;
            case 3:
                return PAYMENT_FAILED_REASON_TIN_ABSENT;
            case 4:
                return PAYMENT_FAILED_REASON_CARD_ALREADY_LINKED_TO_ANOTHER_TIN;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            CancellationReason> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    CancellationReason>() {
                @Override
                public CancellationReason findValueByNumber(int number) {
                    return CancellationReason.forNumber(number);
                }
            };

    private final int value;

    private CancellationReason(int value) {
        this.value = value;
    }
}
