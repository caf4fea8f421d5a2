/*
 * Maps the wire numbers 0 to 2 to three reason constants, with UNRECOGNIZED covering any other
 * number. forNumber handles the number-to-constant direction and getNumber the reverse.
 */
package unnamed;

public enum RejectionReason2
        implements com.google.protobuf.Internal.EnumLite {
    OPTIONAL_REASON_UNSPECIFIED(0),
    OPTIONAL_REASON_LOWER_PRICE(1),
    OPTIONAL_REASON_OUT_OF_PICK_UP_RADIUS(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, whose -1 has no wire meaning.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static RejectionReason2 forNumber(int value) {
        switch (value) {
            case 0:
                return OPTIONAL_REASON_UNSPECIFIED;
            case 1:
                return OPTIONAL_REASON_LOWER_PRICE;
            case 2:
                return OPTIONAL_REASON_OUT_OF_PICK_UP_RADIUS;
            default:
                // Every number outside 0 to 2, for example 3, returns null.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            RejectionReason2> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    RejectionReason2>() {
                @Override
                public RejectionReason2 findValueByNumber(int number) {
                    // Delegates to forNumber so both paths use one mapping.
                    return RejectionReason2.forNumber(number);
                }
            };

    private final int value;

    private RejectionReason2(int value) {
        this.value = value;
    }
}
