/*
 * Maps the integers 0 to 9 onto named restriction features, and keeps UNRECOGNIZED as the constant
 * for values this code does not know. forNumber turns a number into a constant and
 * internalValueMap offers the same lookup to protobuf code. getNumber maps a constant back to its
 * number and refuses UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum RestrictedFeature implements Internal.EnumLite {
    RESTRICTED_FEATURE_DTO_UNSPECIFIED(0),
    RESTRICTED_FEATURE_DTO_BROADCAST(1),
    RESTRICTED_FEATURE_DTO_BROADCAST_BY_BLACKLIST(2),
    RESTRICTED_FEATURE_DTO_BROADCAST_BY_FLEET_OWNER(3),
    RESTRICTED_FEATURE_DTO_OFFER(4),
    RESTRICTED_FEATURE_DTO_FILTERS_BY_BLACKLIST(5),
    RESTRICTED_FEATURE_DTO_FILTERS_BY_FLEET_OWNER(6),
    RESTRICTED_FEATURE_DTO_DRIVER_STATE_CHANGES(7),
    RESTRICTED_FEATURE_DTO_CHAIN_OF_ORDERS(8),
    RESTRICTED_FEATURE_DTO_A2C(9),
    /**
     * The -1 stored here is never returned, because getNumber throws for this constant.
     */
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so the map and the static lookup always give the same answer.
     */
    private static final Internal.EnumLiteMap<RestrictedFeature> internalValueMap;
    /**
     * The integer each constant maps to; forNumber and getNumber both follow these values.
     */
    private final int number;

    static {
        internalValueMap = new Internal.EnumLiteMap<RestrictedFeature>() {
            @Override
            public RestrictedFeature findValueByNumber(int i) {
                return RestrictedFeature.forNumber(i);
            }
        };
    }

    private RestrictedFeature(int value) {
        this.number = value;
    }

    public static RestrictedFeature forNumber(int value) {
        // For example, 4 yields RESTRICTED_FEATURE_DTO_OFFER. Both 10 and -1 yield null rather
        // than UNRECOGNIZED, so callers must handle a null result.
        switch (value) {
            case 0: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_UNSPECIFIED;
            }
            case 1: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_BROADCAST;
            }
            case 2: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_BROADCAST_BY_BLACKLIST;
            }
            case 3: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_BROADCAST_BY_FLEET_OWNER;
            }
            case 4: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_OFFER;
            }
            case 5: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_FILTERS_BY_BLACKLIST;
            }
            case 6: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_FILTERS_BY_FLEET_OWNER;
            }
            case 7: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_DRIVER_STATE_CHANGES;
            }
            case 8: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_CHAIN_OF_ORDERS;
            }
            case 9: {
                return RestrictedFeature.RESTRICTED_FEATURE_DTO_A2C;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final int getNumber() {
        // For example, RESTRICTED_FEATURE_DTO_A2C returns 9, while UNRECOGNIZED reaches the throw
        // below.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
