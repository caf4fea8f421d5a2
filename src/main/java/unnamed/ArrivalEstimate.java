/*
 * Defines an immutable protobuf-lite message carrying an arrival estimate as a long, a GeoPoint
 * location and an enum-coded type. The protobuf runtime drives the class through dynamicMethod.
 * That method returns new instances, builders, the schema and a lazily made parser, all tied to
 * the one default instance built in the static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ArrivalEstimate extends com.google.protobuf.GeneratedMessageLite<ArrivalEstimate, ArrivalEstimate.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private static final ArrivalEstimate DEFAULT_INSTANCE;
  public static final int ETA_FIELD_NUMBER = 1;
  public static final int LOCATION_FIELD_NUMBER = 2;
  private static volatile Parser<ArrivalEstimate> PARSER = null;
  public static final int TYPE_FIELD_NUMBER = 3;
  private int bitField0_;
  private long eta_;
  private GeoPoint location_;
  /**
   * Holds the raw enum number, so values that PointKind does not know still survive parsing.
   */
  private int type_;

  static {
    ArrivalEstimate parser = new ArrivalEstimate();
    DEFAULT_INSTANCE = parser;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ArrivalEstimate.class, parser);
  }

  private ArrivalEstimate() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ArrivalEstimate();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        // The name array must match the order that the schema string uses, and renaming a field
        // without updating it breaks parsing.
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\2\2\11\3\14", new Object[]{"eta_", "location_", "type_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ArrivalEstimate> parser = PARSER;
        if (parser == null) {
          // Re-reading PARSER under the lock stops two threads that both saw null from each making
          // a parser.
          synchronized (ArrivalEstimate.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  static ArrivalEstimate defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public long getEta() {
    return this.eta_;
  }

  public PointKind getType() {
    // forNumber yields null for an unknown number, and that null is mapped to UNRECOGNIZED so
    // callers never get null.
    PointKind result = PointKind.forNumber(this.type_);
    return result == null ? PointKind.UNRECOGNIZED : result;
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ArrivalEstimate, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(ArrivalEstimate.defaultInstance());
    }
  }
}
