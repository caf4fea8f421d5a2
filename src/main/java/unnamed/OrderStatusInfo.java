/*
 * Represents an order's status report as a protobuf-lite message: a status number, an order uid, a
 * delivery-confirmation flag and a uid. parseFrom hands bytes to the runtime together with the
 * shared default instance, and the runtime uses dynamicMethod to obtain instances, the field
 * layout and a lazily built parser. getStatus maps the stored number to an OrderStatusDto constant
 * and substitutes UNRECOGNIZED for any number it cannot map.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderStatusInfo extends GeneratedMessageLite<OrderStatusInfo, OrderStatusInfo.Builder> implements MessageLiteOrBuilder {
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int STATUS_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final OrderStatusInfo DEFAULT_INSTANCE;
    private static volatile Parser<OrderStatusInfo> PARSER;
    private boolean requireDeliveryConfirmation_;
    /**
     * Raw status number as decoded; getStatus converts it on every call rather than caching a
     * constant.
     */
    private int status_;
    private String orderUid_ = "";
    /**
     * Both strings default to "", so a message lacking them reads as empty rather than null.
     */
    private String uid_ = "";

    private OrderStatusInfo() {
    }

    static OrderStatusInfo defaultInstance() {
        return OrderStatusInfo.DEFAULT_INSTANCE;
    }

    public static OrderStatusInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Bytes that are not a valid encoding raise InvalidProtocolBufferException from the
        // runtime call.
        return GeneratedMessageLite.parseFrom(OrderStatusInfo.DEFAULT_INSTANCE, data);
    }

    public String getOrderUid() {
        return orderUid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public OrderStatusDto getStatus() {
        OrderStatusDto status = OrderStatusDto.forNumber(status_);
        // Example: a stored number unknown to OrderStatusDto.forNumber gives null, and the getter
        // returns UNRECOGNIZED in its place.
        return status == null ? OrderStatusDto.UNRECOGNIZED : status;
    }

    public String getUid() {
        return uid_;
    }

    // Hooks the protobuf-lite runtime calls for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderStatusInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The field-name array is positional against the layout string, so the runtime
                // reads status_ first and uid_ last; renaming or reordering a field breaks
                // parsing.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208", new Object[]{"status_", "orderUid_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return OrderStatusInfo.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy creation guarded by a class lock, with a second read inside the lock so
                // racing threads share one parser; the volatile field publishes it to other
                // threads.
                Parser parser = OrderStatusInfo.PARSER;
                if (parser == null) {
                    synchronized (OrderStatusInfo.class) {
                        parser = OrderStatusInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(OrderStatusInfo.DEFAULT_INSTANCE);
                            OrderStatusInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // The initialized state is fixed at 1 above, so there is nothing to store and null
                // is returned.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Runs when the class loads, so defaultInstance, parseFrom and the Builder all see a
        // non-null DEFAULT_INSTANCE.
        OrderStatusInfo instance = new OrderStatusInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OrderStatusInfo.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderStatusInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(OrderStatusInfo.defaultInstance());
        }
    }
}
