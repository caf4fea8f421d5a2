/*
 * Defines a protobuf-lite message with a repeated DeliveryPoint list, two ints, a nested
 * EntranceDetails message and a string. Getters expose the list, either whole or by index, along
 * with distance_ and overviewPolyline_, but not suburbanDistance_ or addressDetails_.
 * dynamicMethod serves the runtime's requests for instances, the builder, the schema and a shared
 * parser, all of which rely on DEFAULT_INSTANCE being set in the static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class RouteInfo extends
        GeneratedMessageLite<
                RouteInfo,
                RouteInfo.Builder> implements MessageLiteOrBuilder {

    private static final RouteInfo DEFAULT_INSTANCE;
    private static volatile Parser<RouteInfo> PARSER;

    public static final int POINTS_FIELD_NUMBER = 1;
    public static final int DISTANCE_FIELD_NUMBER = 2;
    public static final int SUBURBAN_DISTANCE_FIELD_NUMBER = 3;
    public static final int ADDRESS_DETAILS_FIELD_NUMBER = 4;
    public static final int OVERVIEW_POLYLINE_FIELD_NUMBER = 5;

    public int getDistance() {
        return distance_;
    }

    public String getOverviewPolyline() {
        return overviewPolyline_;
    }

    private int bitField0_;
    /**
     * Starts as the empty protobuf list, so a route with no points has a non-null, empty list.
     */
    private Internal.ProtobufList<DeliveryPoint> points_ = GeneratedMessageLite.emptyProtobufList();
    private int distance_;
    private int suburbanDistance_;
    private EntranceDetails addressDetails_;
    private String overviewPolyline_ = "";

    public DeliveryPoint getPoints(int index) {
        // Delegates to List.get, so any index outside 0 to size minus 1 throws
        // IndexOutOfBoundsException, and on a route with no points even index 0 throws.
        return points_.get(index);
    }

    public List<DeliveryPoint> getPointsList() {
        // Returns the internal list itself rather than a copy.
        return points_;
    }

    private RouteInfo() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RouteInfo();
            }
            case NEW_BUILDER: {
                return new RouteInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // points_ is followed by DeliveryPoint.class so the runtime knows the element type
                // of the list, while the single message field addressDetails_ has no class entry.
                // The array must stay aligned with the info string by position.
                Object[] objects = new Object[]{"points_", DeliveryPoint.class, "distance_", "suburbanDistance_", "addressDetails_", "overviewPolyline_"};
                String info = "\0\5\0\0\1\5\5\0\1\0\1\33\2\4\3\4\4\11\5\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile field lets later calls skip the lock,
                // and the inner re-read keeps to a single parser.
                Parser<RouteInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteInfo.class) {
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
                // Always returns 1, so the message always counts as initialized, and the SET case
                // ignores its input.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Unsupported MethodToInvoke values are rejected here.
        throw new UnsupportedOperationException();
    }

    static RouteInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RouteInfo,
                    RouteInfo.Builder> implements MessageLiteOrBuilder {

        private Builder() {
            super(defaultInstance());
        }

    }

    static {
        // Sets and registers the default when the class loads, ahead of any builder or parser use.
        RouteInfo instance = new RouteInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                RouteInfo.class, instance);
    }

    public static RouteInfo getDefaultInstance() {
        // Returns the same shared object on every call, with no points, zero distances and an
        // empty polyline.
        return DEFAULT_INSTANCE;
    }

}
