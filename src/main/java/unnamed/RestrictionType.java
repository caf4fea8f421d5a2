/*
 * Maps restriction kinds between the wire numbers 0 to 3 and enum constants. forNumber turns a
 * number into a constant and getNumber gives it back, while UNRECOGNIZED marks numbers outside
 * that range and has no number of its own.
 */
package unnamed;

public enum RestrictionType
        implements com.google.protobuf.Internal.EnumLite {
    COURIER_RESTRICTION_TYPE_DTO_UNSPECIFIED(0),
    COURIER_RESTRICTION_TYPE_DTO_FAST_SEARCH(1),
    COURIER_RESTRICTION_TYPE_DTO_CASH(2),
    COURIER_RESTRICTION_TYPE_DTO_CASHLESS(3),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED, so its -1 can never be written as a restriction number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static RestrictionType forNumber(int value) {
        switch (value) {
            case 0:
                return COURIER_RESTRICTION_TYPE_DTO_UNSPECIFIED;
            case 1:
                return COURIER_RESTRICTION_TYPE_DTO_FAST_SEARCH;
            case 2:
                return COURIER_RESTRICTION_TYPE_DTO_CASH;
            case 3:
                return COURIER_RESTRICTION_TYPE_DTO_CASHLESS;
            default:
                // Any number outside 0 to 3, for example 4, returns null.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            RestrictionType> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    RestrictionType>() {
                @Override
                public RestrictionType findValueByNumber(int number) {
                    // Delegates to forNumber so both lookups agree on every number.
                    return RestrictionType.forNumber(number);
                }
            };

    private final int value;

    private RestrictionType(int value) {
        this.value = value;
    }
}
