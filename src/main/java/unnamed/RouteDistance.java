/*
 * Defines an immutable protobuf-lite message for a route: a repeated list of DeliveryAddress
 * points plus two int distances in meters, one total and one suburban. The static block registers
 * the default instance. dynamicMethod serves the runtime's instance, builder, schema and parser
 * requests, and getters expose the stored values.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import java.util.List;

public final class RouteDistance extends com.google.protobuf.GeneratedMessageLite<RouteDistance, RouteDistance.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int DISTANCE_IN_METERS_FIELD_NUMBER = 2;
  private static final RouteDistance DEFAULT_INSTANCE;
  public static final int POINTS_FIELD_NUMBER = 1;
  private static volatile Parser<RouteDistance> PARSER = null;
  public static final int SUBURBAN_DISTANCE_IN_METERS_FIELD_NUMBER = 3;
  /**
   * As an int, it cannot store a distance above Integer.MAX_VALUE, about 2.1 billion meters.
   */
  private int distanceInMeters_;
  /**
   * Starts as the shared empty protobuf list, so getPointsList returns an empty list, not null,
   * when no points were parsed.
   */
  private ProtobufList<DeliveryAddress> points_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  private int suburbanDistanceInMeters_;

  static {
    RouteDistance defaultInstance = new RouteDistance();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RouteDistance.class, defaultInstance);
  }

  private RouteDistance() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new RouteDistance();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // DeliveryAddress.class follows points_ so the runtime knows the element type of the
        // repeated field, and inserting names must keep that pairing.
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\1\0\1\33\2\4\3\4", new Object[]{"points_", DeliveryAddress.class, "distanceInMeters_", "suburbanDistanceInMeters_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<RouteDistance> parser = PARSER;
        if (parser == null) {
          synchronized (RouteDistance.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              // Assigned only after construction completes, so a reader of the volatile field
              // never sees a half-built parser.
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static RouteDistance defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RouteDistance getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public int getDistanceInMeters() {
    return this.distanceInMeters_;
  }

  public List<DeliveryAddress> getPointsList() {
    // The field itself is returned, not a copy made here.
    return this.points_;
  }

  public int getSuburbanDistanceInMeters() {
    // Reads zero when unset, which looks the same as a route with no suburban part.
    return this.suburbanDistanceInMeters_;
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RouteDistance, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(RouteDistance.defaultInstance());
    }
  }
}
