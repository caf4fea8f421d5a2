/*
 * Immutable protobuf-lite message reporting that a sector refused an enqueue, with a sector id, a
 * rejection type stored as its raw wire number, a boolean flag and a uid. Bytes enter through
 * parseFrom, which gives DEFAULT_INSTANCE to the runtime; the runtime then uses dynamicMethod to
 * create instances, bind the listed field names to the schema and obtain one shared parser. The
 * rejection type is decoded only when getRejectionType is called, not while parsing.
 */
package unnamed;

public final class SectorRejection
extends
    com.google.protobuf.GeneratedMessageLite<
        SectorRejection, SectorRejection.SectorRejectionBuilder>
implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Empty-string defaults keep getSectorId and getUid from ever returning null.
   */
  private SectorRejection() {
    sectorId_ = "";
    uid_ = "";
  }
  public static final int SECTOR_ID_FIELD_NUMBER = 1;
  private String sectorId_;
  /**
   * <code>string sector_id = 1;</code>
   * @return The sectorId.
   */
  public String getSectorId() {
    return sectorId_;
  }

  public static final int REJECTION_TYPE_FIELD_NUMBER = 2;
  /**
   * Raw wire number; a value with no constant stays stored as it is and is only mapped when read.
   */
  private int rejectionType_;
  /**
   * <code>EnqueueRejectionType rejection_type = 2;</code>
   * @return The rejectionType.
   */
  public EnqueueRejectionType getRejectionType() {
    // Example: a stored number with no EnqueueRejectionType constant makes forNumber return null,
    // and the getter returns UNRECOGNIZED instead, so callers never get null.
    EnqueueRejectionType result = EnqueueRejectionType.forNumber(rejectionType_);
    return result == null ? EnqueueRejectionType.UNRECOGNIZED : result;
  }

  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  /**
   * <code>bool require_delivery_confirmation = 103;</code>
   * @return The requireDeliveryConfirmation.
   */
  public boolean getRequireDeliveryConfirmation() {
    return requireDeliveryConfirmation_;
  }

  public static final int UID_FIELD_NUMBER = 1002;
  private String uid_;
  /**
   * <code>string uid = 1002;</code>
   * @return The uid.
   */
  public String getUid() {
    return uid_;
  }

  public static SectorRejection parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException for bytes that do not parse; an empty array gives all
    // defaults.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static final class SectorRejectionBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SectorRejection, SectorRejectionBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private SectorRejectionBuilder() {
      // Starts from the shared default, so a new builder has every field at its default.
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SectorRejection();
      }
      case NEW_BUILDER: {
        return new SectorRejectionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names bound by reflection; they must match the declarations above exactly.
          Object[] objects = new Object[]{"sectorId_", "rejectionType_", "requireDeliveryConfirmation_", "uid_"};
          String info = "\0\4\0\0\1\u03ea\4\0\0\0\1\u0208\2\14\147\7\u03ea\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SectorRejection> parser = PARSER;
        if (parser == null) {
          // Double-checked locking: the outer check avoids the lock once PARSER is set, and the
          // inner check keeps a single parser under a race.
          synchronized (SectorRejection.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SectorRejection>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Fixed at 1, so the runtime treats every instance as initialized and the set case has
      // nothing to record.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.protobuf.Parser<SectorRejection> PARSER;
  private static final SectorRejection DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SectorRejection();
    // Runs once at class load, before any parser, builder or parseFrom call can read
    // DEFAULT_INSTANCE.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SectorRejection.class, DEFAULT_INSTANCE);
  }
  static SectorRejection defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
