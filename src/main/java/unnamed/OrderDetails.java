/*
 * Describes an order as a protobuf-lite message: nested messages for the rider, the address
 * details and the delivery, an eta time value, an order uid, a confirmation flag and a uid. Bytes
 * enter through parseFrom, which uses the default instance registered in the static block; the
 * runtime then calls dynamicMethod for the schema, new instances and the lazily created parser.
 * The getters here return the order uid, the confirmation flag and the uid, and the nested fields
 * stay null when absent from the input.
 */
package unnamed;

public final class OrderDetails extends com.google.protobuf.GeneratedMessageLite<OrderDetails, OrderDetails.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ADDRESS_DETAILS_FIELD_NUMBER = 3;
    private static final OrderDetails DEFAULT_INSTANCE;
    public static final int DELIVERY_FIELD_NUMBER = 5;
    public static final int ETA_FIELD_NUMBER = 4;
    /**
     * Numbers 91, 103 and 1002 match those of the same-named fields in OrderCancellationInfo and
     * OrderStatusUpdate.
     */
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private static volatile com.google.protobuf.Parser<OrderDetails> PARSER = null;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int RIDER_DETAILS_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Nested message fields stay null until set or parsed.
     */
    private EntranceDetails addressDetails_;
    private int bitField0_;
    private RecipientAddress delivery_;
    /**
     * A long that reads 0 when the field is absent.
     */
    private long eta_;
    private boolean requireDeliveryConfirmation_;
    private ContactInfo riderDetails_;
    private String orderUid_ = "";
    private String uid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderDetails, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(OrderDetails.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new OrderDetails();

        Class clz = OrderDetails.class;
        // Registering after creation lets the runtime find the prototype by class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(clz, DEFAULT_INSTANCE);
    }
    private OrderDetails(){}

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method)
        {
            case NEW_MUTABLE_INSTANCE:
                return new OrderDetails();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[8];
                objArr[0] = "bitField0_";
                objArr[1] = "riderDetails_";
                objArr[2] = "addressDetails_";
                objArr[3] = "";
                objArr[4] = "delivery_";
                objArr[5] = "orderUid_";
                objArr[6] = "requireDeliveryConfirmation_";
                objArr[7] = "uid_";

                // The seven names must match the fields in the order the descriptor expects, so
                // adding or renaming a field means updating both together.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\2\u03ea\7\0\0\0\2\11\3\11\4\2\5\11\133\u0208\147\7\u03ea\u0208", new Object[]{"riderDetails_", "addressDetails_", "eta_", "delivery_", "orderUid_", "requireDeliveryConfirmation_", "uid_"});

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                // Builds one shared parser on first use; the re-check under the lock stops a
                // racing thread from creating a second one.
                if (parser == null) {
                    synchronized (OrderDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance counts as initialized, since no field is required.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }

    }

    static OrderDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed input; empty input gives an instance with
     * every field at its default.
     */
    public static OrderDetails parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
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
}
