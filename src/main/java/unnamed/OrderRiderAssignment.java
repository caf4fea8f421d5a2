/*
 * Links an order to a rider as a protocol buffer lite message with order id, rider id, a
 * delivery-confirmation flag and a uid. parseFrom hands the bytes and the default instance to the
 * runtime. The runtime uses dynamicMethod to obtain a mutable instance and the field layout, then
 * fills the private fields that the getters read. Here getDefaultInstance is package-private and
 * is also the builder's starting point.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderRiderAssignment extends
        GeneratedMessageLite<OrderRiderAssignment, OrderRiderAssignment.OrderRiderAssignmentBuilder> implements MessageLiteOrBuilder {
    private static final OrderRiderAssignment DEFAULT_INSTANCE;
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int RIDER_ID_FIELD_NUMBER = 2;
    /**
     * Tag numbers only need to be unique within the message, but larger ones cost more bytes. A
     * tag is encoded as (number << 3) | wire type, so 1 and 2 fit one byte. 103 gives 824 and 1002
     * gives 8016, and both need a two-byte varint.
     */
    public static final int UID_FIELD_NUMBER = 1002;
    private static volatile Parser<OrderRiderAssignment>
            PARSER;
    private String orderId_;
    private String riderId_;
    private boolean requireDeliveryConfirmation_;
    private String uid_;

    /**
     * All three strings start empty, so a message parsed from input lacking them still returns
     * non-null values from the getters.
     */
    private OrderRiderAssignment() {
        this.orderId_ = "";
        this.riderId_ = "";
        this.uid_ = "";
    }

    static OrderRiderAssignment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderRiderAssignment parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a valid encoding. An empty
        // array is valid input and yields a message with every field at its default.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getOrderId() {
        return orderId_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getRiderId() {
        return riderId_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderRiderAssignment();
            case NEW_BUILDER:
                return new OrderRiderAssignment.OrderRiderAssignmentBuilder();
            case BUILD_MESSAGE_INFO:
                // Names are matched positionally against the info string, so this order must
                // follow it exactly.
                Object[] objects = new Object[]{"orderId_", "riderId_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\4\0\0\1\u03ea\4\0\0\0\1\u0208\2\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OrderRiderAssignment> parser =
                        PARSER;
                // The lock is taken only while PARSER is still null. The repeated read inside it
                // stops a second parser from being created.
                if (parser == null) {
                    synchronized (OrderRiderAssignment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // No field check is made; the message always counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class initialization, before parseFrom or dynamicMethod can use
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new OrderRiderAssignment();
        GeneratedMessageLite.registerDefaultInstance(OrderRiderAssignment.class, DEFAULT_INSTANCE);
    }

    public static final class OrderRiderAssignmentBuilder extends
            GeneratedMessageLite.Builder<OrderRiderAssignment, OrderRiderAssignment.OrderRiderAssignmentBuilder> implements MessageLiteOrBuilder {
        private OrderRiderAssignmentBuilder() {
            // Seeds the builder with the shared default instance through the package-private
            // getter.
            super(OrderRiderAssignment.getDefaultInstance());
        }
    }
}
