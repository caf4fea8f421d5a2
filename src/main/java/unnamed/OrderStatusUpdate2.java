/*
 * Carries a status change for an order and one of its items, along with a delivery-confirmation
 * flag and a uid, as a protobuf lite message that is read from bytes with parseFrom. The status is
 * stored as its raw wire number and is converted to OrderStatusDto on each getStatus call. The
 * runtime creates and fills instances through dynamicMethod, matching fields by the names listed
 * there. It uses the default instance from the static block as the template and one lazily built
 * parser shared by all threads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf lite message with an order status update for an order and order item.
 */
public final class OrderStatusUpdate2 extends
        GeneratedMessageLite<
                OrderStatusUpdate2, OrderStatusUpdate2.Builder> implements
        MessageLiteOrBuilder {
    private OrderStatusUpdate2() {
        // All three strings start empty, so the uid getters return "" rather than null when a
        // field was not sent.
        orderUid_ = "";
        orderItemUid_ = "";
        uid_ = "";
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    /**
     * Raw status number, kept as an int so that values OrderStatusDto does not define survive
     * parsing.
     */
    private int status_;

    /**
     * For example, status_ 5 gives ORDER_STATUS_DTO_RUNNING. The number 1 has no constant, so
     * forNumber returns null and UNRECOGNIZED is returned.
     */
    public OrderStatusDto getStatus() {
        OrderStatusDto result = OrderStatusDto.forNumber(status_);
        return result == null ? OrderStatusDto.UNRECOGNIZED : result;
    }

    public static final int ORDER_ITEM_TYPE_FIELD_NUMBER = 4;
    private int orderItemType_;

    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private String orderUid_;

    public String getOrderUid() {
        return orderUid_;
    }

    public static final int ORDER_ITEM_UID_FIELD_NUMBER = 93;
    private String orderItemUid_;

    public String getOrderItemUid() {
        return orderItemUid_;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    static OrderStatusUpdate2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderStatusUpdate2 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException. Fields missing from the bytes keep
        // their defaults, such as status 0, which reads as ORDER_STATUS_DTO_UNSPECIFIED.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Hooks used by the protobuf lite runtime to build, describe and parse this message
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderStatusUpdate2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the declared fields, since the runtime locates the fields
                // by name.
                Object[] objects = new Object[]{"status_", "orderItemType_", "orderUid_", "orderItemUid_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\6\0\0\2\u03ea\6\0\0\0\2\14\4\4\133\u0208\135\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OrderStatusUpdate2> parser = PARSER;
                // This is double-checked creation. The unlocked read is cheap once PARSER is set,
                // and the recheck under the lock keeps two threads from each making a parser.
                if (parser == null) {
                    synchronized (OrderStatusUpdate2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OrderStatusUpdate2, Builder>
            implements
            MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final OrderStatusUpdate2 DEFAULT_INSTANCE;

    static {
        OrderStatusUpdate2 defaultInstance = new OrderStatusUpdate2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OrderStatusUpdate2.class, defaultInstance);
    }

    private static volatile Parser<OrderStatusUpdate2> PARSER;
}
