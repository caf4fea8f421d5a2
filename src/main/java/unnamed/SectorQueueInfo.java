/*
 * Immutable protobuf-lite message that describes a place in a sector queue: a sector id, a
 * position, a queue size, a boolean flag and a uid. parseFrom passes bytes and DEFAULT_INSTANCE to
 * the runtime, which calls back into dynamicMethod for a mutable instance, field bindings from the
 * objects array and info string, and a lazily built shared parser. The field numbers 1, 2, 3, 103
 * and 1002 are what tie each field to the wire, so they must stay stable for existing data to keep
 * parsing.
 */
package unnamed;

public final class SectorQueueInfo
extends
    com.google.protobuf.GeneratedMessageLite<
        SectorQueueInfo, SectorQueueInfo.SectorQueueInfoBuilder>
implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Both strings start empty, so getSectorId and getUid never return null; the ints and the flag
   * default to 0 and false.
   */
  private SectorQueueInfo() {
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

  public static final int POSITION_FIELD_NUMBER = 2;
  /**
   * Holds 0 when the field is absent, so an unset position cannot be told apart from an explicit
   * 0.
   */
  private int position_;
  /**
   * <code>position = 2;</code>
   * @return The position.
   */
  public int getPosition() {
    return position_;
  }

  public static final int QUEUE_SIZE_FIELD_NUMBER = 3;
  /**
   * Defaults to 0 in the same way; no check here relates it to position.
   */
  private int queueSize_;
  /**
   * <code>queue_size = 3;</code>
   * @return The queueSize.
   */
  public int getQueueSize() {
    return queueSize_;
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

  public static SectorQueueInfo parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Malformed input throws InvalidProtocolBufferException, while an empty array yields a message
    // with only default values.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static final class SectorQueueInfoBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SectorQueueInfo, SectorQueueInfoBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private SectorQueueInfoBuilder() {
      // A new builder begins from the shared default instance.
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
        return new SectorQueueInfo();
      }
      case NEW_BUILDER: {
        return new SectorQueueInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Lists the Java fields that the runtime binds by name; every entry must match a
          // declared field, or building the message info fails.
          Object[] objects = new Object[]{"sectorId_", "position_", "queueSize_", "requireDeliveryConfirmation_", "uid_"};
          String info = "\0\5\0\0\1\u03ea\5\0\0\0\1\u0208\2\4\3\4\147\7\u03ea\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SectorQueueInfo> parser = PARSER;
        if (parser == null) {
          // The second PARSER read under the lock stops two threads that both saw null from each
          // creating a parser; volatile makes the stored parser visible to the rest.
          synchronized (SectorQueueInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SectorQueueInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized, and the set case stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.protobuf.Parser<SectorQueueInfo> PARSER;
  private static final SectorQueueInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SectorQueueInfo();
    // Registration at class load makes the default reachable by class before any parse or builder
    // uses it.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SectorQueueInfo.class, DEFAULT_INSTANCE);
  }
  static SectorQueueInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
