/*
 * Carries cancellation data for an order as a protobuf-lite message: an idle-cancellation time
 * value, an order uid, a delivery-confirmation flag and a uid, under the sparse field numbers 2,
 * 91, 103 and 1002. parseFrom turns bytes into an instance through the registered default
 * instance, and the runtime calls dynamicMethod for the schema, builders and the shared parser.
 * Instances are read through plain getters, and absent fields read as 0, false or the empty
 * string.
 */
package unnamed;

public final class OrderCancellationInfo extends com.google.protobuf.GeneratedMessageLite<OrderCancellationInfo, OrderCancellationInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CANCELLATION_BY_IDLE_AVAILABLE_AT_FIELD_NUMBER = 2;
    /**
     * Field numbers are what goes on the wire, so changing any of them breaks compatibility with
     * data already encoded.
     */
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private static volatile com.google.protobuf.Parser<OrderCancellationInfo> PARSER = null;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final OrderCancellationInfo DEFAULT_INSTANCE;
    /**
     * Reads 0 when the field was absent from the parsed bytes.
     */
    private long cancellationByIdleAvailableAt_;
    private boolean requireDeliveryConfirmation_;
    private String orderUid_ = "";
    private String uid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderCancellationInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(OrderCancellationInfo.getDefaultInstance());
        }
    }

    static {
        // The default is stored and then registered, so parseFrom and builders have a prototype as
        // soon as the class is loaded.
        OrderCancellationInfo orderCancellationInfo = new OrderCancellationInfo();
        DEFAULT_INSTANCE = orderCancellationInfo;
        Class cls = OrderCancellationInfo.class;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(cls, orderCancellationInfo);
    }

    private OrderCancellationInfo() {}

    static OrderCancellationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid encoding; an empty
     * array is valid and yields an instance with every field at its default.
     */
    public static OrderCancellationInfo parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public long getCancellationByIdleAvailableAt() {
        return this.cancellationByIdleAvailableAt_;
    }

    public String getOrderUid() {
        return this.orderUid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderCancellationInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[4];
                objArr[0] = "cancellationByIdleAvailableAt_";
                objArr[1] = "orderUid_";
                objArr[2] = "requireDeliveryConfirmation_";
                objArr[3] = "uid_";
                // The names must match the declared fields and stay in the order the runtime pairs
                // with the descriptor; a mismatch fails when the schema is built.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\2\u03ea\4\0\0\0\2\2\133\u0208\147\7\u03ea\u0208", new Object[]{"cancellationByIdleAvailableAt_", "orderUid_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the inner check keeps racing threads from storing two.
                if (parser == null) {
                    synchronized (OrderCancellationInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports every instance as initialized, as no field is required.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
