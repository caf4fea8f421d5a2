/*
 * Maps wire numbers 0 and 1 to the two named constants, with UNRECOGNIZED standing for any other
 * number. forNumber does the forward lookup and getNumber the reverse.
 */
package unnamed;

public enum ReasonType
        implements com.google.protobuf.Internal.EnumLite {
    OPTIONAL_OFFER_TYPE_UNSPECIFIED(0),
    OPTIONAL_OFFER_TYPE_ADDITIONAL(1),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, because its -1 is not a wire number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ReasonType forNumber(int value) {
        switch (value) {
            case 0:
                return OPTIONAL_OFFER_TYPE_UNSPECIFIED;
            case 1:
                return OPTIONAL_OFFER_TYPE_ADDITIONAL;
            default:
                // Any number except 0 and 1, for example 2, returns null.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            ReasonType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    ReasonType>() {
                @Override
                public ReasonType findValueByNumber(int number) {
                    // Delegates to forNumber so both lookups agree.
                    return ReasonType.forNumber(number);
                }
            };

    private final int value;

    private ReasonType(int value) {
        this.value = value;
    }
}
