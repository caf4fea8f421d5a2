/*
 * Defines a protobuf-lite message holding three long values, two strings and a boolean, readable
 * through getters and decoded from bytes by parseFrom. The GeneratedMessageLite runtime asks
 * dynamicMethod for new instances, builders, the field schema, the default instance and a lazily
 * created parser. All of these rest on DEFAULT_INSTANCE, which the static block creates and
 * registers when the class loads.
 */
package unnamed;

public final class DalneMexInfo extends
        com.google.protobuf.GeneratedMessageLite<
                DalneMexInfo, DalneMexInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder  {

    /**
     * Strings start empty rather than null, so getOrderUid and getUid never return null on a new
     * or default instance; the long and boolean fields keep Java's 0 and false.
     */
    private DalneMexInfo() {
        orderUid_ = "";
        uid_ = "";
    }

    /**
     * Field-number constants are the tags written on the wire; they jump from 3 to 91, 103, 104
     * and 1002, so a new field must avoid these values, and renumbering one breaks decoding of
     * earlier data.
     */
    public static final int PAID_IDLE_STARTING_TIME_FIELD_NUMBER = 2;
    private long paidIdleStartingTime_;
    /**
     * @return The paidIdleStartingTime.
     */
    public long getPaidIdleStartingTime() {
        return paidIdleStartingTime_;
    }

    public static final int CANCELLATION_BY_IDLE_AVAILABLE_AT_FIELD_NUMBER = 3;
    private long cancellationByIdleAvailableAt_;
    /**
     * @return The cancellationByIdleAvailableAt.
     */
    public long getCancellationByIdleAvailableAt() {
        return cancellationByIdleAvailableAt_;
    }

    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private String orderUid_;
    /**
     * @return The orderUid.
     */
    public String getOrderUid() {
        return orderUid_;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;
    /**
     * @return The requireDeliveryConfirmation.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int EXPIRE_AT_UTC_FIELD_NUMBER = 104;
    private long expireAtUtc_;

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;
    /**
     * @return The uid.
     */
    public String getUid() {
        return uid_;
    }

    public static DalneMexInfo parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DalneMexInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime fills these Java fields by name, and their order must match the
                // order of the field entries encoded in info; renaming a field without updating
                // this array breaks schema construction.
                Object[] objects = new Object[]{"paidIdleStartingTime_", "cancellationByIdleAvailableAt_", "orderUid_", "requireDeliveryConfirmation_", "expireAtUtc_", "uid_"};
                String info =
                        "\0\6\0\0\2\u03ea\6\0\0\0\2\2\3\2\133\u0208\147\7\150\2\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the unlocked read of the volatile PARSER skips
                // locking once a parser exists, and the second read inside the lock keeps two
                // threads from each creating one.
                com.google.protobuf.Parser<DalneMexInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DalneMexInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DalneMexInfo, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder  {
        /**
         * The builder starts from the shared default instance and copies it before its first
         * change, so builder edits never reach DEFAULT_INSTANCE.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final DalneMexInfo DEFAULT_INSTANCE;

    static {
        DalneMexInfo defaultInstance = new DalneMexInfo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DalneMexInfo.class, defaultInstance);
    }

    static DalneMexInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DalneMexInfo> PARSER;
}
