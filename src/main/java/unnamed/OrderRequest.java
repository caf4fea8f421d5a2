/*
 * Carries an order request message decoded from protobuf bytes, with three fields: an order uid, a
 * delivery-confirmation flag and a uid. parseFrom passes the bytes and DEFAULT_INSTANCE to the
 * protobuf-lite runtime. The runtime creates a new instance through dynamicMethod and fills the
 * fields by the names listed under BUILD_MESSAGE_INFO. The getters only read those fields, and
 * there are no setters, so the shown code offers parsed instances only for reading.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderRequest extends
        GeneratedMessageLite<OrderRequest, OrderRequest.OrderRequestBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Both strings start empty so the getters never return null when the fields are absent on the
     * wire.
     */
    private OrderRequest() {
        orderUid_ = "";
        uid_ = "";
    }
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private String orderUid_;

    public String getOrderUid() {
        return orderUid_;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    /**
     * A value missing on the wire reads as false; this class keeps no presence bit, so absent and
     * false look the same.
     */
    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    public static OrderRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed input instead of returning a message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,        Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderRequest();
            }
            case NEW_BUILDER: {
                return new OrderRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names must match the private fields exactly; the runtime uses them together with
                // the info string to map wire fields onto this object.
                Object[] objects = new Object[]{"orderUid_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\3\0\0\133\u03ea\3\0\0\0\133\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily builds one parser; the recheck under the class lock stops two threads
                // from both creating and publishing one.
                Parser<OrderRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<OrderRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
        // Reached only for method kinds not handled above.
        throw new UnsupportedOperationException();
    }

    public static final class OrderRequestBuilder extends
            GeneratedMessageLite.Builder<
                    OrderRequest, OrderRequestBuilder> implements
            MessageLiteOrBuilder {
        private OrderRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    /**
     * Registered with the runtime in the static block, which runs before parseFrom can use it.
     */
    private static final OrderRequest DEFAULT_INSTANCE;
    static {
        OrderRequest defaultInstance = new OrderRequest();
        GeneratedMessageLite.registerDefaultInstance(
                OrderRequest.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser<OrderRequest> PARSER;
}
