/*
 * Holds one delivery point as an immutable protobuf lite message: address, sector, location, point
 * kind, comment, entrance number, and order item and rider uids. The runtime reaches the class
 * only through dynamicMethod, which supplies new instances, builders, the field layout and a
 * lazily created shared parser. The class has no parseFrom of its own, so decoding goes through
 * that runtime parser. The getters return stored values, with empty strings, zero and default
 * instances standing for fields that were never set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeliveryPoint extends GeneratedMessageLite<DeliveryPoint, DeliveryPoint.Builder> implements MessageLiteOrBuilder {
    /**
     * These constants are wire tags that must stay fixed for bytes from peers to decode into the
     * same fields.
     */
    public static final int ADDRESS_FIELD_NUMBER = 1;
    public static final int COMMENT_FIELD_NUMBER = 5;
    public static final int ENTRANCE_FIELD_NUMBER = 7;
    public static final int LOCATION_FIELD_NUMBER = 3;
    public static final int ORDER_ITEM_UID_FIELD_NUMBER = 96;
    private static volatile Parser<DeliveryPoint> PARSER = null;
    public static final int RIDER_UID_FIELD_NUMBER = 98;
    public static final int SECTOR_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 4;
    /**
     * This must be declared before the static block, because static initializers run in textual
     * order and the block would otherwise register null.
     */
    private static final DeliveryPoint DEFAULT_INSTANCE = new DeliveryPoint();
    private int bitField0_;
    /**
     * This is a plain int, so 0 means both "unset" and an explicit zero, and no presence check
     * exists for it.
     */
    private int entrance_;
    private GeoPoint location_;
    private String address_ = "";
    private String sector_ = "";
    private String comment_ = "";
    private String orderItemUid_ = "";
    private String riderUid_ = "";
    /**
     * The raw enum number is stored rather than a PointKind, so numbers PointKind does not declare
     * still survive parsing; getType maps the number when it is read.
     */
    private int type_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeliveryPoint.class, DEFAULT_INSTANCE);
    }

    private DeliveryPoint() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeliveryPoint();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The encoded string and the name array describe the eight fields to the runtime,
                // and the names must match the private fields in this exact order.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\10\0\0\1\142\10\0\0\0\1\u0208\2\u0208\3\11\4\14\5\u0208\7\4\140\u0208\142\u0208", new Object[]{"address_", "sector_", "location_", "type_", "comment_", "entrance_", "orderItemUid_", "riderUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This is double-checked locking on the class: only the first caller that finds
                // PARSER null inside the lock creates it, and every later caller reuses it.
                Parser<DeliveryPoint> parser = PARSER;
                if (parser == null) {
                    synchronized (DeliveryPoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // There are no required fields, so the message always reports itself as
                // initialized and nothing needs memoizing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static DeliveryPoint defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared empty instance, whose fields all hold their defaults.
     */
    public static DeliveryPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getAddress() {
        return this.address_;
    }

    public String getComment() {
        return this.comment_;
    }

    public int getEntrance() {
        return this.entrance_;
    }

    public GeoPoint getLocation() {
        GeoPoint geoPoint = this.location_;
        // An unset location reads as GeoPoint's default instance, so this getter cannot tell an
        // unset location from an all-default one.
        return geoPoint == null ? GeoPoint.getDefaultInstance() : geoPoint;
    }

    public String getOrderItemUid() {
        return this.orderItemUid_;
    }

    public String getRiderUid() {
        return this.riderUid_;
    }

    public String getSector() {
        return this.sector_;
    }

    public PointKind getType() {
        // forNumber returns null for a number PointKind lacks, for example one written by a peer
        // with a longer enum, and that case is reported as UNRECOGNIZED rather than null.
        PointKind result = PointKind.forNumber(this.type_);
        return result == null ? PointKind.UNRECOGNIZED : result;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeliveryPoint, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the shared default instance taken through defaultInstance().
            super(DeliveryPoint.defaultInstance());
        }
    }
}
