/*
 * Enumerates driver blocking reasons as protobuf-lite enum constants, each tied to the integer it
 * carries on the wire. forNumber turns a decoded number into a constant and returns null for any
 * number outside 0 to 11. getNumber goes the other way and refuses UNRECOGNIZED, the placeholder
 * used when forNumber finds no match. The private converter routes lookups through forNumber, so
 * both paths agree.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum DriverBlockingReason implements Internal.EnumLite {
    DRIVER_BLOCKING_REASON_DTO_UNSPECIFIED(0),
    DRIVER_BLOCKING_REASON_DTO_OTHER(1),
    DRIVER_BLOCKING_REASON_DTO_FORGERY_DOCUMENTS(2),
    DRIVER_BLOCKING_REASON_DTO_FRAUD_ACTION_WITH_ORDER(3),
    DRIVER_BLOCKING_REASON_DTO_ACCOUNT_SHARING(4),
    DRIVER_BLOCKING_REASON_DTO_LOW_RATING(5),
    DRIVER_BLOCKING_REASON_DTO_BYPASS_BLOCKING(6),
    DRIVER_BLOCKING_REASON_DTO_BY_USER_BLOCK(7),
    DRIVER_BLOCKING_REASON_DTO_BY_SELF_EMPLOYMENT(8),
    DRIVER_BLOCKING_REASON_DTO_BY_EVRIVEL_COLLABORATION(9),
    DRIVER_BLOCKING_REASON_DTO_BY_SELF_EMPLOYMENT_IRRELEVANT_KIND_OF_ACTIVITY(10),
    DRIVER_BLOCKING_REASON_DTO_BY_EVRIVEL_COLLABORATION_EXPIRATION(11),
    /**
     * UNRECOGNIZED holds -1 only as a placeholder: no forNumber case returns it, and getNumber
     * throws for it, so it can never be written back as a number.
     */
    UNRECOGNIZED(-1);

    // Maps wire numbers back to constants.
    private static final Internal.EnumLiteMap<DriverBlockingReason> valueConverter = new Internal.EnumLiteMap<DriverBlockingReason>() {
        @Override  // com.google.protobuf.Internal$EnumLiteMap
        public DriverBlockingReason findValueByNumber(int number) {
            return DriverBlockingReason.forNumber(number);
        }
    };
    /**
     * Set once from the constant's declaration and never changed afterwards.
     */
    private final int value;

    private DriverBlockingReason(int value) {
        this.value = value;
    }

    @Override  // com.google.protobuf.Internal$EnumLite
    public final int getNumber() {
        // The identity check runs before value is read, so the -1 of UNRECOGNIZED is never handed
        // out as a real number.
        if(this == DriverBlockingReason.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static DriverBlockingReason forNumber(int value) {
        // Each case maps one number to its constant; for example, forNumber(4) gives
        // DRIVER_BLOCKING_REASON_DTO_ACCOUNT_SHARING, while forNumber(12) and forNumber(-1) fall
        // through to default.
        switch(value) {
            case 0: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_UNSPECIFIED;
            }
            case 1: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_OTHER;
            }
            case 2: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_FORGERY_DOCUMENTS;
            }
            case 3: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_FRAUD_ACTION_WITH_ORDER;
            }
            case 4: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_ACCOUNT_SHARING;
            }
            case 5: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_LOW_RATING;
            }
            case 6: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_BYPASS_BLOCKING;
            }
            case 7: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_BY_USER_BLOCK;
            }
            case 8: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_BY_SELF_EMPLOYMENT;
            }
            case 9: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_BY_EVRIVEL_COLLABORATION;
            }
            case 10: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_BY_SELF_EMPLOYMENT_IRRELEVANT_KIND_OF_ACTIVITY;
            }
            case 11: {
                return DriverBlockingReason.DRIVER_BLOCKING_REASON_DTO_BY_EVRIVEL_COLLABORATION_EXPIRATION;
            }
            // An unknown number yields null, not UNRECOGNIZED, so callers must check for null
            // themselves.
            default: {
                return null;
            }
        }
    }
}
