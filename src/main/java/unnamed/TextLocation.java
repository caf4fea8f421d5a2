/*
 * Immutable protobuf-lite message that pairs a TextMessage with a GeoCoordinate. Both fields are
 * nested messages, and their getters fall back to each type's default instance when a field is
 * null. The runtime reaches the class through dynamicMethod for instances, field bindings and a
 * shared parser, all built on DEFAULT_INSTANCE, which the static block creates and registers at
 * class load.
 */
package unnamed;

public final class TextLocation
extends
    com.google.protobuf.GeneratedMessageLite<
        TextLocation, TextLocation.TextLocationBuilder>
implements
    com.google.protobuf.MessageLiteOrBuilder {
  private TextLocation() {
  }
  private int bitField0_;
  public static final int PLAIN_TEXT_FIELD_NUMBER = 1;
  private TextMessage plainText_;
  /**
   * <pre>
   * text plain
   * </pre>
   *
   * <code>TextMessage plain_text = 1;</code>
   */
  public TextMessage getPlainText() {
    // Returns TextMessage's default instead of null, so callers can read through the result
    // without a null check but cannot tell from it whether the field was set.
    return plainText_ == null ? TextMessage.getDefaultInstance() : plainText_;
  }

  public static final int LOCATION_FIELD_NUMBER = 2;
  private GeoCoordinate location_;
  /**
   * <pre>
   * location
   * </pre>
   *
   * <code>GeoCoordinate location = 2;</code>
   */
  public GeoCoordinate getLocation() {
    // Same fallback for location: a null field yields GeoCoordinate's default instance.
    return location_ == null ? GeoCoordinate.getDefaultInstance() : location_;
  }

  public static final class TextLocationBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TextLocation, TextLocationBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private TextLocationBuilder() {
      // Builders begin from the shared default, with both nested messages unset.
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
        return new TextLocation();
      }
      case NEW_BUILDER: {
        return new TextLocationBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Binds the two nested-message fields by name; the names must match the Java fields
          // exactly.
          Object[] objects = new Object[]{"plainText_", "location_"};
          String info = "\0\2\0\0\1\2\2\0\0\0\1\11\2\11";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TextLocation> parser = PARSER;
        if (parser == null) {
          // The lock plus re-check means concurrent first callers end up sharing one parser,
          // published through the volatile PARSER.
          synchronized (TextLocation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TextLocation>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always 1, so no instance is flagged as uninitialized; the set case stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.protobuf.Parser<TextLocation> PARSER;
  private static final TextLocation DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TextLocation();
    // Registration makes the default findable by class before any parse or builder needs it.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TextLocation.class, DEFAULT_INSTANCE);
  }
  static TextLocation defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static TextLocation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
