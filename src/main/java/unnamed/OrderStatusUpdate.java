/*
 * Carries a driver status update as a protobuf-lite message with an enum status stored as its raw
 * number, a delivery-confirmation flag and a uid. parseFrom decodes bytes through the registered
 * default instance, and the runtime calls dynamicMethod for the schema, builders and the parser.
 * getStatus turns the stored number into a DriverStatusType, so callers do not handle raw
 * integers.
 */
package unnamed;

public final class OrderStatusUpdate extends com.google.protobuf.GeneratedMessageLite<OrderStatusUpdate, OrderStatusUpdate.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<OrderStatusUpdate> PARSER = null;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final OrderStatusUpdate DEFAULT_INSTANCE;
    private boolean requireDeliveryConfirmation_;
    /**
     * Kept as an int, so a number DriverStatusType has no constant for is still stored; getStatus
     * does the mapping.
     */
    private int status_;
    private String uid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderStatusUpdate, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(OrderStatusUpdate.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new OrderStatusUpdate();
        Class cls = OrderStatusUpdate.class;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(cls, DEFAULT_INSTANCE);
    }

    private OrderStatusUpdate() {
    }

    public DriverStatusType getStatus() {
        // forNumber gives null for a number with no constant, and that case becomes UNRECOGNIZED,
        // so this getter never returns null. An absent field leaves status_ at 0, which yields
        // whatever constant forNumber returns for 0.
        DriverStatusType forNumber = DriverStatusType.forNumber(this.status_);
        return forNumber == null ? DriverStatusType.UNRECOGNIZED : forNumber;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderStatusUpdate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must line up with the fields in the order the descriptor expects.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\u03ea\3\0\0\0\1\14\147\7\u03ea\u0208", new Object[]{"status_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                // Double-checked locking: one parser is created on first use and then reused by
                // all threads.
                if (parser == null) {
                    synchronized (OrderStatusUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports every instance as initialized, as nothing is required.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default:
                throw new UnsupportedOperationException();
        }

    }


    static OrderStatusUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed bytes; an empty array yields an instance
     * with all defaults.
     */
    public static OrderStatusUpdate parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }
}
