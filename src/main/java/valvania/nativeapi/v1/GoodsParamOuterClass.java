/*
 * Holds the protobuf-lite message classes used to search goods. GoodsParam groups the refinement
 * kinds under Item: Category, Color, Name, Price, Sale, Stock and Type, each with its own Request
 * and small helper messages. GoodsParam also holds Sort and Index, and GoodsParamsResponse carries
 * repeated lists of these messages back. Message classes keep their fields in plain members,
 * reject null strings and messages in their setters, and expose a Builder whose setters call
 * copyOnWrite before changing the working instance. Output goes through getSerializedSize, which
 * caches its total, and writeTo, which writes fields in field-number order and leaves out default
 * values. Input goes through dynamicMethod, which reads tags from a CodedInputStream until tag 0
 * or a field that cannot be skipped; each class shares one static default instance, frozen at
 * class initialization, and a volatile parser created lazily under a class lock.
 */
package valvania.nativeapi.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Holder for the nested message types only. The private constructor keeps it from being created.
 */
public final class GoodsParamOuterClass {
  private GoodsParamOuterClass() {}
  /**
   * The body is empty, so calling it adds nothing to the given registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Search parameters of the EC goods.
   */
  public interface GoodsParamOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Top-level message with no fields of its own. Its writeTo writes nothing, its size is always 0
   * and its parser skips every field. It is the enclosing scope for Item, Sort and Index, and
   * callers work with those nested messages.
   */
  public  static final class GoodsParam extends
      GeneratedMessageLite<
          GoodsParam, GoodsParam.Builder> implements
      GoodsParamOrBuilder {
    /**
     * Private, so new GoodsParam objects come only from the NEW_MUTABLE_INSTANCE case and the
     * static initializer further down.
     */
    private GoodsParam() {
    }
    /**
     * Container of the refinement items (name, category, colour, type, price, sale, stock).
     */
    public interface ItemOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Field-less container for the refinement messages. writeTo is empty and parsing only skips
     * fields, so an Item on the wire is always zero bytes; the data lives in the nested classes.
     */
    public  static final class Item extends
        GeneratedMessageLite<
            Item, Item.Builder> implements
        ItemOrBuilder {
      private Item() {
      }
/**
 * Wire numbers for how a refinement item is presented. Messages store the numeric value, not the
 * ordinal, in their format_ fields and send it with writeEnum. UNRECOGNIZED carries -1 and is what
 * the getFormat methods return for numbers this enum does not list.
 */
public enum Format implements Internal.EnumLite {
    GOODS_PARAM_ITEM_FORMAT_INVALID(0),
    GOODS_PARAM_ITEM_FORMAT_TEXT(1),
    GOODS_PARAM_ITEM_FORMAT_SELECT(2),
    GOODS_PARAM_ITEM_FORMAT_RANGE(3),
    GOODS_PARAM_ITEM_FORMAT_FLG(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * The number that goes on the wire. getNumber returns it unchanged even for UNRECOGNIZED, so
     * storing UNRECOGNIZED.getNumber() puts -1 into a field.
     */
    public final int value;

    public final int getNumber() {
        return value;
    }

    /**
     * Maps a wire number back to a constant and returns null rather than UNRECOGNIZED for anything
     * outside 0 to 4; the getFormat methods turn that null into UNRECOGNIZED. Example:
     * forNumber(3) is GOODS_PARAM_ITEM_FORMAT_RANGE, while forNumber(9) and forNumber(-1) are both
     * null.
     */
    public static GoodsParam.Item.Format forNumber(int value) {
        switch (value) {
            case 0: return GOODS_PARAM_ITEM_FORMAT_INVALID;
            case 1: return GOODS_PARAM_ITEM_FORMAT_TEXT;
            case 2: return GOODS_PARAM_ITEM_FORMAT_SELECT;
            case 3: return GOODS_PARAM_ITEM_FORMAT_RANGE;
            case 4: return GOODS_PARAM_ITEM_FORMAT_FLG;
            default: return null;
        }
    }

    private Format(int value) {
        this.value = value;
    }

}
public interface CategoryOrBuilder extends
    MessageLiteOrBuilder {
}
/**
 * Category refinement entry. It holds a presentation format (field 1), name (2) and label (3)
 * strings, repeated int64 values (4), child categories of the same type (5) forming a tree, and an
 * optional identifier message (6). Its two lists start as the shared empty lists, are copied to
 * mutable lists on the first add, and are frozen again by the MAKE_IMMUTABLE case when a message
 * is finished.
 */
public static final class Category extends
    GeneratedMessageLite<
        GoodsParam.Item.Category, GoodsParam.Item.Category.Builder> implements
    GoodsParam.Item.CategoryOrBuilder {
  /**
   * Presence bits for this message. The only code here that touches them is the VISIT case, which
   * ORs in the other message's bits when the merge visitor runs.
   */
  public int bitField0_;
  /**
   * Raw enum number for GoodsParam.Item.Format, kept as an int so a number the enum does not know
   * survives a parse and is written back unchanged.
   */
  public int format_;
  /**
   * Starts as the empty string, never null; setName and the parser only ever store non-null
   * strings, and the isEmpty checks in writing and merging depend on that.
   */
  public String name_ = "";
  public String label_ = "";
  /**
   * Starts as the library's shared empty long list, which cannot be modified. Every writer
   * therefore checks isModifiable and replaces the list with a mutable copy before adding.
   */
  public Internal.LongList values_ = GeneratedMessageLite.emptyLongList();
  /**
   * Children use Category's own type, so categories nest to any depth. The parser reads each child
   * with Category's own parser.
   */
  @SuppressWarnings("unchecked")
  public Internal.ProtobufList<GoodsParam.Item.Category> children_ =
      GeneratedMessageLite.<GoodsParam.Item.Category>emptyProtobufList();
  /**
   * Null means the identifier is absent. hasIdentifier tests for null, and getIdentifier
   * substitutes ID.DEFAULT_INSTANCE so the getter never returns null.
   */
  public ID identifier_;

  /**
   * Static setter that the Builder calls after copyOnWrite. It throws NullPointerException on
   * null, so name_ stays non-null for the isEmpty checks in getSerializedSize, writeTo and the
   * merge.
   */
  public static void setName(GoodsParam.Item.Category category, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    category.name_ = value;
  }

  /**
   * Returns the stored ID or the shared empty one. Use hasIdentifier to tell an absent ID from one
   * whose fields are all default.
   */
  public ID getIdentifier() {
    return identifier_ == null ? ID.DEFAULT_INSTANCE : identifier_;
  }

  public int getFormatValue() {
    return format_;
  }
  /**
   * Converts the stored number through forNumber. Numbers outside the enum give UNRECOGNIZED,
   * while getFormatValue still returns the raw number. Example: format_ 7 gives UNRECOGNIZED here
   * and 7 from getFormatValue.
   */
  public GoodsParam.Item.Format getFormat() {
    GoodsParam.Item.Format result = GoodsParam.Item.Format.forNumber(format_);
    return result == null ? GoodsParam.Item.Format.UNRECOGNIZED : result;
  }
  public String getName() {
    return name_;
  }
  public String getLabel() {
    return label_;
  }
  /**
   * Same null rule as setName; the label ends up as field 3 on the wire whenever it is not empty.
   */
  public static void setLabel(GoodsParam.Item.Category category, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    category.label_ = value;
  }
  /**
   * Returns the stored list itself, with no wrapper. The Builder's getter of the same name wraps
   * it in an unmodifiable view instead.
   */
  public List<Long> getValuesList() {
    return values_;
  }
  public int getValuesCount() {
    return values_.size();
  }
  /**
   * The index is not checked here; the list enforces the range 0 to getValuesCount()-1 itself.
   */
  public long getValues(int index) {
    return values_.getLong(index);
  }
  /**
   * Returns the live child list. On a built message it is the frozen list, so children cannot be
   * added through it.
   */
  public List<GoodsParam.Item.Category> getChildrenList() {
    return children_;
  }
  public int getChildrenCount() {
    return children_.size();
  }
  public GoodsParam.Item.Category getChildren(int index) {
    return children_.get(index);
  }
  /**
   * Presence test on the reference; an identifier whose flag and value are both default still
   * counts as present once set.
   */
  public boolean hasIdentifier() {
    return identifier_ != null;
  }
  /**
   * Rejects null, so clearing the identifier cannot be done through this setter.
   */
  public static void setIdentifier(GoodsParam.Item.Category category, ID value) {
    if (value == null) {
      throw new NullPointerException();
    }
    category.identifier_ = value;
  }
  /**
   * Shared empty instance. Getters of absent message fields elsewhere also return it, so it must
   * never be changed.
   */
  public static GoodsParam.Item.Category getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  /**
   * toBuilder asks NEW_BUILDER for a builder and merges the default into it. The builder works on
   * its own fresh instance, so the shared default stays untouched.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Returns the parser that the GET_PARSER case creates lazily, the same object on every call once
   * it exists.
   */
  public static Parser<GoodsParam.Item.Category> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Mutable front end for Category. Getters read the current instance, and every setter first
   * calls copyOnWrite. copyOnWrite gives the builder a fresh copy once build has handed its
   * instance out, so messages already built stay unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GoodsParam.Item.Category, Builder> implements
      GoodsParam.Item.CategoryOrBuilder {
    /**
     * super creates the working instance through the NEW_MUTABLE_INSTANCE case, so each builder
     * starts from its own empty Category.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    public String getName() {
      return instance.getName();
    }
    /**
     * copyOnWrite runs before the null check in the static setter, so a call with null may still
     * leave the builder on a new copy, but every field value stays as it was.
     */
    public Builder setName(String value) {
      copyOnWrite();
      GoodsParam.Item.Category.setName(instance, value);
      return this;
    }
    public String getLabel() {
      return instance.getLabel();
    }
    public Builder setLabel(String value) {
      copyOnWrite();
      GoodsParam.Item.Category.setLabel(instance, value);
      return this;
    }
    /**
     * Wraps the instance's list so callers cannot add through it. Additions must go through
     * addValues, where the copy-before-write check happens.
     */
    public List<Long> getValuesList() {
      return java.util.Collections.unmodifiableList(
          instance.getValuesList());
    }
    public int getValuesCount() {
      return instance.getValuesCount();
    }
    /**
     * Two copies can happen here. copyOnWrite first detaches the builder from a built message,
     * then mutableCopy replaces a list that is still the shared empty list or was frozen by the
     * last build. Example: on a new builder values_ is the empty list, so the first addValues(5)
     * copies it and stores [5].
     */
    public Builder addValues(long value) {
      copyOnWrite();
      if (!instance.values_.isModifiable()) {
        instance.values_ = GeneratedMessageLite.mutableCopy(instance.values_);
      }
      instance.values_.addLong(value);
      return this;
    }
    public List<GoodsParam.Item.Category> getChildrenList() {
      return java.util.Collections.unmodifiableList(
          instance.getChildrenList());
    }
    public int getChildrenCount() {
      return instance.getChildrenCount();
    }
    /**
     * Appends one child category. The same two-step copy rule as addValues applies, here with
     * mutableCopy on the message list.
     */
    public Builder addChildren(GoodsParam.Item.Category value) {
      copyOnWrite();
      if (!instance.children_.isModifiable()) {
        instance.children_ = GeneratedMessageLite.mutableCopy(instance.children_);
      }
      instance.children_.add(value);
      return this;
    }
    public boolean hasIdentifier() {
      return instance.hasIdentifier();
    }
    public ID getIdentifier() {
      return instance.getIdentifier();
    }
    /**
     * Replaces any earlier identifier outright rather than merging with it; merging only happens
     * when parsing or visiting.
     */
    public Builder setIdentifier(ID value) {
      copyOnWrite();
      GoodsParam.Item.Category.setIdentifier(instance, value);
      return this;
    }
  }

  /**
   * Single entry point that the protobuf-lite base class calls for every operation, chosen by
   * MethodToInvoke ordinal: 0 IS_INITIALIZED, 1 VISIT, 2 MERGE_FROM_STREAM, 3 MAKE_IMMUTABLE, 4
   * NEW_MUTABLE_INSTANCE, 5 NEW_BUILDER, 6 GET_DEFAULT_INSTANCE and 7 GET_PARSER. This is the same
   * order that the name-based switches elsewhere in this file spell out.
   */
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      // A non-null result reports the message as initialized. Category has no required fields, so
      // it always answers with the default instance.
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        // merge the fields of another message through the visitor
        Visitor visitor = (Visitor) arg0;
        GoodsParam.Item.Category other = (GoodsParam.Item.Category) arg1;
        // Each scalar is passed with a flag saying whether it differs from its default. The merge
        // visitor keeps other's value only when other's flag is true. Example: this format_ 2 with
        // other format_ 0 keeps 2, and other format_ 3 replaces it with 3.
        format_ = visitor.visitInt(format_ != 0, format_,
            other.format_ != 0, other.format_);
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        label_ = visitor.visitString(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        // Lists are combined, not replaced. With the merge visitor other's elements are appended
        // after this message's; example, [1, 2] merged with [3] gives [1, 2, 3].
        values_ = visitor.visitLongList(values_, other.values_);
        children_ = visitor.visitList(children_, other.children_);
        // visitMessage merges two present identifiers field by field and takes whichever one
        // exists when only one side has it.
        identifier_ = visitor.visitMessage(identifier_, other.identifier_);
        // Only a real merge collects presence bits; other visitors, such as equality checks, must
        // leave this message unchanged.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case 2: {
        // read the fields from a coded stream
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Each tag packs field number and wire type as number*8+type. 8 is field 1 as a
            // varint, 18 is field 2 length-delimited, 26 is field 3, 32 is field 4 as one varint,
            // 34 is field 4 packed, 42 is field 5 and 50 is field 6.
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 comes back when the input, or the length limit of an enclosing message, is
              // used up.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped so input from senders with extra fields still parses.
                // skipField returns false on an end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                // readEnum accepts any number, known or not; getFormat maps unknown ones to
                // UNRECOGNIZED later.
                format_ = input.readEnum();
                break;
              }
              case 18: {
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                // InvalidProtocolBufferException, which the handler below wraps.
                name_ = input.readStringRequireUtf8();
                break;
              }
              case 26: {
                label_ = input.readStringRequireUtf8();
                break;
              }
              case 32: {
                // Unpacked form, with one int64 per tag. A frozen or shared list is first replaced
                // by a copy with room for 10 when empty, or for twice its size otherwise; example,
                // a 3-element list becomes a copy with capacity 6.
                if (!values_.isModifiable()) {
                  int size = values_.size();
                  values_ = values_.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                }
                Internal.LongList list = values_;
                list.addLong(input.readInt64());
                break;
              }
              case 34: {
                // packed values: read until the pushed limit is reached
                int limit = input.pushLimit(input.readRawVarint32());
                // A copy is only made when the packed run has bytes, so an empty packed field
                // leaves a frozen or shared list as it is.
                if (!values_.isModifiable()
                    && input.getBytesUntilLimit() > 0) {
                  int size = values_.size();
                  values_ = values_.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                }
                // Reads consecutive varints until the pushed limit is reached. Example: a length
                // of 3 holding bytes 01 AC 02 adds the values 1 and 300.
                while (true) {
                  if (input.getBytesUntilLimit() <= 0) {
                    break;
                  }
                  Internal.LongList list = values_;
                  list.addLong(input.readInt64());
                }
                // restore the enclosing limit
                input.popLimit(limit);
                break;
              }
              case 42: {
                // Each occurrence of tag 42 appends one child read with Category's own parser, so
                // nesting depth follows the input; the stream's recursion limit stops input that
                // nests too deeply.
                if (!children_.isModifiable()) {
                  children_ = GeneratedMessageLite.mutableCopy(children_);
                }
                children_.add(
                    input.readMessage(DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                break;
              }
              case 50: {
                // If an identifier was read earlier, the new one is merged into it through a
                // builder instead of replacing it. Example: ID{flag true} followed by ID{value 5}
                // yields ID{flag true, value 5}.
                ID.Builder subBuilder = null;
                if (identifier_ != null) {
                  subBuilder = identifier_.toBuilder();
                }
                identifier_ = input.readMessage(ID.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(identifier_);
                  identifier_ = subBuilder.buildPartial();
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
          // RuntimeException, with the partly filled message attached through
          // setUnfinishedMessage.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O failures are first turned into InvalidProtocolBufferException, so the
          // wrapper always holds the same exception type.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
        // Parsing fills this instance in place; afterwards control reaches the return of the
        // default instance at the end of the method.
        break;
      }
      case 3: {
        // make the repeated fields immutable
        values_.makeImmutable();
        // Freezing both lists makes a finished message's getters return lists that reject changes;
        // the Builder's copy rules then make fresh mutable copies when needed.
        children_.makeImmutable();
        return null;
      }
      case 4: {
        // Fresh instance with empty strings and the shared empty lists. The builder constructor
        // and the parser start from such instances.
        return new GoodsParam.Item.Category();
      }
      case 5: {
        return new Builder();
      }
      // Breaks to the final return, which answers GET_DEFAULT_INSTANCE with DEFAULT_INSTANCE.
      case 6:
        break;
      case 7: {
        // Double-checked locking. The volatile PARSER makes a parser created by one thread visible
        // to the others, and the second null check inside the lock stops two racing threads from
        // each creating one.
        if (PARSER == null) {
          synchronized (GoodsParam.Item.Category.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      // Ordinals beyond 7 have no meaning here and are rejected.
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size that has not been computed yet. Any other cached value is returned without
    // walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // GOODS_PARAM_ITEM_FORMAT_INVALID has value 0, the default, so a zero format is not counted
    // and not written. Example: format 1 and name "ab" give 2 + 4 = 6 bytes.
    if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      size += CodedOutputStream
        .computeEnumSize(1, format_);
    }
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, name_);
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, label_);
    }
    {
      // Values are counted in unpacked form to match writeTo: the varint bytes of every value plus
      // one tag byte each, since tag 32 fits in one byte. Example: [1, 300] gives 1 + 2 value
      // bytes and 2 tag bytes, 5 in all.
      int dataSize = 0;
      for (int i = 0; i < values_.size(); i++) {
        dataSize += CodedOutputStream
          .computeInt64SizeNoTag(values_.getLong(i));
      }
      size += dataSize;
      size += 1 * values_.size();
    }
    // Each child adds its tag, a length varint and its own size, which computeMessageSize obtains
    // from the child and which the child caches.
    for (int i = 0; i < children_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, children_.get(i));
    }
    // getIdentifier here always returns the stored ID, since the null test has just passed.
    if (identifier_ != null) {
      size += CodedOutputStream
        .computeMessageSize(6, getIdentifier());
    }
    // The cached total is never cleared, so fields must stay unchanged after the first size
    // request or the cached value goes stale.
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size caches of this message and its nested messages before any bytes go out, so
    // the writeMessage calls below can reuse them.
    getSerializedSize();
    if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      output.writeEnum(1, format_);
    }
    if (!name_.isEmpty()) {
      output.writeString(2, name_);
    }
    if (!label_.isEmpty()) {
      output.writeString(3, label_);
    }
    // Writes each value under its own tag 32, the unpacked form that getSerializedSize counts. The
    // parser accepts this form as well as the packed tag 34.
    for (int i = 0; i < values_.size(); i++) {
      output.writeInt64(4, values_.getLong(i));
    }
    // Children go out in list order, each as tag 42, a length and its bytes, so their order
    // survives a round trip.
    for (int i = 0; i < children_.size(); i++) {
      output.writeMessage(5, children_.get(i));
    }
    if (identifier_ != null) {
      output.writeMessage(6, getIdentifier());
    }
  }

  /**
   * Created on the first GET_PARSER request. It is volatile because of the double-checked locking
   * there.
   */
  public static volatile Parser<GoodsParam.Item.Category> PARSER;
  /**
   * Shared empty Category behind getDefaultInstance, newBuilder and parser; the static block right
   * after it freezes its lists.
   */
  public static final GoodsParam.Item.Category DEFAULT_INSTANCE = new GoodsParam.Item.Category();

  static {
    // Runs the MAKE_IMMUTABLE case on the default, freezing its two empty lists so no caller can
    // add to the shared instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Small message with an enabled flag (field 1) and a string value (field 2). It is carried as
   * field 2 of Category.Request.
   */
  public static final class Code extends
      GeneratedMessageLite<
        Code, Code.Builder> implements
      CodeOrBuilder {
    public boolean enabled_;
    public String value_ = "";

    /**
     * Static setter behind Builder.setValue. It rejects null so value_ stays usable with isEmpty.
     */
    public static void setValue(Code code, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      code.value_ = value;
    }

    /**
     * Returns a builder over a fresh instance. Changes through it never reach DEFAULT_INSTANCE.
     */
    public static Code.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public boolean getEnabled() {
        return enabled_;
    }
    public String getValue() {
        return value_;
    }
    public static Code getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Parser<Code> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Code, Builder> implements
        CodeOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * A plain boolean has no null case, so it is assigned directly after copyOnWrite, without a
       * static setter.
       */
      public Builder setEnabled(boolean value) {
        copyOnWrite();
        instance.enabled_ = value;
        return this;
      }
        public boolean getEnabled() {
            return instance.getEnabled();
        }
        public String getValue() {
            return instance.getValue();
        }
        public Builder setValue(String value) {
            copyOnWrite();
            Code.setValue(instance, value);
            return this;
        }
    }

    /**
     * Same ordinal dispatch as Category. Code has no repeated fields, so its MAKE_IMMUTABLE case
     * has nothing to freeze and returns null at once.
     */
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          Visitor visitor = (Visitor) arg0;
          Code other = (Code) arg1;
          // For a boolean the presence flag is the value itself. true in other sets this flag to
          // true, and false in other leaves it as it is, so a merge never clears the flag.
          enabled_ = visitor.visitBoolean(enabled_, enabled_,
              other.enabled_, other.enabled_);
          // An empty string in other counts as absent, so merging never overwrites a value with
          // "".
          value_ = visitor.visitString(!value_.isEmpty(), value_,
              !other.value_.isEmpty(), other.value_);
          return this;
        }
        case 2: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Tag 8 is the field-1 bool and tag 18 the field-2 string. Anything else is skipped,
              // or ends the loop when skipping fails.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  enabled_ = input.readBool();
                  break;
                }
                case 18: {
                  value_ = input.readStringRequireUtf8();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case 3: {
          // Nothing to freeze: both fields are immutable values.
          return null;
        }
        case 4: {
          return new Code();
        }
        case 5: {
          return new Builder();
        }
        case 6:
          break;
        case 7: {
          if (PARSER == null) {
            synchronized (Code.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: enabled true and value "x" give 2 + 3 = 5 bytes: one tag byte plus one for the
      // bool, then a tag, a length and one UTF-8 byte.
      if (enabled_) {
        size += CodedOutputStream
          .computeBoolSize(1, enabled_);
      }
      if (!value_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes in field-number order and leaves out false and the empty string, which read back as
      // the same defaults.
      if (enabled_) {
        output.writeBool(1, enabled_);
      }
      if (!value_.isEmpty()) {
        output.writeString(2, value_);
      }
    }

    /**
     * Lazily created parser, shared by every caller once set.
     */
    public static volatile Parser<Code> PARSER;
    public static final Code DEFAULT_INSTANCE = new Code();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  public interface CodeOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Identifier message with a flag (field 1) and an int64 value (field 2). Category holds it as
   * field 6 and Category.Request as field 1.
   */
  public static final class ID extends
      GeneratedMessageLite<
        ID, ID.Builder> implements
      IDOrBuilder {
    public boolean flag_;
    public long value_;

    public boolean getFlag() {
        return flag_;
    }
    public long getValue() {
        return value_;
    }
    public static ID getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<ID> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ID, Builder> implements
        IDOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }
        public boolean getFlag() {
            return instance.getFlag();
        }
        public Builder setFlag(boolean value) {
            copyOnWrite();
            instance.flag_ = value;
            return this;
        }
        public long getValue() {
            return instance.getValue();
        }
        /**
         * Any long is accepted, including negatives, which take ten varint bytes on the wire.
         */
        public Builder setValue(long value) {
            copyOnWrite();
            instance.value_ = value;
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          Visitor visitor = (Visitor) arg0;
          ID other = (ID) arg1;
          flag_ = visitor.visitBoolean(flag_, flag_,
              other.flag_, other.flag_);
          // Zero counts as absent, so merging an ID with value 0 keeps this value. Example: this 7
          // and other 0 stays 7, and other 9 gives 9.
          value_ = visitor.visitLong(value_ != 0L, value_,
              other.value_ != 0L, other.value_);
          return this;
        }
        case 2: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  flag_ = input.readBool();
                  break;
                }
                // Tag 16 is field 2 as a varint. readInt64 returns the full 64-bit range, and
                // negative numbers arrive as ten-byte varints.
                case 16: {
                  value_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new ID();
        }
        case 5: {
          return new Builder();
        }
        case 6:
          break;
        case 7: {
          if (PARSER == null) {
            synchronized (ID.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (flag_) {
        size += CodedOutputStream
          .computeBoolSize(1, flag_);
      }
      // Example: value 300 costs one tag byte and two varint bytes, 3 in all; value 0 costs
      // nothing because it is not written.
      if (value_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (flag_) {
        output.writeBool(1, flag_);
      }
      if (value_ != 0L) {
        output.writeInt64(2, value_);
      }
    }

    public static volatile Parser<ID> PARSER;
    public static final ID DEFAULT_INSTANCE = new ID();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  public interface IDOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Request naming one category through an optional ID (field 1) and an optional Code (field 2).
   * Either one is merged rather than replaced when it appears twice in the input.
   */
  public static final class Request extends
      GeneratedMessageLite<
        Request, Request.Builder> implements
      RequestOrBuilder {
    public ID identifier_;
    public Code code_;

    /**
     * Rejects null. An absent identifier is only possible by never setting it.
     */
    public static void setIdentifier(Request request, ID value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.identifier_ = value;
    }

    public static void setCode(Request request, Code value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.code_ = value;
    }

    public static Request.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Falls back to the shared empty ID, so callers can read fields without a null check and use
     * hasIdentifier for presence.
     */
    public ID getIdentifier() {
      return identifier_ == null ? ID.DEFAULT_INSTANCE : identifier_;
    }

    public boolean hasIdentifier() {
        return identifier_ != null;
    }
    public boolean hasCode() {
        return code_ != null;
    }
    public Code getCode() {
        return code_ == null ? Code.DEFAULT_INSTANCE : code_;
    }
    public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Parser<Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Request, Builder> implements
        RequestOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Copies first, then assigns through the static setter, which throws on null.
       */
      public Builder setIdentifier(ID value) {
        copyOnWrite();
        Request.setIdentifier(instance, value);
        return this;
      }

      public Builder setCode(Code value) {
        copyOnWrite();
        Request.setCode(instance, value);
        return this;
      }
        public boolean hasIdentifier() {
            return instance.hasIdentifier();
        }
        public ID getIdentifier() {
            return instance.getIdentifier();
        }
        public boolean hasCode() {
            return instance.hasCode();
        }
        public Code getCode() {
            return instance.getCode();
        }
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          Visitor visitor = (Visitor) arg0;
          Request other = (Request) arg1;
          // Both message fields merge recursively when both sides have them; when only other has
          // one, its reference is taken as is.
          identifier_ = visitor.visitMessage(identifier_, other.identifier_);
          code_ = visitor.visitMessage(code_, other.code_);
          return this;
        }
        case 2: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Tag 10 is field 1. An identifier already read is turned into a builder so the
                  // new bytes are merged into it rather than replacing it.
                  ID.Builder subBuilder = null;
                  if (identifier_ != null) {
                    subBuilder = identifier_.toBuilder();
                  }
                  identifier_ = input.readMessage(ID.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(identifier_);
                    identifier_ = subBuilder.buildPartial();
                  }
                  break;
                }
                case 18: {
                  // Tag 18 is field 2. A repeated Code merges the same way, so a later value
                  // replaces an earlier one only where it is non-default.
                  Code.Builder subBuilder = null;
                  if (code_ != null) {
                    subBuilder = code_.toBuilder();
                  }
                  code_ = input.readMessage(Code.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(code_);
                    code_ = subBuilder.buildPartial();
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Request();
        }
        case 5: {
          return new Builder();
        }
        case 6:
          break;
        case 7: {
          if (PARSER == null) {
            synchronized (Request.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present message adds tag, length and its own size. Example: an ID with only value 5
      // is 2 bytes, so field 1 costs 1 + 1 + 2 = 4 bytes.
      if (identifier_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getIdentifier());
      }
      // Counted only when a Code was set, so an absent code adds nothing to the total.
      if (code_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes identifier then code in field order, matching the order that getSerializedSize
      // sums.
      if (identifier_ != null) {
        output.writeMessage(1, getIdentifier());
      }
      if (code_ != null) {
        output.writeMessage(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
      }
    }

    public static volatile Parser<Request> PARSER;
    public static final Request DEFAULT_INSTANCE = new Request();

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

  public interface RequestOrBuilder extends MessageLiteOrBuilder {
  }
}
public interface ColorOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Colour refinement entry with format (field 1), text (2), label (3), an int64 quantity (4), an ID
 * message (5) and an icon string (6). Its nested Request, Code and ID are Color's own classes and
 * are separate from Category's classes of the same names.
 */
public static final class Color
        extends GeneratedMessageLite<GoodsParam.Item.Color, GoodsParam.Item.Color.Builder>
        implements GoodsParam.Item.ColorOrBuilder {
    /**
     * Colour request with Color's own ID as field 1 and Color's own Code as field 2.
     */
    public static final class Request extends
            GeneratedMessageLite<GoodsParam.Item.Color.Request, Request.Builder> implements
            RequestOrBuilder {
        /**
         * Declared without a value and assigned in the static block further down, so it is set
         * before any other static code in the class reads it.
         */
        public static final Request DEFAULT_INSTANCE;
        public static volatile Parser<GoodsParam.Item.Color.Request> PARSER;
        public ID id_;
        public Code code_;

        /**
         * Public here, so Color.Request objects can also be created directly, outside the builder
         * and parser paths.
         */
        public Request() {
        }

        /**
         * Writes the ID, then the Code, each only when set. writeMessage emits a tag, the nested
         * size and the nested bytes, caching the nested sizes along the way.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (id_ != null) {
                output.writeMessage(1, getId());
            }

            if (code_ != null) {
                output.writeMessage(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
            }
        }

        /**
         * Same sum as writeTo produces. Example: only an ID with enabled true gives an inner size
         * of 2, so 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getId());
            }

            if (code_ != null) {
                size += CodedOutputStream.computeMessageSize(2, code_ == null ? Code.DEFAULT_INSTANCE : code_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Substitutes Color.ID's default when no ID was set; hasId tells the two cases apart.
         */
        public ID getId() {
            return id_ == null ? ID.DEFAULT_INSTANCE : id_;
        }

        public static void setId(Request request, ID value) {
            if (value == null) {
                throw new NullPointerException();
            }
            request.id_ = value;
        }

        public static void setCode(Request request, Code value) {
            if (value == null) {
                throw new NullPointerException();
            }
            request.code_ = value;
        }

        /**
         * Dispatches on the MethodToInvoke constant by name. MERGE_FROM_STREAM ends without a
         * return or break, so after its loop control falls into GET_DEFAULT_INSTANCE and returns
         * the default instance. A constant not listed reaches the throw after the switch.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Request();
                }

                // Always reports initialized, as no field is required.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }

                // No repeated fields, so nothing needs freezing.
                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new Builder();
                }

                // Both message fields go through visitMessage, so present values on both sides are
                // merged field by field.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Request other = (Request) arg1;
                    id_ = visitor.visitMessage(id_, other.id_);
                    code_ = visitor.visitMessage(code_, other.code_);
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean parsed = false;
                    // The try sits inside the loop, so each tag read has its own handler. Both
                    // handlers rethrow, so the first error still ends parsing.
                    while (!parsed) {
                        try {
                            // Tag 10 is field 1 (ID), tag 18 is field 2 (Code), and tag 0 marks
                            // the end of the input or of the enclosing limit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    parsed = true;
                                    break;
                                }

                                case 10: {
                                    // an ID read earlier is merged with the new one
                                    ID.Builder subBuilder = null;
                                    if (id_ != null) {
                                        subBuilder = id_.toBuilder();
                                    }

                                    id_ = input.readMessage(ID.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(id_);
                                        id_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }

                                case 18: {
                                    Code.Builder subBuilder = null;
                                    if (code_ != null) {
                                        subBuilder = code_.toBuilder();
                                    }

                                    code_ = input.readMessage(Code.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(code_);
                                        code_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }

                                // Unknown tags are skipped; a failed skip, such as an end-group
                                // tag, ends parsing.
                                default: {
                                    if (!input.skipField(tag)) {
                                        parsed = true;
                                    }
                                    break;
                                }
                            }
                        }

                        catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }

                        catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                }

                // Also where MERGE_FROM_STREAM lands after its loop, so a stream parse returns the
                // default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                // Double-checked creation of the shared parser; the volatile field makes the
                // result visible to every thread.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (GoodsParam.Item.Color.Request.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        GoodsParam.Item.Color.Request>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                }
            }

            throw new UnsupportedOperationException();
        }

        /**
         * toBuilder creates a builder over a fresh instance and merges the empty default into it,
         * so the builder starts empty.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        static {
            // Frozen straight after creation. Color.Request has no lists, so MAKE_IMMUTABLE
            // changes no fields, but the default must still never be modified.
            DEFAULT_INSTANCE = new Request();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public boolean hasId() {
            return id_ != null;
        }
        public boolean hasCode() {
            return code_ != null;
        }
        public Code getCode() {
            return code_ == null ? Code.DEFAULT_INSTANCE : code_;
        }
        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<Request> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<GoodsParam.Item.Color.Request, Builder> implements
                GoodsParam.Item.Color.RequestOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setId(ID value) {
                copyOnWrite();
                Request.setId(this.instance, value);
                return this;
            }

            public Builder setCode(Code value) {
                copyOnWrite();
                Request.setCode(this.instance, value);
                return this;
            }
            public boolean hasId() {
                return instance.hasId();
            }
            public ID getId() {
                return instance.getId();
            }
            public boolean hasCode() {
                return instance.hasCode();
            }
            public Code getCode() {
                return instance.getCode();
            }
        }
    }

    /**
     * Assigned only in the static block at the end of Color, after all the nested classes.
     */
    public static final GoodsParam.Item.Color DEFAULT_INSTANCE;
    public static volatile Parser<GoodsParam.Item.Color> PARSER;
    /**
     * Raw Format number, 0 meaning INVALID and left out on output.
     */
    public int format_;
    public String text_;
    public String label_;
    /**
     * Stored as a plain long. 0 is treated as absent both when writing and when merging.
     */
    public long quantity_;
    /**
     * Null means absent. getId substitutes Color.ID's default and hasId checks the reference.
     */
    public ID id_;
    public String icon_;

    /**
     * Strings start empty instead of null, so the isEmpty checks in writeTo, getSerializedSize and
     * VISIT never see null.
     */
    public Color() {
        text_ = "";
        label_ = "";
        icon_ = "";
    }

    /**
     * Fields go out in number order and only when not default, so quantity 0 or a null id leaves
     * no bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.writeEnum(1, format_);
        }

        if (!text_.isEmpty()) {
            output.writeString(2, text_);
        }

        if (!label_.isEmpty()) {
            output.writeString(3, label_);
        }

        if (quantity_ != 0L) {
            output.writeInt64(4, quantity_);
        }

        if (id_ != null) {
            output.writeMessage(5, getId());
        }

        if (!icon_.isEmpty()) {
            output.writeString(6, icon_);
        }
    }

    /**
     * Example: format 2, text "red" and quantity 1 give 2 + 5 + 2 = 9 bytes, since the text takes
     * a tag, a length byte and three characters.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            size += CodedOutputStream.computeEnumSize(1, format_);
        }

        if (!text_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, text_);
        }

        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, label_);
        }

        if (quantity_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, quantity_);
        }

        if (id_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getId());
        }

        if (!icon_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, icon_);
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns the stored ID or Color.ID's default; never null.
     */
    public ID getId() {
        return id_ == null ? ID.DEFAULT_INSTANCE : id_;
    }

    /**
     * Same name-based dispatch as Color.Request. MERGE_FROM_STREAM falls through to
     * GET_DEFAULT_INSTANCE once parsing ends, and unmatched constants reach the final throw.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GoodsParam.Item.Color();
            }

            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }

            case MAKE_IMMUTABLE: {
                return null;
            }

            case NEW_BUILDER: {
                return new Builder();
            }

            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                GoodsParam.Item.Color other = (GoodsParam.Item.Color) arg1;
                // Scalars with a non-default value in other replace this message's; example,
                // format 0 in other keeps this format, 3 replaces it.
                format_ = visitor.visitInt((format_ != 0), format_, (other.format_ != 0), other.format_);
                text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
                label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                // quantity 0 in other keeps this quantity, and 4 replaces it with 4.
                quantity_ = visitor.visitLong((quantity_ != 0L), quantity_, (other.quantity_ != 0L), other.quantity_);
                // Present IDs merge recursively, so other's ID fills in only its non-default
                // fields.
                id_ = visitor.visitMessage(id_, other.id_);
                icon_ = visitor.visitString(!icon_.isEmpty(), icon_, !other.icon_.isEmpty(), other.icon_);
                return this;
            }

            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean parsed = false;
                // Loops until tag 0 or a failed skip sets parsed; each tag below maps a field
                // number as number*8 plus wire type.
                while (!parsed) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                parsed = true;
                                break;
                            }

                            case 8: {
                                format_ = input.readEnum();
                                break;
                            }

                            case 18: {
                                text_ = input.readStringRequireUtf8();
                                break;
                            }

                            case 26: {
                                label_ = input.readStringRequireUtf8();
                                break;
                            }

                            // Tag 32 is field 4 as a varint; a later occurrence simply overwrites
                            // the earlier quantity.
                            case 32: {
                                quantity_ = input.readInt64();
                                break;
                            }

                            case 42: {
                                // an ID read earlier is merged with the new one
                                ID.Builder subBuilder = null;
                                if (id_ != null) {
                                    subBuilder = id_.toBuilder();
                                }

                                id_ = input.readMessage(ID.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(id_);
                                    id_ = subBuilder.buildPartial();
                                }

                                break;
                            }

                            case 50: {
                                // Tag 50 is field 6; invalid UTF-8 ends parsing with an exception.
                                icon_ = input.readStringRequireUtf8();
                                break;
                            }

                            default: {
                                if (!input.skipField(tag)) {
                                    parsed = true;
                                }
                                break;
                            }
                        }
                    }

                    catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }

                    catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (GoodsParam.Item.Color.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            }
        }

        throw new UnsupportedOperationException();
    }

    /**
     * Raw number as read or merged, which may lie outside the enum.
     */
    public int getFormatValue() {
        return format_;
    }
    /**
     * Numbers the enum does not know come back as UNRECOGNIZED; example, 4 gives
     * GOODS_PARAM_ITEM_FORMAT_FLG and 6 gives UNRECOGNIZED.
     */
    public GoodsParam.Item.Format getFormat() {
        GoodsParam.Item.Format result = GoodsParam.Item.Format.forNumber(format_);
        return result == null ? GoodsParam.Item.Format.UNRECOGNIZED : result;
    }
    public String getText() {
        return text_;
    }
    /**
     * Static setter behind Builder.setText. It throws on null, so text_ stays a real string.
     */
    public static void setText(GoodsParam.Item.Color color, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        color.text_ = value;
    }
    public String getLabel() {
        return label_;
    }
    public static void setLabel(GoodsParam.Item.Color color, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        color.label_ = value;
    }
    public long getQuantity() {
        return quantity_;
    }
    /**
     * A set ID counts as present even when its own fields are default.
     */
    public boolean hasId() {
        return id_ != null;
    }
    public static void setId(GoodsParam.Item.Color color, ID value) {
        if (value == null) {
            throw new NullPointerException();
        }
        color.id_ = value;
    }
    public String getIcon() {
        return icon_;
    }
    public static void setIcon(GoodsParam.Item.Color color, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        color.icon_ = value;
    }
    public static GoodsParam.Item.Color getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<GoodsParam.Item.Color> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for Color. Every setter calls copyOnWrite first, so messages it has already built
     * keep their values.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<GoodsParam.Item.Color, Builder> implements
            GoodsParam.Item.ColorOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
        public String getText() {
            return instance.getText();
        }
        public Builder setText(String value) {
            copyOnWrite();
            GoodsParam.Item.Color.setText(instance, value);
            return this;
        }
        public String getLabel() {
            return instance.getLabel();
        }
        public Builder setLabel(String value) {
            copyOnWrite();
            GoodsParam.Item.Color.setLabel(instance, value);
            return this;
        }
        public long getQuantity() {
            return instance.getQuantity();
        }
        /**
         * No range check: any long is stored, and negatives are later written as ten-byte varints.
         */
        public Builder setQuantity(long value) {
            copyOnWrite();
            instance.quantity_ = value;
            return this;
        }
        public boolean hasId() {
            return instance.hasId();
        }
        public ID getId() {
            return instance.getId();
        }
        /**
         * Replaces any earlier ID instead of merging; the static setter rejects null after the
         * copy.
         */
        public Builder setId(ID value) {
            copyOnWrite();
            GoodsParam.Item.Color.setId(instance, value);
            return this;
        }
        public String getIcon() {
            return instance.getIcon();
        }
        public Builder setIcon(String value) {
            copyOnWrite();
            GoodsParam.Item.Color.setIcon(instance, value);
            return this;
        }
    }

    /**
     * Colour code with an enabled flag (1), a name (2) and a description (3).
     */
    public static final class Code extends
            GeneratedMessageLite<GoodsParam.Item.Color.Code, Code.Builder> implements
            CodeOrBuilder {
        public static final Code DEFAULT_INSTANCE;
        public static volatile Parser<Code> PARSER;
        public boolean enabled_;
        public String name_;
        public String description_;

        /**
         * Strings begin empty so the isEmpty tests in writing, sizing and merging work without
         * null checks.
         */
        public Code() {
            name_ = "";
            description_ = "";
        }

        /**
         * Only true flags and non-empty strings are written, in field order.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (enabled_) {
                output.writeBool(1, enabled_);
            }

            if (!name_.isEmpty()) {
                output.writeString(2, name_);
            }

            if (!description_.isEmpty()) {
                output.writeString(3, description_);
            }
        }

        /**
         * Example: name "blue" alone gives 1 + 1 + 4 = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (enabled_) {
                size += CodedOutputStream.computeBoolSize(1, enabled_);
            }

            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, name_);
            }

            if (!description_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, description_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Static setter used by the builder; it rejects null with NullPointerException.
         */
        public static void setName(Code code, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code.name_ = value;
        }

        public static void setDescription(Code code, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code.description_ = value;
        }

        /**
         * Name-based dispatch like Color's, with the same fall-through from MERGE_FROM_STREAM into
         * GET_DEFAULT_INSTANCE.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Code();
                }

                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }

                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new Builder();
                }

                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Code other = (Code) arg1;
                    // true in other turns enabled on, false in other leaves it alone; the strings
                    // follow the same non-empty rule.
                    enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    description_ = visitor.visitString(!description_.isEmpty(), description_, !other.description_.isEmpty(), other.description_);
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean parsed = false;
                    while (!parsed) {
                        try {
                            // Tags 8, 18 and 26 are fields 1 to 3. A repeated tag overwrites the
                            // earlier value of that field.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    parsed = true;
                                    break;
                                }

                                case 8: {
                                    enabled_ = input.readBool();
                                    break;
                                }

                                case 18: {
                                    name_ = input.readStringRequireUtf8();
                                    break;
                                }

                                case 26: {
                                    description_ = input.readStringRequireUtf8();
                                    break;
                                }

                                default: {
                                    if (!input.skipField(tag)) {
                                        parsed = true;
                                    }
                                    break;
                                }
                            }
                        }

                        catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }

                        catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (GoodsParam.Item.Color.Code.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        GoodsParam.Item.Color.Code>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                }
            }

            throw new UnsupportedOperationException();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        static {
            DEFAULT_INSTANCE = new Code();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public boolean getEnabled() {
            return enabled_;
        }
        public String getName() {
            return name_;
        }
        public String getDescription() {
            return description_;
        }
        public static Code getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<Code> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<GoodsParam.Item.Color.Code, Builder> implements
                GoodsParam.Item.Color.CodeOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Copies first so a built Code keeps its flag, then assigns directly because a boolean
             * needs no null check.
             */
            public Builder setEnabled(boolean value) {
                copyOnWrite();
                ((Code) this.instance).enabled_ = value;
                return this;
            }
            public boolean getEnabled() {
                return instance.getEnabled();
            }
            public String getName() {
                return instance.getName();
            }
            public Builder setName(String value) {
                copyOnWrite();
                Code.setName(instance, value);
                return this;
            }
            public String getDescription() {
                return instance.getDescription();
            }
            public Builder setDescription(String value) {
                copyOnWrite();
                Code.setDescription(instance, value);
                return this;
            }
        }
    }

    /**
     * Colour identifier with an enabled flag (1) and an int64 number (2).
     */
    public static final class ID extends
            GeneratedMessageLite<GoodsParam.Item.Color.ID, ID.Builder> implements IDOrBuilder {
        public static final ID DEFAULT_INSTANCE;
        public static volatile Parser<ID> PARSER;
        public boolean enabled_;
        public long number_;

        public ID() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (enabled_) {
                output.writeBool(1, enabled_);
            }

            // A number of 0 is left out and reads back as 0, so zero and absent cannot be told
            // apart.
            if (number_ != 0L) {
                output.writeInt64(2, number_);
            }
        }

        /**
         * Example: enabled true and number 1 give 2 + 2 = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (enabled_) {
                size += CodedOutputStream.computeBoolSize(1, enabled_);
            }

            if (number_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, number_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Name-based dispatch; MERGE_FROM_STREAM falls through into GET_DEFAULT_INSTANCE after the
         * loop, like the other Color classes.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ID();
                }

                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }

                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new Builder();
                }

                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ID other = (ID) arg1;
                    enabled_ = visitor.visitBoolean(enabled_, enabled_, other.enabled_, other.enabled_);
                    number_ = visitor.visitLong((number_ != 0L), number_, (other.number_ != 0L), other.number_);
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean parsed = false;
                    while (!parsed) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    parsed = true;
                                    break;
                                }

                                case 8: {
                                    enabled_ = input.readBool();
                                    break;
                                }

                                // Tag 16 is field 2 as a varint, read as a signed 64-bit number.
                                case 16: {
                                    number_ = input.readInt64();
                                    break;
                                }

                                default: {
                                    if (!input.skipField(tag)) {
                                        parsed = true;
                                    }
                                    break;
                                }
                            }
                        }

                        catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        }

                        catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (GoodsParam.Item.Color.ID.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<
                                        GoodsParam.Item.Color.ID>(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                }
            }

            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new ID();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public boolean getEnabled() {
            return enabled_;
        }
        public long getNumber() {
            return number_;
        }
        public static ID getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Parser<ID> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder for Color.ID. Both setters copy first and then assign directly, since neither
         * field can be null.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<GoodsParam.Item.Color.ID, Builder> implements
                GoodsParam.Item.Color.IDOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
            public boolean getEnabled() {
                return instance.getEnabled();
            }
            public Builder setEnabled(boolean value) {
                copyOnWrite();
                instance.enabled_ = value;
                return this;
            }
            public long getNumber() {
                return instance.getNumber();
            }
            public Builder setNumber(long value) {
                copyOnWrite();
                instance.number_ = value;
                return this;
            }
        }
    }

    /**
     * Marker interfaces for the nested Color messages; they declare nothing beyond
     * MessageLiteOrBuilder.
     */
    public interface CodeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface IDOrBuilder extends MessageLiteOrBuilder {
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {
    }

    static {
        // Runs after the nested classes are declared. Color has no lists, so makeImmutable leaves
        // its fields as they are while still marking the shared default.
        DEFAULT_INSTANCE = new GoodsParam.Item.Color();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
public interface NameOrBuilder extends MessageLiteOrBuilder {}
/**
 * Name refinement entry with format (field 1), language (2), text (3), alias (4) and a nested
 * Value message (5).
 */
public static final class Name
        extends GeneratedMessageLite<GoodsParam.Item.Name, GoodsParam.Item.Name.Builder>
        implements GoodsParam.Item.NameOrBuilder {
    public static volatile Parser<GoodsParam.Item.Name> PARSER;
    /**
     * Created at declaration, once PARSER has been declared, and frozen by the static block that
     * follows.
     */
    public static final GoodsParam.Item.Name DEFAULT_INSTANCE = new GoodsParam.Item.Name();
    public int format_;
    /**
     * Null means absent; getValue falls back to Value's default and hasValue tests the reference.
     */
    public Value value_;
    public String language_ = "";
    public String text_ = "";
    public String alias_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Reads the format once into a local. Comparing with the INVALID constant's value 0 keeps
        // the default off the wire.
        int format = this.format_;
        if (format != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.writeEnum(1, format);
        }
        if (!language_.isEmpty()) {
            output.writeString(2, language_);
        }
        if (!text_.isEmpty()) {
            output.writeString(3, text_);
        }
        if (!alias_.isEmpty()) {
            output.writeString(4, alias_);
        }
        if (value_ != null) {
            output.writeMessage(5, getValue());
        }
    }

    /**
     * Never returns null. A missing Value yields Value.DEFAULT_INSTANCE, with flag false and empty
     * text.
     */
    public Value getValue() {
        Value value = this.value_;
        return value == null ? Value.DEFAULT_INSTANCE : value;
    }

    /**
     * Cached after the first call. Example: language "ja" and text "abc" give 4 + 5 = 9 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int format = this.format_;
        if (format != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            // size was just reset to 0, so this assignment is the same as adding; later fields add
            // to it.
            size = 0 + CodedOutputStream.computeEnumSize(1, format);
        }
        if (!language_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, language_);
        }
        if (!text_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, text_);
        }
        if (!alias_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, alias_);
        }
        if (value_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal dispatch in the order given at Category.dynamicMethod; the parse loop below uses
        // an if-continue chain instead of a switch.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                {
                    // merges the fields of another message through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GoodsParam.Item.Name other = (GoodsParam.Item.Name) arg1;
                    format_ = visitor.visitInt(format_ != 0, format_, other.format_ != 0, other.format_);
                    language_ = visitor.visitString(!language_.isEmpty(), language_, !other.language_.isEmpty(), other.language_);
                    text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
                    alias_ = visitor.visitString(!alias_.isEmpty(), alias_, !other.alias_.isEmpty(), other.alias_);
                    value_ = visitor.visitMessage(value_, other.value_);
                    return this;
                }
            case 2:
                {
                    // reads fields by tag until the end of the input
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Each recognised tag ends in continue. Tag 0, or a skipField that
                            // returns false, drops through to done = true.
                            if (tag != 0) {
                                if (tag == 8) {
                                    format_ = input.readEnum();
                                    continue;
                                }
                                if (tag == 18) {
                                    language_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 26) {
                                    text_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 34) {
                                    alias_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Tag 42 is field 5. An earlier Value is turned into a builder and
                                // the new bytes are merged into it, so later non-default fields
                                // win.
                                if (tag == 42) {
                                    Value.Builder subBuilder;
                                    if (value_ != null) {
                                        subBuilder = (Value.Builder) value_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    value_ = input.readMessage(Value.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(value_);
                                        value_ = (Value) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Unknown tags are skipped and parsing goes on; a failed skip ends
                                // the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Reached on tag 0 or when skipField refuses, such as on an end-group
                            // tag.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
            case 3:
                return null;
            case 4:
                return new GoodsParam.Item.Name();
            case 5:
                return new GoodsParam.Item.Name.Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsParam.Item.Name.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public int getFormatValue() {
        return format_;
    }
    /**
     * Example: format_ 2 gives GOODS_PARAM_ITEM_FORMAT_SELECT; format_ 11 gives UNRECOGNIZED while
     * getFormatValue still returns 11.
     */
    public GoodsParam.Item.Format getFormat() {
        GoodsParam.Item.Format result = GoodsParam.Item.Format.forNumber(format_);
        return result == null ? GoodsParam.Item.Format.UNRECOGNIZED : result;
    }
    public String getLanguage() {
        return language_;
    }
    /**
     * Rejects null so language_ can be tested with isEmpty everywhere.
     */
    public static void setLanguage(GoodsParam.Item.Name name, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name.language_ = value;
    }
    public String getText() {
        return text_;
    }
    public static void setText(GoodsParam.Item.Name name, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name.text_ = value;
    }
    public String getAlias() {
        return alias_;
    }
    public static void setAlias(GoodsParam.Item.Name name, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name.alias_ = value;
    }
    /**
     * True once a Value has been set or parsed, even if that Value holds only defaults.
     */
    public boolean hasValue() {
        return value_ != null;
    }
    public static void setValue(GoodsParam.Item.Name name, Value value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name.value_ = value;
    }
    public static GoodsParam.Item.Name getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<GoodsParam.Item.Name> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for Name. Every setter calls copyOnWrite before delegating to the static setter, so
     * built messages stay unchanged.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<GoodsParam.Item.Name, GoodsParam.Item.Name.Builder>
            implements GoodsParam.Item.NameOrBuilder {
        public Builder() {
            super(GoodsParam.Item.Name.DEFAULT_INSTANCE);
        }
        public String getLanguage() {
            return instance.getLanguage();
        }
        public Builder setLanguage(String value) {
            copyOnWrite();
            GoodsParam.Item.Name.setLanguage(instance, value);
            return this;
        }
        public String getText() {
            return instance.getText();
        }
        public Builder setText(String value) {
            copyOnWrite();
            GoodsParam.Item.Name.setText(instance, value);
            return this;
        }
        public String getAlias() {
            return instance.getAlias();
        }
        public Builder setAlias(String value) {
            copyOnWrite();
            GoodsParam.Item.Name.setAlias(instance, value);
            return this;
        }
        public boolean hasValue() {
            return instance.hasValue();
        }
        public Value getValue() {
            return instance.getValue();
        }
        public Builder setValue(Value value) {
            copyOnWrite();
            GoodsParam.Item.Name.setValue(instance, value);
            return this;
        }
    }

    /**
     * Name search request with a single Value as field 1.
     */
    public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
        public static volatile Parser<Request> PARSER;
        public static final Request DEFAULT_INSTANCE = new Request();
        /**
         * Null until set or parsed; getValue supplies Value's default meanwhile.
         */
        public Value value_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Static setter behind Builder.setValue. Null is rejected.
         */
        public static void setValue(Request request, Value value) {
            if (value == null) {
                throw new NullPointerException();
            }
            request.value_ = value;
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads the field once into a local, then returns it or the shared default.
         */
        public Value getValue() {
            Value value = this.value_;
            return value == null ? Value.DEFAULT_INSTANCE : value;
        }

        /**
         * Example: a Value with text "x" is 3 bytes, so field 1 costs 1 + 1 + 3 = 5 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (value_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getValue());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds the message from the given builder and assigns it straight to this instance's
         * field. There is no copyOnWrite here, as this acts on the message object itself rather
         * than on a builder.
         */
        public final void setValue(Value.Builder builderForValue) {
            value_ = builderForValue.build();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (value_ != null) {
                output.writeMessage(1, getValue());
            }
        }

        /**
         * Ordinal dispatch as described at Category.dynamicMethod.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return Request.DEFAULT_INSTANCE;
                case 1:
                    {
                        // merges the fields of another message through the visitor
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Request other = (Request) arg1;
                        value_ = visitor.visitMessage(value_, other.value_);
                        return this;
                    }
                case 2:
                    {
                        // reads fields by tag until the end of the input
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10 is field 1. A Value already present is merged with
                                    // the newly read one instead of being replaced.
                                    if (tag == 10) {
                                        Value.Builder subBuilder;
                                        if (value_ != null) {
                                            subBuilder = (Value.Builder) value_.toBuilder();
                                        } else {
                                            subBuilder = null;
                                        }
                                        value_ = input.readMessage(Value.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(value_);
                                            value_ = (Value) subBuilder.buildPartial();
                                        }
                                        continue;
                                    }
                                    // Unknown tags are skipped; when skipping fails the loop drops
                                    // to done = true.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Request();
                case 5:
                    return new Request.Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Request.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(Request.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return Request.DEFAULT_INSTANCE;
        }

        public boolean hasValue() {
            return value_ != null;
        }
        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<Request> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Request.Builder>
                implements RequestOrBuilder {
            public Builder() {
                super(Request.DEFAULT_INSTANCE);
            }
            public boolean hasValue() {
                return instance.hasValue();
            }
            public Value getValue() {
                return instance.getValue();
            }
            public Builder setValue(Value value) {
                copyOnWrite();
                Request.setValue(instance, value);
                return this;
            }
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Flag (1) and text (2) pair, used as Name's field 5 and Name.Request's field 1.
     */
    public static final class Value extends GeneratedMessageLite<Value, Value.Builder> implements ValueOrBuilder {
        public static volatile Parser<Value> PARSER;
        public static final Value DEFAULT_INSTANCE = new Value();
        /**
         * Its presence is its value: false is neither written nor able to override a true during a
         * merge.
         */
        public boolean flag_;
        public String text_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Reads the flag into a local, writes it only when true, then writes non-empty text.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean flag = this.flag_;
            if (flag) {
                output.writeBool(1, flag);
            }
            if (!text_.isEmpty()) {
                output.writeString(2, text_);
            }
        }

        /**
         * Example: flag true and text "ok" give 2 + 4 = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            boolean flag = this.flag_;
            if (flag) {
                size = 0 + CodedOutputStream.computeBoolSize(1, flag);
            }
            if (!this.text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.text_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    {
                        // merges the fields of another message through the visitor
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Value other = (Value) arg1;
                        // The locals only copy the flags. Because a bool's presence is its value,
                        // merging sets flag_ true whenever other's is true.
                        boolean flag = this.flag_;
                        boolean otherFlag = other.flag_;
                        this.flag_ = visitor.visitBoolean(flag, flag, otherFlag, otherFlag);
                        this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                        return this;
                    }
                case 2:
                    {
                        // reads fields by tag until the end of the input
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 and tag 18 is field 2; a repeated tag
                                    // overwrites the earlier value.
                                    if (tag == 8) {
                                        this.flag_ = input.readBool();
                                        continue;
                                    }
                                    if (tag == 18) {
                                        this.text_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Value();
                case 5:
                    return new Value.Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Value.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public boolean getFlag() {
            return flag_;
        }
        public String getText() {
            return text_;
        }
        /**
         * Static setter behind Builder.setText; it throws NullPointerException on null.
         */
        public static void setText(Value message, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            message.text_ = value;
        }
        public static Value getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Parser<Value> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder for Value. setFlag assigns directly after copyOnWrite, and setText goes through
         * the null-checking static setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Value, Value.Builder>
                implements ValueOrBuilder {
            public Builder() {
                super(Value.DEFAULT_INSTANCE);
            }
            public boolean getFlag() {
                return instance.getFlag();
            }
            public Builder setFlag(boolean value) {
                copyOnWrite();
                instance.flag_ = value;
                return this;
            }
            public String getText() {
                return instance.getText();
            }
            public Builder setText(String value) {
                copyOnWrite();
                Value.setText(instance, value);
                return this;
            }
        }
    }

    public interface ValueOrBuilder extends MessageLiteOrBuilder {}
}
public interface PriceOrBuilder extends
    MessageLiteOrBuilder {
}
/**
 * Price refinement entry with format (1), text (2), label (3), a lower bound Min (4), an upper
 * bound Max (5) and an icon (6). Min and Max each pair an enabled flag with an int64 value.
 */
public static final class Price
    extends GeneratedMessageLite<GoodsParam.Item.Price, GoodsParam.Item.Price.Builder>
    implements GoodsParam.Item.PriceOrBuilder {
  public static volatile Parser<GoodsParam.Item.Price> PARSER;
  public static final GoodsParam.Item.Price DEFAULT_INSTANCE = new GoodsParam.Item.Price();

  /**
   * Raw Format number; 0, the INVALID value, is not written.
   */
  public int format_;
  /**
   * Null when no lower bound was given; hasMin tells this apart from a Min whose fields are all
   * default.
   */
  public Min min_;
  public Max max_;
  public String text_ = "";
  public String label_ = "";
  public String icon_ = "";

  /**
   * A missing bound yields Min.DEFAULT_INSTANCE, with enabled false and value 0, so check hasMin
   * before treating 0 as a real bound.
   */
  public Min getMin() {
    return min_ == null ? Min.DEFAULT_INSTANCE : min_;
  }

  public Max getMax() {
    return max_ == null ? Max.DEFAULT_INSTANCE : max_;
  }

  /**
   * Fields go out in number order; bounds are written only when set, strings only when non-empty.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      output.writeEnum(1, format_);
    }
    if (!text_.isEmpty()) {
      output.writeString(2, text_);
    }
    if (!label_.isEmpty()) {
      output.writeString(3, label_);
    }
    // getMin returns the stored Min here, as the null test has passed.
    if (min_ != null) {
      output.writeMessage(4, getMin());
    }
    if (max_ != null) {
      output.writeMessage(5, getMax());
    }
    if (!icon_.isEmpty()) {
      output.writeString(6, icon_);
    }
  }

  /**
   * Cached on first call. Example: a Min with enabled true and value 1000 has an inner size of 2 +
   * 3 = 5, so field 4 costs 1 + 1 + 5 = 7 bytes.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
      size += CodedOutputStream
        .computeEnumSize(1, format_);
    }
    if (!text_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, text_);
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, label_);
    }
    if (min_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getMin());
    }
    if (max_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getMax());
    }
    if (!icon_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, icon_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public int getFormatValue() {
    return format_;
  }
  public GoodsParam.Item.Format getFormat() {
    GoodsParam.Item.Format result = GoodsParam.Item.Format.forNumber(format_);
    return result == null ? GoodsParam.Item.Format.UNRECOGNIZED : result;
  }
  public String getText() {
    return text_;
  }
  public static void setText(GoodsParam.Item.Price price, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    price.text_ = value;
  }
  public String getLabel() {
    return label_;
  }
  public static void setLabel(GoodsParam.Item.Price price, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    price.label_ = value;
  }
  /**
   * Presence of the lower bound, independent of its enabled flag.
   */
  public boolean hasMin() {
    return min_ != null;
  }
  /**
   * Rejects null. Setting replaces any earlier Min instead of merging with it.
   */
  public static void setMin(GoodsParam.Item.Price price, Min value) {
    if (value == null) {
      throw new NullPointerException();
    }
    price.min_ = value;
  }
  public boolean hasMax() {
    return max_ != null;
  }
  public static void setMax(GoodsParam.Item.Price price, Max value) {
    if (value == null) {
      throw new NullPointerException();
    }
    price.max_ = value;
  }
  public String getIcon() {
    return icon_;
  }
  public static void setIcon(GoodsParam.Item.Price price, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    price.icon_ = value;
  }
  public static GoodsParam.Item.Price getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Parser<GoodsParam.Item.Price> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Builder for Price. Every setter calls copyOnWrite first and then the null-checking static
   * setter.
   */
  public static final class Builder
      extends GeneratedMessageLite.Builder<GoodsParam.Item.Price, GoodsParam.Item.Price.Builder>
      implements GoodsParam.Item.PriceOrBuilder {
    public Builder() {
      super(GoodsParam.Item.Price.DEFAULT_INSTANCE);
    }
    public String getText() {
      return instance.getText();
    }
    public Builder setText(String value) {
      copyOnWrite();
      GoodsParam.Item.Price.setText(instance, value);
      return this;
    }
    public String getLabel() {
      return instance.getLabel();
    }
    public Builder setLabel(String value) {
      copyOnWrite();
      GoodsParam.Item.Price.setLabel(instance, value);
      return this;
    }
    public boolean hasMin() {
      return instance.hasMin();
    }
    public Min getMin() {
      return instance.getMin();
    }
    public Builder setMin(Min value) {
      copyOnWrite();
      GoodsParam.Item.Price.setMin(instance, value);
      return this;
    }
    public boolean hasMax() {
      return instance.hasMax();
    }
    public Max getMax() {
      return instance.getMax();
    }
    public Builder setMax(Max value) {
      copyOnWrite();
      GoodsParam.Item.Price.setMax(instance, value);
      return this;
    }
    public String getIcon() {
      return instance.getIcon();
    }
    public Builder setIcon(String value) {
      copyOnWrite();
      GoodsParam.Item.Price.setIcon(instance, value);
      return this;
    }
  }
  /**
   * Dispatches by constant name. MERGE_FROM_STREAM has no return, so after parsing it falls
   * through into GET_DEFAULT_INSTANCE and returns the default instance, which the fallthrough
   * suppression above marks.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GoodsParam.Item.Price();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        GoodsParam.Item.Price other = (GoodsParam.Item.Price) arg1;
        // A non-zero format in other replaces this one; a zero format in other leaves it.
        format_ = visitor.visitInt(format_ != 0, format_,
            other.format_ != 0, other.format_);
        text_ = visitor.visitString(!text_.isEmpty(), text_,
            !other.text_.isEmpty(), other.text_);
        label_ = visitor.visitString(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        // Bounds merge recursively, so merging Min{value 5} into Min{enabled true} gives
        // Min{enabled true, value 5}.
        min_ = visitor.visitMessage(min_, other.min_);
        max_ = visitor.visitMessage(max_, other.max_);
        icon_ = visitor.visitString(!icon_.isEmpty(), icon_,
            !other.icon_.isEmpty(), other.icon_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tags 8 to 50 map fields 1 to 6. Tag 0 or a failed skip ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                format_ = input.readEnum();
                break;
              }
              case 18: {
                // Read into a local and then stored, so invalid UTF-8 throws before text_ changes.
                String s = input.readStringRequireUtf8();

                text_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                label_ = s;
                break;
              }
              // Tag 34 is field 4. A repeated Min merges with the one already read.
              case 34: {
                Min.Builder subBuilder = null;
                if (min_ != null) {
                  subBuilder = min_.toBuilder();
                }
                // The new Min is read into the field first; the builder taken from the old one
                // then merges it back in.
                min_ = input.readMessage(Min.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(min_);
                  min_ = subBuilder.buildPartial();
                }

                break;
              }
              case 42: {
                Max.Builder subBuilder = null;
                if (max_ != null) {
                  subBuilder = max_.toBuilder();
                }
                max_ = input.readMessage(Max.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(max_);
                  max_ = subBuilder.buildPartial();
                }

                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                icon_ = s;
                break;
              }
              default: {
                // Unknown fields are skipped; a failed skip ends parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // Also reached from MERGE_FROM_STREAM by fall-through.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked lazy creation of the shared parser, guarded by Price's class lock.
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (GoodsParam.Item.Price.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<GoodsParam.Item.Price>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Range request holding only the bounds: Min as field 1 and Max as field 2.
   */
  public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
    public static volatile Parser<Request> PARSER;
    public static final Request DEFAULT_INSTANCE = new Request();
    public Min min_;
    public Max max_;

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Static setter for the lower bound; it throws on null.
     */
    public static void setMin(Request request, Min value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.min_ = value;
    }

    public static Request.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public Max getMax() {
      return max_ == null ? Max.DEFAULT_INSTANCE : max_;
    }

    /**
     * Example: a Max with only value 50 costs 1 + 1 + 2 = 4 bytes as field 2.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (min_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getMin());
      }
      if (max_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getMax());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public Min getMin() {
      return min_ == null ? Min.DEFAULT_INSTANCE : min_;
    }

    public static void setMax(Request request, Max value) {
      if (value == null) {
        throw new NullPointerException();
      }
      request.max_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (min_ != null) {
        output.writeMessage(1, getMin());
      }
      if (max_ != null) {
        output.writeMessage(2, getMax());
      }
    }

    /**
     * Dispatches on constants, so case order matters only for the fall-through: MERGE_FROM_STREAM
     * lands in GET_DEFAULT_INSTANCE, placed right after it, and returns the default instance.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Request other = (Request) arg1;
          min_ = visitor.visitMessage(min_, other.min_);
          max_ = visitor.visitMessage(max_, other.max_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1. A Min already read is merged with the new one through its
                // builder.
                case 10: {
                  Min.Builder subBuilder = null;
                  if (min_ != null) {
                    subBuilder = min_.toBuilder();
                  }
                  min_ = input.readMessage(Min.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(min_);
                    min_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 18: {
                  Max.Builder subBuilder = null;
                  if (max_ != null) {
                    subBuilder = max_.toBuilder();
                  }
                  max_ = input.readMessage(Max.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(max_);
                    max_ = subBuilder.buildPartial();
                  }

                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also the end point of a stream parse.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new Request();
        }
        case NEW_BUILDER: {
          return new Request.Builder();
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Request.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public boolean hasMin() {
        return min_ != null;
    }
    public boolean hasMax() {
        return max_ != null;
    }
    public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Parser<Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Request, Request.Builder>
        implements RequestOrBuilder {
      public Builder() {
        super(Request.DEFAULT_INSTANCE);
      }
        public boolean hasMin() {
            return instance.hasMin();
        }
        public Min getMin() {
            return instance.getMin();
        }
        public Builder setMin(Min value) {
            copyOnWrite();
            Request.setMin(instance, value);
            return this;
        }
        public boolean hasMax() {
            return instance.hasMax();
        }
        public Max getMax() {
            return instance.getMax();
        }
        public Builder setMax(Max value) {
            copyOnWrite();
            Request.setMax(instance, value);
            return this;
        }
    }
  }

  public interface RequestOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Upper bound with enabled (1) and value (2). A value is only counted and written when non-zero,
   * so a bound of exactly 0 reads back the same as no value.
   */
  public static final class Max extends GeneratedMessageLite<Max, Max.Builder> implements MaxOrBuilder {
    public static volatile Parser<Max> PARSER;
    public static final Max DEFAULT_INSTANCE = new Max();
    public boolean enabled_;
    /**
     * 0 counts as absent in writing and merging alike.
     */
    public long value_;

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Writes the flag only when true and the value only when non-zero.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (enabled_) {
        output.writeBool(1, enabled_);
      }
      if (value_ != 0L) {
        output.writeInt64(2, value_);
      }
    }

    /**
     * Example: enabled true and value 128 give 2 + 3 = 5 bytes, since 128 needs two varint bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (enabled_) {
        size += CodedOutputStream
          .computeBoolSize(1, enabled_);
      }
      if (value_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Name-based dispatch; MERGE_FROM_STREAM falls into GET_DEFAULT_INSTANCE after its loop.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Max other = (Max) arg1;
          enabled_ = visitor.visitBoolean(enabled_, enabled_,
              other.enabled_, other.enabled_);
          // Zero in other keeps this value, and a non-zero value replaces it.
          value_ = visitor.visitLong(value_ != 0L, value_,
              other.value_ != 0L, other.value_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {

                  enabled_ = input.readBool();
                  break;
                }
                // Tag 16 is field 2, a signed 64-bit varint.
                case 16: {

                  value_ = input.readInt64();
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Shared answer for GET_DEFAULT_INSTANCE and for a finished stream parse.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new Max();
        }
        case NEW_BUILDER: {
          return new Max.Builder();
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Max.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Max>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public boolean getEnabled() {
        return enabled_;
    }
    public long getValue() {
        return value_;
    }
    public static Max getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<Max> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Max, Max.Builder> implements MaxOrBuilder {
      public Builder() {
        super(Max.DEFAULT_INSTANCE);
      }
        public boolean getEnabled() {
            return instance.getEnabled();
        }
        public Builder setEnabled(boolean value) {
            copyOnWrite();
            instance.enabled_ = value;
            return this;
        }
        public long getValue() {
            return instance.getValue();
        }
        public Builder setValue(long value) {
            copyOnWrite();
            instance.value_ = value;
            return this;
        }
    }
  }

  public interface MaxOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Lower bound with the same layout as Max: enabled (1) and value (2).
   */
  public static final class Min extends GeneratedMessageLite<Min, Min.Builder> implements MinOrBuilder {
    public static volatile Parser<Min> PARSER;
    public static final Min DEFAULT_INSTANCE = new Min();
    public boolean enabled_;
    /**
     * Like Max, a zero value is indistinguishable from no value once serialized.
     */
    public long value_;

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (enabled_) {
        output.writeBool(1, enabled_);
      }
      // Negative lower bounds are written as ten-byte varints and read back unchanged by
      // readInt64.
      if (value_ != 0L) {
        output.writeInt64(2, value_);
      }
    }

    /**
     * Example: value 1 alone costs 1 + 1 = 2 bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (enabled_) {
        size += CodedOutputStream
          .computeBoolSize(1, enabled_);
      }
      if (value_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, value_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Min other = (Min) arg1;
          enabled_ = visitor.visitBoolean(enabled_, enabled_,
              other.enabled_, other.enabled_);
          // Non-zero values in other win; this message keeps its value when other's is 0.
          value_ = visitor.visitLong(value_ != 0L, value_,
              other.value_ != 0L, other.value_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {

                  enabled_ = input.readBool();
                  break;
                }
                case 16: {

                  value_ = input.readInt64();
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Returns the shared default, both on request and after a stream parse falls through.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new Min();
        }
        case NEW_BUILDER: {
          return new Min.Builder();
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Min.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Min>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public boolean getEnabled() {
        return enabled_;
    }
    public long getValue() {
        return value_;
    }
    public static Min getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<Min> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Min, Min.Builder> implements MinOrBuilder {
      public Builder() {
        super(Min.DEFAULT_INSTANCE);
      }
        public boolean getEnabled() {
            return instance.getEnabled();
        }
        public Builder setEnabled(boolean value) {
            copyOnWrite();
            instance.enabled_ = value;
            return this;
        }
        public long getValue() {
            return instance.getValue();
        }
        public Builder setValue(long value) {
            copyOnWrite();
            instance.value_ = value;
            return this;
        }
    }
  }

  public interface MinOrBuilder extends MessageLiteOrBuilder {}
}
public interface SaleOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Sale refinement entry with format (1), name (2), label (3), a Status message (4) and an icon
 * (5).
 */
public static final class Sale extends GeneratedMessageLite<GoodsParam.Item.Sale, GoodsParam.Item.Sale.Builder> implements GoodsParam.Item.SaleOrBuilder {
    public static final GoodsParam.Item.Sale DEFAULT_INSTANCE = new GoodsParam.Item.Sale();
    public static volatile Parser<GoodsParam.Item.Sale> PARSER;
    public int format_;
    public String name_ = "";
    public String label_ = "";
    /**
     * Null when absent; getStatus returns Status's default meanwhile.
     */
    public Status status_;
    public String icon_ = "";

    /**
     * Two flags, onSale (field 1) and limited (field 2).
     */
    public static final class Status extends GeneratedMessageLite<Status, Status.Builder> implements StatusOrBuilder {
        public static final Status DEFAULT_INSTANCE = new Status();
        public static volatile Parser<Status> PARSER;
        /**
         * Both flags default to false and are only written when true.
         */
        public boolean onSale_;
        public boolean limited_;

        public boolean getOnSale() {
            return onSale_;
        }
        public boolean getLimited() {
            return limited_;
        }
        public static Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Parser<Status> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Status, Builder> implements StatusOrBuilder {
            public Builder() {
                super(Status.DEFAULT_INSTANCE);
            }
            public boolean getOnSale() {
                return instance.getOnSale();
            }
            public Builder setOnSale(boolean value) {
                copyOnWrite();
                instance.onSale_ = value;
                return this;
            }
            public boolean getLimited() {
                return instance.getLimited();
            }
            public Builder setLimited(boolean value) {
                copyOnWrite();
                instance.limited_ = value;
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // One local is reused for both flags, and each is written only when true.
            boolean value = this.onSale_;
            if (value) {
                output.writeBool(1, value);
            }
            value = this.limited_;
            if (value) {
                output.writeBool(2, value);
            }
        }

        /**
         * Example: both flags true give 2 + 2 = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // A separate total avoids reusing the cached value held in size; it is filled field by
            // field and then cached.
            int size2 = 0;
            boolean value = this.onSale_;
            if (value) {
                size2 = 0 + CodedOutputStream.computeBoolSize(1, value);
            }
            value = this.limited_;
            if (value) {
                size2 += CodedOutputStream.computeBoolSize(2, value);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        // Dispatches on the ordinal of the requested operation.
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // The flag and the locals are declared before the switch because all ordinal cases
            // share one scope.
            boolean done = false;
            Status other;
            Visitor visitor;
            // Ordinal dispatch as described at Category.dynamicMethod.
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    visitor = (Visitor) arg0;
                    other = (Status) arg1;
                    boolean onSale = this.onSale_;
                    boolean otherOnSale = other.onSale_;
                    this.onSale_ = visitor.visitBoolean(onSale, onSale, otherOnSale, otherOnSale);
                    // true in other sets limited_ and false leaves it, as for every boolean merge
                    // here.
                    this.limited_ = visitor.visitBoolean(this.limited_, this.limited_, other.limited_, other.limited_);
                    return this;
                case 2:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.onSale_ = input.readBool();
                                    continue;
                                }
                                if (tag == 16) {
                                    this.limited_ = input.readBool();
                                    continue;
                                }
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case 3:
                    return null;
                case 4:
                    return new Status();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (null == PARSER) {
                        synchronized (Status.class) {
                            if (null == PARSER) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
    }

    public interface StatusOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Sale request holding one Status as field 1.
     */
    public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
        public static final Request DEFAULT_INSTANCE = new Request();
        public static volatile Parser<Request> PARSER;
        public Status status_;

        /**
         * Presence of a Status reference, whatever its flags are.
         */
        public boolean hasStatus() {
            return status_ != null;
        }
        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<Request> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Builder> implements RequestOrBuilder {
            public Builder() {
                super(Request.DEFAULT_INSTANCE);
            }
            public boolean hasStatus() {
                return instance.hasStatus();
            }
            public Status getStatus() {
                return instance.getStatus();
            }
            public Builder setStatus(Status value) {
                copyOnWrite();
                Request.setStatus(instance, value);
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Static setter for the request's status; it rejects null.
         */
        public static void setStatus(Request request, Status status) {
            if (status == null) {
                throw new NullPointerException();
            }
            request.status_ = status;
        }

        public static Request.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads the field once and falls back to Status's default.
         */
        public Status getStatus() {
            Status status = this.status_;
            return status == null ? Status.DEFAULT_INSTANCE : status;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.status_ != null) {
                output.writeMessage(1, getStatus());
            }
        }

        /**
         * Example: a Status with onSale true is 2 bytes, so field 1 costs 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.status_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getStatus());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation.
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Locals shared across the ordinal cases, declared before the switch.
            boolean done = false;
            Request other;
            Visitor visitor;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    visitor = (Visitor) arg0;
                    other = (Request) arg1;
                    this.status_ = visitor.visitMessage(this.status_, other.status_);
                    return this;
                case 2:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1. A Status already read is merged with the new
                                // bytes through its builder.
                                if (tag == 10) {
                                    Status.Builder subBuilder = null;
                                    if (this.status_ != null) {
                                        subBuilder = this.status_.toBuilder();
                                    }
                                    this.status_ = input.readMessage(Status.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.status_);
                                        this.status_ = subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case 3:
                    return null;
                case 4:
                    return new Request();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (null == PARSER) {
                        synchronized (Request.class) {
                            if (null == PARSER) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Raw number, which may lie outside the Format enum.
     */
    public int getFormatValue() {
        return format_;
    }
    /**
     * Unknown numbers become UNRECOGNIZED, while getFormatValue keeps the raw value.
     */
    public GoodsParam.Item.Format getFormat() {
        GoodsParam.Item.Format result = GoodsParam.Item.Format.forNumber(format_);
        return result == null ? GoodsParam.Item.Format.UNRECOGNIZED : result;
    }
    public String getName() {
        return name_;
    }
    public static void setName(GoodsParam.Item.Sale sale, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sale.name_ = value;
    }
    public String getLabel() {
        return label_;
    }
    public static void setLabel(GoodsParam.Item.Sale sale, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sale.label_ = value;
    }
    public boolean hasStatus() {
        return status_ != null;
    }
    /**
     * Rejects null; a set status replaces any earlier one rather than merging.
     */
    public static void setStatus(GoodsParam.Item.Sale sale, Status value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sale.status_ = value;
    }
    public String getIcon() {
        return icon_;
    }
    public static void setIcon(GoodsParam.Item.Sale sale, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sale.icon_ = value;
    }
    public static GoodsParam.Item.Sale getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<GoodsParam.Item.Sale> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for Sale. Every setter calls copyOnWrite before delegating to the null-checking
     * static setter.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParam.Item.Sale, Builder> implements GoodsParam.Item.SaleOrBuilder {
        public Builder() {
            super(GoodsParam.Item.Sale.DEFAULT_INSTANCE);
        }
        public String getName() {
            return instance.getName();
        }
        public Builder setName(String value) {
            copyOnWrite();
            GoodsParam.Item.Sale.setName(instance, value);
            return this;
        }
        public String getLabel() {
            return instance.getLabel();
        }
        public Builder setLabel(String value) {
            copyOnWrite();
            GoodsParam.Item.Sale.setLabel(instance, value);
            return this;
        }
        public boolean hasStatus() {
            return instance.hasStatus();
        }
        public Status getStatus() {
            return instance.getStatus();
        }
        public Builder setStatus(Status value) {
            copyOnWrite();
            GoodsParam.Item.Sale.setStatus(instance, value);
            return this;
        }
        public String getIcon() {
            return instance.getIcon();
        }
        public Builder setIcon(String value) {
            copyOnWrite();
            GoodsParam.Item.Sale.setIcon(instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Fields go out in number order, and only those that differ from their defaults.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.writeEnum(1, this.format_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(3, this.label_);
        }
        // getStatus returns the stored Status here, as the null test has passed.
        if (this.status_ != null) {
            output.writeMessage(4, getStatus());
        }
        if (!this.icon_.isEmpty()) {
            output.writeString(5, this.icon_);
        }
    }

    public Status getStatus() {
        Status status = this.status_;
        return status == null ? Status.DEFAULT_INSTANCE : status;
    }

    /**
     * Example: name "sale" and format 1 give 6 + 2 = 8 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.format_);
        }
        if (!this.name_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if (!this.label_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, this.label_);
        }
        if (this.status_ != null) {
            size2 += CodedOutputStream.computeMessageSize(4, getStatus());
        }
        if (!this.icon_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, this.icon_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Locals shared by the ordinal cases; done drives the parse loop in case 2.
        boolean done = false;
        GoodsParam.Item.Sale other;
        Visitor visitor;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                visitor = (Visitor) arg0;
                other = (GoodsParam.Item.Sale) arg1;
                this.format_ = visitor.visitInt(this.format_ != 0, this.format_, other.format_ != 0, other.format_);
                // isEmpty() ^ true is the negation of isEmpty, the same presence test that other
                // classes write with !.
                this.name_ = visitor.visitString(this.name_.isEmpty() ^ true, this.name_, other.name_.isEmpty() ^ true, other.name_);
                this.label_ = visitor.visitString(this.label_.isEmpty() ^ true, this.label_, other.label_.isEmpty() ^ true, other.label_);
                // A present status on both sides is merged field by field; otherwise the one
                // present is kept.
                this.status_ = visitor.visitMessage(this.status_, other.status_);
                this.icon_ = visitor.visitString(this.icon_.isEmpty() ^ true, this.icon_, other.icon_.isEmpty() ^ true, other.icon_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Recognised tags continue the loop. Tag 0 or a failed skip falls to done
                        // = true.
                        if (tag != 0) {
                            if (tag == 8) {
                                this.format_ = input.readEnum();
                                continue;
                            }
                            if (tag == 18) {
                                this.name_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 26) {
                                this.label_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Tag 34 is field 4. An earlier Status merges with the new one.
                            if (tag == 34) {
                                Status.Builder subBuilder = null;
                                if (this.status_ != null) {
                                    subBuilder = this.status_.toBuilder();
                                }
                                this.status_ = input.readMessage(Status.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.status_);
                                    this.status_ = subBuilder.buildPartial();
                                }
                                continue;
                            }
                            if (tag == 42) {
                                this.icon_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new GoodsParam.Item.Sale();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (null == PARSER) {
                    synchronized (GoodsParam.Item.Sale.class) {
                        if (null == PARSER) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
      public interface StockOrBuilder extends
          MessageLiteOrBuilder {
      }
      /**
       * Stock refinement entry with format (1), sku (2), label (3), a Status message (4) and an
       * icon (5). Unlike the other entries, its setters are private instance methods, and its
       * Builder constructor is private, so values are set only through a builder from newBuilder.
       */
      public  static final class Stock extends
          GeneratedMessageLite<
              Stock, Stock.Builder> implements
          StockOrBuilder {
        /**
         * The three strings start empty so the isEmpty checks never meet null.
         */
        private Stock() {
          sku_ = "";
          label_ = "";
          icon_ = "";
        }
        public interface StatusOrBuilder extends
            MessageLiteOrBuilder {
        }
        /**
         * Stock state with two flags, inStock (1) and soldOut (2).
         */
        public  static final class Status extends
            GeneratedMessageLite<
                Status, Status.Builder> implements
            StatusOrBuilder {
          private Status() {
          }
          /**
           * Field numbers are published as constants. Each tag is the field number times 8 plus
           * the wire type, so 1 gives tag 8 for this bool.
           */
          public static final int IN_STOCK_FIELD_NUMBER = 1;
          private boolean inStock_;
          public boolean getInStock() {
            return inStock_;
          }
          /**
           * Private: only the Builder, after copyOnWrite, changes the flag.
           */
          private void setInStock(boolean value) {
    
            inStock_ = value;
          }
          public static final int SOLD_OUT_FIELD_NUMBER = 2;
          private boolean soldOut_;
          public boolean getSoldOut() {
            return soldOut_;
          }
          private void setSoldOut(boolean value) {
    
            soldOut_ = value;
          }
          /**
           * Writes each flag only when true; != false is just the flag itself.
           */
          public void writeTo(CodedOutputStream output)
                              throws IOException {
            if (inStock_ != false) {
              output.writeBool(1, inStock_);
            }
            if (soldOut_ != false) {
              output.writeBool(2, soldOut_);
            }
          }

          /**
           * Example: inStock true and soldOut false give 2 bytes.
           */
          public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (inStock_ != false) {
              size += CodedOutputStream
                .computeBoolSize(1, inStock_);
            }
            if (soldOut_ != false) {
              size += CodedOutputStream
                .computeBoolSize(2, soldOut_);
            }
            memoizedSerializedSize = size;
            return size;
          }

          /**
           * Parses a whole byte array through the default instance's parser. Malformed input
           * surfaces as InvalidProtocolBufferException.
           */
          public static Status parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
          }

          /**
           * Builder over a fresh empty Status.
           */
          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
          }
          /**
           * Copies the prototype's non-default fields into a fresh builder; later setter calls do
           * not affect the prototype.
           */
          public static Builder newBuilder(Status prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
          }

          public static final class Builder extends
              GeneratedMessageLite.Builder<
                Status, Builder> implements
              StatusOrBuilder {
            /**
             * Private, so builders come only from newBuilder, toBuilder or the NEW_BUILDER case.
             */
            private Builder() {
              super(DEFAULT_INSTANCE);
            }

            public boolean getInStock() {
              return instance.getInStock();
            }
            public Builder setInStock(boolean value) {
              copyOnWrite();
              instance.setInStock(value);
              return this;
            }

            public boolean getSoldOut() {
              return instance.getSoldOut();
            }
            public Builder setSoldOut(boolean value) {
              copyOnWrite();
              instance.setSoldOut(value);
              return this;
            }

          }
          /**
           * Name-based dispatch. MERGE_FROM_STREAM falls through into GET_DEFAULT_INSTANCE after
           * its loop, and unlisted constants reach the throw at the end.
           */
          protected final Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              Object arg0, Object arg1) {
            switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                return new Status();
              }
              case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
              }
              case MAKE_IMMUTABLE: {
                return null;
              }
              case NEW_BUILDER: {
                return new Builder();
              }
              case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Status other = (Status) arg1;
                // The presence test for a bool is its value, so only true in other changes the
                // result.
                inStock_ = visitor.visitBoolean(inStock_ != false, inStock_,
                    other.inStock_ != false, other.inStock_);
                soldOut_ = visitor.visitBoolean(soldOut_ != false, soldOut_,
                    other.soldOut_ != false, other.soldOut_);
                return this;
              }
              case MERGE_FROM_STREAM: {
                CodedInputStream input =
                    (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                    (ExtensionRegistryLite) arg1;
                try {
                  boolean done = false;
                  while (!done) {
                    // Tags 8 and 16 are fields 1 and 2; others are skipped until a skip fails or
                    // tag 0 arrives.
                    int tag = input.readTag();
                    switch (tag) {
                      case 0:
                        done = true;
                        break;
                      default: {
                        if (!input.skipField(tag)) {
                          done = true;
                        }
                        break;
                      }
                      case 8: {

                        inStock_ = input.readBool();
                        break;
                      }
                      case 16: {

                        soldOut_ = input.readBool();
                        break;
                      }
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
              }
              // Also where a finished stream parse ends up.
              case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                if (PARSER == null) {    synchronized (Status.class) {
                    if (PARSER == null) {
                      PARSER = new DefaultInstanceBasedParser<Status>(DEFAULT_INSTANCE);
                    }
                  }
                }
                return PARSER;
              }
            }
            throw new UnsupportedOperationException();
          }

          /**
           * Final and assigned only in the static block that follows it.
           */
          public static final Status DEFAULT_INSTANCE;
          static {
            DEFAULT_INSTANCE = new Status();
            DEFAULT_INSTANCE.makeImmutable();
          }

          public static Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          /**
           * Private here, unlike the public parser fields of most other classes; callers reach it
           * through parser().
           */
          private static volatile Parser<Status> PARSER;

          public static Parser<Status> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }
        public interface RequestOrBuilder extends
            MessageLiteOrBuilder {
        }
        /**
         * Stock request holding one Status as field 1.
         */
        public  static final class Request extends
            GeneratedMessageLite<
                Request, Request.Builder> implements
            RequestOrBuilder {
          private Request() {
          }
          /**
           * Field number 1, giving tag 10 for the nested message.
           */
          public static final int STATUS_FIELD_NUMBER = 1;
          private Status status_;
          public boolean hasStatus() {
            return status_ != null;
          }
          /**
           * Falls back to Status.getDefaultInstance() when no status was set.
           */
          public Status getStatus() {
            return status_ == null ? Status.getDefaultInstance() : status_;
          }
          /**
           * Private setter behind the Builder; it rejects null.
           */
          private void setStatus(Status value) {
            if (value == null) {
              throw new NullPointerException();
            }
            status_ = value;
          }
          /**
           * Writes the status only when one was set.
           */
          public void writeTo(CodedOutputStream output)
                              throws IOException {
            if (status_ != null) {
              output.writeMessage(1, getStatus());
            }
          }

          public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (status_ != null) {
              size += CodedOutputStream
                .computeMessageSize(1, getStatus());
            }
            memoizedSerializedSize = size;
            return size;
          }

          /**
           * Whole-array parse; bad input becomes InvalidProtocolBufferException.
           */
          public static Request parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
          }

          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
          }
          public static Builder newBuilder(Request prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
          }

          public static final class Builder extends
              GeneratedMessageLite.Builder<
                Request, Builder> implements
              RequestOrBuilder {
            private Builder() {
              super(DEFAULT_INSTANCE);
            }

            public boolean hasStatus() {
              return instance.hasStatus();
            }
            public Status getStatus() {
              return instance.getStatus();
            }
            public Builder setStatus(Status value) {
              copyOnWrite();
              instance.setStatus(value);
              return this;
            }

          }
          /**
           * Name-based dispatch with the same fall-through from MERGE_FROM_STREAM into
           * GET_DEFAULT_INSTANCE.
           */
          protected final Object dynamicMethod(
              GeneratedMessageLite.MethodToInvoke method,
              Object arg0, Object arg1) {
            switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                return new Request();
              }
              case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
              }
              case MAKE_IMMUTABLE: {
                return null;
              }
              case NEW_BUILDER: {
                return new Builder();
              }
              case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Request other = (Request) arg1;
                // Present on both sides means a recursive merge; otherwise the one present is
                // taken.
                status_ = visitor.visitMessage(status_, other.status_);
                return this;
              }
              case MERGE_FROM_STREAM: {
                CodedInputStream input =
                    (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                    (ExtensionRegistryLite) arg1;
                try {
                  boolean done = false;
                  while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                      case 0:
                        done = true;
                        break;
                      default: {
                        if (!input.skipField(tag)) {
                          done = true;
                        }
                        break;
                      }
                      case 10: {
                        Status.Builder subBuilder = null;
                        if (status_ != null) {
                          subBuilder = status_.toBuilder();
                        }
                        // Status.parser() gives the same lazily built parser as the default
                        // instance's getParserForType. An earlier status is merged with the newly
                        // read one.
                        status_ = input.readMessage(Status.parser(), extensionRegistry);
                        if (subBuilder != null) {
                          subBuilder.mergeFrom(status_);
                          status_ = subBuilder.buildPartial();
                        }

                        break;
                      }
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
              }
              case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                if (PARSER == null) {    synchronized (Request.class) {
                    if (PARSER == null) {
                      PARSER = new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE);
                    }
                  }
                }
                return PARSER;
              }
            }
            throw new UnsupportedOperationException();
          }

          public static final Request DEFAULT_INSTANCE;
          static {
            DEFAULT_INSTANCE = new Request();
            DEFAULT_INSTANCE.makeImmutable();
          }

          public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          private static volatile Parser<Request> PARSER;

          public static Parser<Request> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }
        /**
         * Field number constants for Stock; tags follow as number*8 plus wire type, for example 2
         * gives 18 for the sku string.
         */
        public static final int FORMAT_FIELD_NUMBER = 1;
        /**
         * Raw Format number; 0 is the INVALID value and is not written.
         */
        private int format_;
        public int getFormatValue() {
          return format_;
        }
        public GoodsParam.Item.Format getFormat() {
          GoodsParam.Item.Format result = GoodsParam.Item.Format.forNumber(format_);
          return result == null ? GoodsParam.Item.Format.UNRECOGNIZED : result;
        }
        /**
         * Stores any int, whether Format knows it or not. Example: 9 is kept, and getFormat then
         * reports UNRECOGNIZED.
         */
        private void setFormatValue(int value) {
            format_ = value;
        }
        /**
         * Stores the constant's number. UNRECOGNIZED's getNumber returns -1, which is stored as
         * is.
         */
        private void setFormat(GoodsParam.Item.Format value) {
          if (value == null) {
            throw new NullPointerException();
          }
    
          format_ = value.getNumber();
        }
        public static final int SKU_FIELD_NUMBER = 2;
        /**
         * Set in the constructor to "" and afterwards only by the null-checking setter or the
         * parser.
         */
        private String sku_;
        public String getSku() {
          return sku_;
        }
        private void setSku(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          sku_ = value;
        }
        public static final int LABEL_FIELD_NUMBER = 3;
        private String label_;
        public String getLabel() {
          return label_;
        }
        private void setLabel(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          label_ = value;
        }
        public static final int STATUS_FIELD_NUMBER = 4;
        /**
         * Null when absent; getStatus supplies Status's default.
         */
        private Status status_;
        public boolean hasStatus() {
          return status_ != null;
        }
        public Status getStatus() {
          return status_ == null ? Status.getDefaultInstance() : status_;
        }
        private void setStatus(Status value) {
          if (value == null) {
            throw new NullPointerException();
          }
          status_ = value;
        }
        public static final int ICON_FIELD_NUMBER = 5;
        private String icon_;
        public String getIcon() {
          return icon_;
        }
        private void setIcon(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          icon_ = value;
        }
        /**
         * Uses the getters for the strings; they return the same fields, so output matches the
         * isEmpty checks.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // getNumber of the INVALID constant is 0, so a zero format is not written.
          if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.getNumber()) {
            output.writeEnum(1, format_);
          }
          if (!sku_.isEmpty()) {
            output.writeString(2, getSku());
          }
          if (!label_.isEmpty()) {
            output.writeString(3, getLabel());
          }
          if (status_ != null) {
            output.writeMessage(4, getStatus());
          }
          if (!icon_.isEmpty()) {
            output.writeString(5, getIcon());
          }
        }

        /**
         * Example: sku "A1" and label "L" give 4 + 3 = 7 bytes.
         */
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.getNumber()) {
            size += CodedOutputStream
              .computeEnumSize(1, format_);
          }
          if (!sku_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(2, getSku());
          }
          if (!label_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(3, getLabel());
          }
          if (status_ != null) {
            size += CodedOutputStream
              .computeMessageSize(4, getStatus());
          }
          if (!icon_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(5, getIcon());
          }
          memoizedSerializedSize = size;
          return size;
        }

        /**
         * Parses a Stock from a whole byte array through the shared parser.
         */
        public static Stock parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Fresh builder seeded with the prototype's non-default fields.
         */
        public static Builder newBuilder(Stock prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for Stock. Each setter calls copyOnWrite, then the private setter of the
         * instance, which nested classes may call.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Stock, Builder> implements
            StockOrBuilder {
          /**
           * Private constructor; builders come from newBuilder or the NEW_BUILDER case.
           */
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          public int getFormatValue() {
            return instance.getFormatValue();
          }
          /**
           * Allows numbers outside the enum; they are written as given.
           */
          public Builder setFormatValue(int value) {
            copyOnWrite();
            instance.setFormatValue(value);
            return this;
          }
          public GoodsParam.Item.Format getFormat() {
            return instance.getFormat();
          }
          /**
           * Null is rejected inside the instance setter after copyOnWrite.
           */
          public Builder setFormat(GoodsParam.Item.Format value) {
            copyOnWrite();
            instance.setFormat(value);
            return this;
          }

          public String getSku() {
            return instance.getSku();
          }
          public Builder setSku(String value) {
            copyOnWrite();
            instance.setSku(value);
            return this;
          }

          public String getLabel() {
            return instance.getLabel();
          }
          public Builder setLabel(String value) {
            copyOnWrite();
            instance.setLabel(value);
            return this;
          }

          public boolean hasStatus() {
            return instance.hasStatus();
          }
          public Status getStatus() {
            return instance.getStatus();
          }
          public Builder setStatus(Status value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
          }

          public String getIcon() {
            return instance.getIcon();
          }
          public Builder setIcon(String value) {
            copyOnWrite();
            instance.setIcon(value);
            return this;
          }

        }
        /**
         * Name-based dispatch; MERGE_FROM_STREAM falls into GET_DEFAULT_INSTANCE after parsing.
         */
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Stock();
            }
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              Stock other = (Stock) arg1;
              // A non-zero format in other replaces this one.
              format_ = visitor.visitInt(format_ != 0, format_,    other.format_ != 0, other.format_);
              sku_ = visitor.visitString(!sku_.isEmpty(), sku_,
                  !other.sku_.isEmpty(), other.sku_);
              label_ = visitor.visitString(!label_.isEmpty(), label_,
                  !other.label_.isEmpty(), other.label_);
              status_ = visitor.visitMessage(status_, other.status_);
              icon_ = visitor.visitString(!icon_.isEmpty(), icon_,
                  !other.icon_.isEmpty(), other.icon_);
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      if (!input.skipField(tag)) {
                        done = true;
                      }
                      break;
                    }
                    case 8: {
                      // Kept as a raw int so numbers the enum does not know are preserved.
                      int rawValue = input.readEnum();

                      format_ = rawValue;
                      break;
                    }
                    case 18: {
                      String s = input.readStringRequireUtf8();

                      sku_ = s;
                      break;
                    }
                    case 26: {
                      String s = input.readStringRequireUtf8();

                      label_ = s;
                      break;
                    }
                    case 34: {
                      Status.Builder subBuilder = null;
                      if (status_ != null) {
                        subBuilder = status_.toBuilder();
                      }
                      // Merges with any Status read earlier, so later non-default flags win.
                      status_ = input.readMessage(Status.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(status_);
                        status_ = subBuilder.buildPartial();
                      }

                      break;
                    }
                    case 42: {
                      String s = input.readStringRequireUtf8();

                      icon_ = s;
                      break;
                    }
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              if (PARSER == null) {    synchronized (Stock.class) {
                  if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<Stock>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          throw new UnsupportedOperationException();
        }

        /**
         * Final, assigned and frozen in the static block that follows it.
         */
        public static final Stock DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new Stock();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Stock getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Private parser field, reached through parser().
         */
        private static volatile Parser<Stock> PARSER;

        public static Parser<Stock> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }
public interface TypeOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Type refinement entry with format (1), a code string (2), label (3), an int64 quantity (4), an
 * ID message (5) and an icon (6). Its default instance is named defaultInstance, as are those of
 * its nested ID, Code and Request.
 */
public static final class Type extends
    GeneratedMessageLite<GoodsParam.Item.Type, GoodsParam.Item.Type.Builder> implements GoodsParam.Item.TypeOrBuilder {
    public static volatile Parser<GoodsParam.Item.Type> PARSER;
    /**
     * Assigned only in the static block placed after the nested classes.
     */
    public static final GoodsParam.Item.Type
        defaultInstance;
    /**
     * Raw Format number; 0 is not written.
     */
    public int format_;
    public long quantity_;
    /**
     * Type's own ID with enabled and number; null means absent.
     */
    public ID id_;
    /**
     * Field 2 is a plain string here, apart from the nested Code message class.
     */
    public String code_ = "";
    public String label_ = "";
    public String icon_ = "";

    /**
     * Type identifier with an enabled flag (1) and an int64 number (2).
     */
    public static final class ID extends GeneratedMessageLite<GoodsParam.Item.Type.ID, GoodsParam.Item.Type.ID.Builder> implements GoodsParam.Item.Type.IDOrBuilder {
        public static volatile Parser<GoodsParam.Item.Type.ID> PARSER;
        public static final GoodsParam.Item.Type.ID
            defaultInstance;
        public boolean enabled_;
        public long number_;

        static {
            // Creates and freezes the shared default as soon as the class initializes.
            defaultInstance = new ID();
            defaultInstance.makeImmutable();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Only true flags and non-zero numbers are written.
            if (enabled_ != false) {
                output.writeBool(1, enabled_);
            }
            if (number_ != 0L) {
                output.writeInt64(2, number_);
            }
        }

        /**
         * Example: number 1 alone gives 2 bytes, and enabled true adds 2 more.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (enabled_ != false) {
                size += CodedOutputStream
                    .computeBoolSize(1, enabled_);
            }
            if (number_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(2, number_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Ordinal dispatch as described at Category.dynamicMethod; the catch sits inside the
            // loop, so each tag read is wrapped separately.
            switch (method.ordinal()) {
                case 0: {
                    return defaultInstance;
                }
                case 1: {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParam.Item.Type.ID other = (GoodsParam.Item.Type.ID) arg1;
                    // true in other turns enabled on; false leaves it as it is.
                    enabled_ = visitor.visitBoolean(enabled_ != false, enabled_, other.enabled_ != false, other.enabled_);
                    number_ = visitor.visitLong(number_ != 0L, number_, other.number_ != 0L, other.number_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Ends on tag 0 or when skipField returns false for an unknown tag.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 8: {
                                    enabled_ = input.readBool();
                                    break;
                                }
                                // Tag 16 is field 2, a signed 64-bit varint.
                                case 16: {
                                    number_ = input.readInt64();
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(
                                e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new GoodsParam.Item.Type.ID();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                // Double-checked creation of the parser under the class lock.
                case 7: {
                    if (PARSER == null) {
                        synchronized (GoodsParam.Item.Type.ID.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached from the GET_DEFAULT_INSTANCE case and after parsing.
            return defaultInstance;
        }

        public boolean getEnabled() {
            return enabled_;
        }
        public long getNumber() {
            return number_;
        }
        public static ID getDefaultInstance() {
            return defaultInstance;
        }
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }
        public static Parser<ID> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GoodsParam.Item.Type.ID, GoodsParam.Item.Type.ID.Builder> implements GoodsParam.Item.Type.IDOrBuilder {
            public Builder() {
                super(defaultInstance);
            }
            public boolean getEnabled() {
                return instance.getEnabled();
            }
            public Builder setEnabled(boolean value) {
                copyOnWrite();
                instance.enabled_ = value;
                return this;
            }
            public long getNumber() {
                return instance.getNumber();
            }
            public Builder setNumber(long value) {
                copyOnWrite();
                instance.number_ = value;
                return this;
            }
        }
    }

    public interface IDOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Type code with an active flag (1), a value (2) and a label (3).
     */
    public static final class Code extends GeneratedMessageLite<GoodsParam.Item.Type.Code, GoodsParam.Item.Type.Code.Builder> implements GoodsParam.Item.Type.CodeOrBuilder {
        public static volatile Parser<GoodsParam.Item.Type.Code> PARSER;
        public static final GoodsParam.Item.Type.Code
            defaultInstance;
        /**
         * false is never written, so it reads back as the default.
         */
        public boolean active_;
        public String value_ = "";
        public String label_ = "";

        static {
            defaultInstance = new Code();
            defaultInstance.makeImmutable();
        }

        /**
         * Static setter behind Builder.setValue; it rejects null.
         */
        public static void setValue(Code code, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code.value_ = value;
        }

        public static void setLabel(Code code, String label) {
            if (label == null) {
                throw new NullPointerException();
            }
            code.label_ = label;
        }

        public static Code.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Writes the fields in order, leaving out false and empty strings.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (active_ != false) {
                output.writeBool(1, active_);
            }
            if (!value_.isEmpty()) {
                output.writeString(2, this.value_);
            }
            if (!label_.isEmpty()) {
                output.writeString(3, this.label_);
            }
        }

        /**
         * Example: value "T" and label "x" give 3 + 3 = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (active_ != false) {
                size += CodedOutputStream
                    .computeBoolSize(1, active_);
            }
            if (!value_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(2, this.value_);
            }
            if (!label_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(3, this.label_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Ordinal dispatch in the order given at Category.dynamicMethod.
            switch (method.ordinal()) {
                case 0: {
                    return defaultInstance;
                }
                case 1: {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParam.Item.Type.Code other = (GoodsParam.Item.Type.Code) arg1;
                    // A true active flag in other overrides; false leaves this flag unchanged.
                    active_ = visitor.visitBoolean(active_ != false, active_, other.active_ != false, other.active_);
                    value_ = visitor.visitString(!value_.isEmpty(), value_,
                        !other.value_.isEmpty(), other.value_);
                    label_ = visitor.visitString(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 8: {
                                    active_ = input.readBool();
                                    break;
                                }
                                case 18: {
                                    // The string is read into a local first, so invalid UTF-8
                                    // throws before value_ changes.
                                    String value = input.readStringRequireUtf8();
                                    value_ = value;
                                    break;
                                }
                                case 26: {
                                    String value = input.readStringRequireUtf8();
                                    label_ = value;
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(
                                e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new GoodsParam.Item.Type.Code();
                }
                case 5: {
                    return new Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (GoodsParam.Item.Type.Code.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return defaultInstance;
        }

        public boolean getActive() {
            return active_;
        }
        public String getValue() {
            return value_;
        }
        public String getLabel() {
            return label_;
        }
        public static Code getDefaultInstance() {
            return defaultInstance;
        }
        public static Parser<Code> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GoodsParam.Item.Type.Code, GoodsParam.Item.Type.Code.Builder> implements GoodsParam.Item.Type.CodeOrBuilder {
            public Builder() {
                super(defaultInstance);
            }

            /**
             * Copies first so a built Code keeps its flag, then assigns directly because a boolean
             * needs no null check.
             */
            public Code.Builder setActive(boolean active) {
                copyOnWrite();
                ((Code) instance).active_ = active;
                return this;
            }
            public boolean getActive() {
                return instance.getActive();
            }
            public String getValue() {
                return instance.getValue();
            }
            public Builder setValue(String value) {
                copyOnWrite();
                Code.setValue(instance, value);
                return this;
            }
            public String getLabel() {
                return instance.getLabel();
            }
            public Builder setLabel(String value) {
                copyOnWrite();
                Code.setLabel(instance, value);
                return this;
            }
        }
    }

    public interface CodeOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Type request with Type's ID as field 1 and Type's Code as field 2.
     */
    public static final class Request extends GeneratedMessageLite<GoodsParam.Item.Type.Request, GoodsParam.Item.Type.Request.Builder> implements GoodsParam.Item.Type.RequestOrBuilder {
        public static volatile Parser<GoodsParam.Item.Type.Request> PARSER;
        public static final GoodsParam.Item.Type.Request
            defaultInstance;
        /**
         * Both start null, meaning absent; the getters fall back to the nested defaults.
         */
        public GoodsParam.Item.Type.ID id_;
        public GoodsParam.Item.Type.Code code_;

        static {
            defaultInstance = new Request();
            defaultInstance.makeImmutable();
        }

        /**
         * Static setter; it rejects null.
         */
        public static void setId(Request request, GoodsParam.Item.Type.ID id) {
            if (id == null) {
                throw new NullPointerException();
            }
            request.id_ = id;
        }

        public static Request.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Falls back to Type.ID's shared default, never null.
         */
        public GoodsParam.Item.Type.ID getId() {
            return id_ == null ? GoodsParam.Item.Type.ID.defaultInstance : id_;
        }

        public static void setCode(Request request, GoodsParam.Item.Type.Code code) {
            if (code == null) {
                throw new NullPointerException();
            }
            request.code_ = code;
        }

        /**
         * Writes the ID, then the Code, each only when set.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (id_ != null) {
                output.writeMessage(1, getId());
            }
            // Passes the field itself; it is non-null inside this branch, so no default is needed.
            if (code_ != null) {
                output.writeMessage(2, code_);
            }
        }

        /**
         * Example: a Code with only active true is 2 bytes, so field 2 costs 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (id_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(1, getId());
            }
            if (code_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(2, code_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        // Dispatches on the ordinal of the requested operation
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Ordinal dispatch as in Category.
            switch (method.ordinal()) {
                case 0: {
                    return defaultInstance;
                }
                case 1: {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParam.Item.Type.Request other = (GoodsParam.Item.Type.Request) arg1;
                    // Both messages merge recursively when both sides have them.
                    id_ = visitor.visitMessage(id_, other.id_);
                    code_ = visitor.visitMessage(code_, other.code_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 10: {
                                    // Tag 10 is field 1. An earlier ID's builder absorbs the newly
                                    // read one.
                                    GoodsParam.Item.Type.ID.Builder subBuilder = null;
                                    if (id_ != null) {
                                        subBuilder = (GoodsParam.Item.Type.ID.Builder) id_.toBuilder();
                                    }
                                    // Reads the nested ID within a pushed length limit, using
                                    // Type.ID's shared parser.
                                    id_ = input.readMessage(GoodsParam.Item.Type.ID.defaultInstance.getParserForType(), extensions);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(id_);
                                        id_ = (GoodsParam.Item.Type.ID) subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 18: {
                                    GoodsParam.Item.Type.Code.Builder subBuilder = null;
                                    if (code_ != null) {
                                        subBuilder = (GoodsParam.Item.Type.Code.Builder) code_.toBuilder();
                                    }
                                    code_ = input.readMessage(GoodsParam.Item.Type.Code.defaultInstance.getParserForType(), extensions);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(code_);
                                        code_ = (GoodsParam.Item.Type.Code) subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(
                                e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new GoodsParam.Item.Type.Request();
                }
                case 5: {
                    return new GoodsParam.Item.Type.Request.Builder();
                }
                case 6: {
                    break;
                }
                case 7: {
                    if (PARSER == null) {
                        synchronized (GoodsParam.Item.Type.Request.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return defaultInstance;
        }

        public boolean hasId() {
            return id_ != null;
        }
        public boolean hasCode() {
            return code_ != null;
        }
        public GoodsParam.Item.Type.Code getCode() {
            return code_ == null ? GoodsParam.Item.Type.Code.defaultInstance : code_;
        }
        public static Request getDefaultInstance() {
            return defaultInstance;
        }
        public static Parser<Request> parser() {
            return defaultInstance.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GoodsParam.Item.Type.Request, GoodsParam.Item.Type.Request.Builder> implements GoodsParam.Item.Type.RequestOrBuilder {
            public Builder() {
                super(defaultInstance);
            }

            public Request.Builder setId(GoodsParam.Item.Type.ID id) {
                copyOnWrite();
                Request.setId(instance, id);
                return this;
            }

            public Request.Builder setCode(GoodsParam.Item.Type.Code code) {
                copyOnWrite();
                Request.setCode(instance, code);
                return this;
            }
            public boolean hasId() {
                return instance.hasId();
            }
            public GoodsParam.Item.Type.ID getId() {
                return instance.getId();
            }
            public boolean hasCode() {
                return instance.hasCode();
            }
            public GoodsParam.Item.Type.Code getCode() {
                return instance.getCode();
            }
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    static {
        // Placed after the nested classes. defaultInstance is final and assigned only here, then
        // frozen.
        defaultInstance = new GoodsParam.Item.Type();
        defaultInstance.makeImmutable();
    }

    /**
     * Falls back to Type.ID's default when no ID was set.
     */
    public ID getId() {
        return id_ == null ? ID.defaultInstance : id_;
    }

    /**
     * Field order 1 to 6; defaults and a null ID are left out.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            output.writeEnum(1, format_);
        }
        if (!code_.isEmpty()) {
            output.writeString(2, this.code_);
        }
        if (!label_.isEmpty()) {
            output.writeString(3, this.label_);
        }
        // Negative quantities go out as ten-byte varints.
        if (quantity_ != 0L) {
            output.writeInt64(4, quantity_);
        }
        if (id_ != null) {
            output.writeMessage(5, getId());
        }
        if (!icon_.isEmpty()) {
            output.writeString(6, this.icon_);
        }
    }

    /**
     * Example: code "c" and quantity 2 give 3 + 2 = 5 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (format_ != GoodsParam.Item.Format.GOODS_PARAM_ITEM_FORMAT_INVALID.value) {
            size += CodedOutputStream
                .computeEnumSize(1, format_);
        }
        if (!code_.isEmpty()) {
            size += CodedOutputStream
                .computeStringSize(2, this.code_);
        }
        if (!label_.isEmpty()) {
            size += CodedOutputStream
                .computeStringSize(3, this.label_);
        }
        if (quantity_ != 0L) {
            size += CodedOutputStream
                .computeInt64Size(4, quantity_);
        }
        if (id_ != null) {
            size += CodedOutputStream
                .computeMessageSize(5, getId());
        }
        if (!icon_.isEmpty()) {
            size += CodedOutputStream
                .computeStringSize(6, this.icon_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal dispatch as described at Category.dynamicMethod.
        switch (method.ordinal()) {
            case 0: {
                return defaultInstance;
            }
            case 1: {
                Visitor visitor = (Visitor) arg0;
                GoodsParam.Item.Type other = (GoodsParam.Item.Type) arg1;
                format_ = visitor.visitInt(format_ != 0, format_,
                    other.format_ != 0, other.format_);
                code_ = visitor.visitString(!code_.isEmpty(), code_,
                    !other.code_.isEmpty(), other.code_);
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                    !other.label_.isEmpty(), other.label_);
                // A quantity of 0 in other does not override this quantity.
                quantity_ = visitor.visitLong(quantity_ != 0L, quantity_,
                    other.quantity_ != 0L, other.quantity_);
                id_ = visitor.visitMessage(id_, other.id_);
                icon_ = visitor.visitString(!icon_.isEmpty(), icon_,
                    !other.icon_.isEmpty(), other.icon_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                format_ = input.readEnum();
                                break;
                            }
                            case 18: {
                                String value = input.readStringRequireUtf8();
                                code_ = value;
                                break;
                            }
                            case 26: {
                                String value = input.readStringRequireUtf8();
                                label_ = value;
                                break;
                            }
                            // Tag 32 is field 4 as a varint.
                            case 32: {
                                quantity_ = input.readInt64();
                                break;
                            }
                            // Tag 42 is field 5. An earlier ID merges with the new one.
                            case 42: {
                                ID.Builder subBuilder = null;
                                if (id_ != null) {
                                    subBuilder = (ID.Builder) id_.toBuilder();
                                }
                                id_ = input.readMessage(ID.defaultInstance.getParserForType(), extensions);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(id_);
                                    id_ = (ID) subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 50: {
                                String value = input.readStringRequireUtf8();
                                icon_ = value;
                                break;
                            }
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(
                            e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new GoodsParam.Item.Type();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (GoodsParam.Item.Type.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public int getFormatValue() {
        return format_;
    }
    public GoodsParam.Item.Format getFormat() {
        GoodsParam.Item.Format result = GoodsParam.Item.Format.forNumber(format_);
        return result == null ? GoodsParam.Item.Format.UNRECOGNIZED : result;
    }
    /**
     * Returns the code string of field 2, not the nested Code message.
     */
    public String getCode() {
        return code_;
    }
    public static void setCode(GoodsParam.Item.Type type, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type.code_ = value;
    }
    public String getLabel() {
        return label_;
    }
    public static void setLabel(GoodsParam.Item.Type type, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type.label_ = value;
    }
    /**
     * Returns the raw long; 0 means either unset or zero.
     */
    public long getQuantity() {
        return quantity_;
    }
    public boolean hasId() {
        return id_ != null;
    }
    public static void setId(GoodsParam.Item.Type type, ID value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type.id_ = value;
    }
    public String getIcon() {
        return icon_;
    }
    public static void setIcon(GoodsParam.Item.Type type, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type.icon_ = value;
    }
    public static GoodsParam.Item.Type getDefaultInstance() {
        return defaultInstance;
    }
    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }
    public static Parser<GoodsParam.Item.Type> parser() {
        return defaultInstance.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParam.Item.Type, GoodsParam.Item.Type.Builder> implements GoodsParam.Item.TypeOrBuilder {
        public Builder() {
            super(defaultInstance);
        }
        public String getCode() {
            return instance.getCode();
        }
        public Builder setCode(String value) {
            copyOnWrite();
            GoodsParam.Item.Type.setCode(instance, value);
            return this;
        }
        public String getLabel() {
            return instance.getLabel();
        }
        public Builder setLabel(String value) {
            copyOnWrite();
            GoodsParam.Item.Type.setLabel(instance, value);
            return this;
        }
        public long getQuantity() {
            return instance.getQuantity();
        }
        /**
         * Copies first, then assigns; any long is accepted.
         */
        public Builder setQuantity(long value) {
            copyOnWrite();
            instance.quantity_ = value;
            return this;
        }
        public boolean hasId() {
            return instance.hasId();
        }
        public ID getId() {
            return instance.getId();
        }
        public Builder setId(ID value) {
            copyOnWrite();
            GoodsParam.Item.Type.setId(instance, value);
            return this;
        }
        public String getIcon() {
            return instance.getIcon();
        }
        public Builder setIcon(String value) {
            copyOnWrite();
            GoodsParam.Item.Type.setIcon(instance, value);
            return this;
        }
    }
}
      /**
       * Item has no fields of its own, so nothing is written.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
      }

      /**
       * Always 0 once computed, and cached like every other size.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parses an Item from bytes. Every field in the input is skipped, so the result is always
       * empty.
       */
      public static Item parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Merging a field-less prototype changes nothing, so this equals newBuilder().
       */
      public static Builder newBuilder(Item prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Item, Builder> implements
          ItemOrBuilder {
        /**
         * Private, so Item builders come from newBuilder or the NEW_BUILDER case.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
      /**
       * Name-based dispatch. MERGE_FROM_STREAM falls into GET_DEFAULT_INSTANCE after skipping
       * every field.
       */
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Item();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // No fields to merge; the visitor and other are only cast.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Item other = (Item) arg1;
            return this;
          }
          // Reads tags only to skip them, until tag 0 or a skip fails.
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          // Also the result of a stream parse, by fall-through.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Item.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Item>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      /**
       * Final, assigned in the static block that follows.
       */
      public static final Item DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Item();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Item> PARSER;

      public static Parser<Item> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
public interface SortOrBuilder extends MessageLiteOrBuilder {}
/**
 * Sort option with a field name (1), a descending flag (2), a Param message (3) holding the item
 * and order enums, and a label (4). Inside Sort the name Item means the sort-item enum, not
 * GoodsParam.Item.
 */
public static final class Sort
        extends GeneratedMessageLite<GoodsParam.Sort, GoodsParam.Sort.Builder>
        implements GoodsParam.SortOrBuilder {

    /**
     * Sort keys by wire number: 0 invalid, 1 release, 2 price. UNRECOGNIZED is -1 and serves as
     * the fallback for other numbers.
     */
    public enum Item implements Internal.EnumLite {
        GOODS_PARAM_SORT_ITEM_INVALID(0),
        GOODS_PARAM_SORT_ITEM_RELEASE(1),
        GOODS_PARAM_SORT_ITEM_PRICE(2),
        UNRECOGNIZED(-1);

        /**
         * Wire number of the constant, as stored in Param.item_.
         */
        public final int value;

        public final int getNumber() {
            return value;
        }

        /**
         * Private constructor, so values come only from the constants above.
         */
        private Item(int value) {
            this.value = value;
        }

        /**
         * Null for numbers other than 0, 1 and 2; getItem turns that null into UNRECOGNIZED.
         */
        public static Item forNumber(int value) {
            switch (value) {
                case 0:
                    return GOODS_PARAM_SORT_ITEM_INVALID;
                case 1:
                    return GOODS_PARAM_SORT_ITEM_RELEASE;
                case 2:
                    return GOODS_PARAM_SORT_ITEM_PRICE;
                default:
                    return null;
            }
        }
    }

    /**
     * Direction by wire number: 0 invalid, 1 ascending, 2 descending, with UNRECOGNIZED at -1.
     */
    public enum Order implements Internal.EnumLite {
        GOODS_PARAM_SORT_ORDER_INVALID(0),
        GOODS_PARAM_SORT_ORDER_ASC(1),
        GOODS_PARAM_SORT_ORDER_DESC(2),
        UNRECOGNIZED(-1);

        public final int value;

        public final int getNumber() {
            return value;
        }

        private Order(int value) {
            this.value = value;
        }

        /**
         * Null for numbers other than 0, 1 and 2; getOrder maps that null to UNRECOGNIZED.
         */
        public static Order forNumber(int value) {
            switch (value) {
                case 0:
                    return GOODS_PARAM_SORT_ORDER_INVALID;
                case 1:
                    return GOODS_PARAM_SORT_ORDER_ASC;
                case 2:
                    return GOODS_PARAM_SORT_ORDER_DESC;
                default:
                    return null;
            }
        }
    }

    /**
     * Sort parameter with a flag (1), an item (2) and an order (3); the two enums are kept as raw
     * ints.
     */
    public static final class Param extends GeneratedMessageLite<Param, Param.Builder> implements ParamOrBuilder {
        public boolean flag_;
        /**
         * Raw Sort.Item number; 0, the INVALID value, is not written.
         */
        public int item_;
        public int order_;

        /**
         * Stores the constant's number. Passing UNRECOGNIZED stores -1, which differs from the
         * INVALID value 0 and so is written out.
         */
        public final void setItem(Item value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.item_ = value.value;
        }

        /**
         * Example: item_ 2 gives GOODS_PARAM_SORT_ITEM_PRICE, while item_ 5 gives UNRECOGNIZED and
         * getItemValue still returns 5.
         */
        public Item getItem() {
            Item result = Item.forNumber(this.item_);
            return result == null ? Item.UNRECOGNIZED : result;
        }

        /**
         * Same rule as setItem: null throws, and the constant's number is stored.
         */
        public final void setOrder(Order value) {
            if (value == null) {
                throw new NullPointerException();
            }

            this.order_ = value.value;
        }

        /**
         * Example: order_ 2 gives GOODS_PARAM_SORT_ORDER_DESC, while order_ 3 gives UNRECOGNIZED.
         */
        public Order getOrder() {
            Order result = Order.forNumber(this.order_);
            return result == null ? Order.UNRECOGNIZED : result;
        }

        /**
         * Locals shadow the fields of the same names; the checks and writes use those copies.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean flag_ = this.flag_;
            if (flag_ != false) {
                output.writeBool(1, flag_);
            }
            // Only a non-zero item is written, compared against the INVALID constant's value.
            int item_ = this.item_;
            if (item_ != Item.GOODS_PARAM_SORT_ITEM_INVALID.value) {
                output.writeEnum(2, item_);
            }
            int order_ = this.order_;
            if (order_ != Order.GOODS_PARAM_SORT_ORDER_INVALID.value) {
                output.writeEnum(3, order_);
            }
        }

        /**
         * Cached after the first call; the local shares its name with the cache only for reading.
         */
        @Override
        public int getSerializedSize() {
            // Example: flag true, item 2 and order 1 give 2 + 2 + 2 = 6 bytes.
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }

            memoizedSize = 0;
            boolean flag_ = this.flag_;
            if (flag_ != false) {
                memoizedSize += CodedOutputStream.computeBoolSize(1, flag_);
            }
            int item_ = this.item_;
            if (item_ != Item.GOODS_PARAM_SORT_ITEM_INVALID.value) {
                memoizedSize += CodedOutputStream.computeEnumSize(2, item_);
            }
            int order_ = this.order_;
            if (order_ != Order.GOODS_PARAM_SORT_ORDER_INVALID.value) {
                memoizedSize += CodedOutputStream.computeEnumSize(3, order_);
            }
            this.memoizedSerializedSize = memoizedSize;
            return memoizedSize;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Dispatches on the ordinal of the requested operation.
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    {
                        Visitor visitor = (Visitor) arg0;
                        Param other = (Param) arg1;
                        // A bool's presence is its value, so only true in other changes flag_.
                        flag_ = visitor.visitBoolean(flag_ != false, flag_, other.flag_ != false, other.flag_);
                        // Enum numbers merge like ints: a non-zero item in other replaces this
                        // one.
                        item_ = visitor.visitInt(item_ != 0, item_, other.item_ != 0, other.item_);
                        order_ = visitor.visitInt(order_ != 0, order_, other.order_ != 0, other.order_);
                        return this;
                    }
                case 2:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                // The outer catch rethrows whatever reaches it unchanged, so only
                                // the inner handlers shape the exception.
                                try {
                                    int tag = input.readTag();
                                    switch (tag) {
                                        case 0:
                                            done = true;
                                            break;
                                        case 8:
                                            {
                                                flag_ = input.readBool();
                                                break;
                                            }
                                        // Tag 16 is field 2 and tag 24 field 3; both are stored as
                                        // raw numbers, known or not.
                                        case 16:
                                            {
                                                item_ = input.readEnum();
                                                break;
                                            }
                                        case 24:
                                            {
                                                order_ = input.readEnum();
                                                break;
                                            }
                                        default:
                                            {
                                                if (!input.skipField(tag)) {
                                                    done = true;
                                                }
                                                break;
                                            }
                                    }
                                } catch (InvalidProtocolBufferException e) {
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable t) {
                                // Rethrows unchanged; checked exceptions were already wrapped by
                                // the inner handlers.
                                throw t;
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Param();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Param.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Param>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Declared after dynamicMethod; the static block that follows freezes it.
         */
        public static final Param DEFAULT_INSTANCE = new Param();
        public static volatile Parser<Param> PARSER;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public boolean getFlag() {
            return flag_;
        }
        /**
         * Raw item number, which may lie outside the enum.
         */
        public int getItemValue() {
            return item_;
        }
        public int getOrderValue() {
            return order_;
        }
        public static Param getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<Param> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Param, Builder>
                implements ParamOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Copies first, then assigns, as a boolean needs no null check.
             */
            public Builder setFlag(boolean value) {
                copyOnWrite();
                ((Param) this.instance).flag_ = value;
                return this;
            }
            public boolean getFlag() {
                return instance.getFlag();
            }
            public int getItemValue() {
                return instance.getItemValue();
            }
            public Item getItem() {
                return instance.getItem();
            }
            /**
             * copyOnWrite runs, then the instance setter rejects null and stores the number.
             */
            public Builder setItem(Item value) {
                copyOnWrite();
                instance.setItem(value);
                return this;
            }
            public int getOrderValue() {
                return instance.getOrderValue();
            }
            public Order getOrder() {
                return instance.getOrder();
            }
            public Builder setOrder(Order value) {
                copyOnWrite();
                instance.setOrder(value);
                return this;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
    }

    public interface ParamOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Null means absent; getParam substitutes Param.DEFAULT_INSTANCE.
     */
    public Param param_;

    /**
     * Field 1 on the wire, written only when non-empty.
     */
    public String field_ = "";
    /**
     * Field 2; false is never written.
     */
    public boolean descending_;
    public String label_ = "";

    /**
     * Static setter behind Builder.setParam; it rejects null.
     */
    public static void setParam(GoodsParam.Sort sort, Param value) {
        if (value == null) {
            throw new NullPointerException();
        }

        sort.param_ = value;
    }

    /**
     * Never null; an absent Param reads as the default, with flag false and both enums INVALID.
     */
    public Param getParam() {
        return param_ == null ? Param.DEFAULT_INSTANCE : param_;
    }

    /**
     * Writes field, descending, param and label in number order, leaving out defaults.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.field_.isEmpty()) {
            output.writeString(1, field_);
        }
        // Local copy shadows the field; only true goes on the wire.
        boolean descending_ = this.descending_;
        if (descending_ != false) {
            output.writeBool(2, descending_);
        }
        if (this.param_ != null) {
            output.writeMessage(3, getParam());
        }
        if (!this.label_.isEmpty()) {
            output.writeString(4, label_);
        }
    }

    /**
     * Example: field "price" and descending true give 7 + 2 = 9 bytes.
     */
    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }

        memoizedSize = 0;
        if (!this.field_.isEmpty()) {
            memoizedSize += CodedOutputStream.computeStringSize(1, field_);
        }
        boolean descending_ = this.descending_;
        if (descending_ != false) {
            memoizedSize += CodedOutputStream.computeBoolSize(2, descending_);
        }
        if (this.param_ != null) {
            memoizedSize += CodedOutputStream.computeMessageSize(3, getParam());
        }
        if (!this.label_.isEmpty()) {
            memoizedSize += CodedOutputStream.computeStringSize(4, label_);
        }
        this.memoizedSerializedSize = memoizedSize;
        return memoizedSize;
    }

    /**
     * Declared between Param and Sort.Request; frozen by the static block placed after
     * dynamicMethod.
     */
    public static final GoodsParam.Sort DEFAULT_INSTANCE =
            new GoodsParam.Sort();
    public static volatile Parser<GoodsParam.Sort> PARSER;

    /**
     * Sort request holding one Param as field 1.
     */
    public static final class Request extends GeneratedMessageLite<Request, Request.Builder>
            implements RequestOrBuilder {
        /**
         * Null until set or parsed; getParam falls back to Param's default.
         */
        public Param param_;

        public static void setParam(Request request, Param value) {
            if (value == null) {
                throw new NullPointerException();
            }

            request.param_ = value;
        }

        public Param getParam() {
            return param_ == null ? Param.DEFAULT_INSTANCE : param_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Written only when present, under tag 10.
            if (this.param_ != null) {
                output.writeMessage(1, getParam());
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }

            memoizedSize = 0;
            if (this.param_ != null) {
                memoizedSize += CodedOutputStream.computeMessageSize(1, getParam());
            }

            this.memoizedSerializedSize = memoizedSize;
            return memoizedSize;
        }

        /**
         * Ordinal dispatch, with the same nested try layout as Param's parser.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Dispatches on the ordinal of the requested operation.
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    {
                        Visitor visitor = (Visitor) arg0;
                        Request other = (Request) arg1;
                        param_ = visitor.visitMessage(param_, other.param_);
                        return this;
                    }
                case 2:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                try {
                                    int tag = input.readTag();
                                    switch (tag) {
                                        case 0:
                                            done = true;
                                            break;
                                        // Tag 10 is field 1. An earlier Param merges with the
                                        // newly read one.
                                        case 10:
                                            {
                                                Param.Builder subBuilder = null;
                                                if (param_ != null) {
                                                    subBuilder = param_.toBuilder();
                                                }
                                                param_ = input.readMessage(Param.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                                if (subBuilder != null) {
                                                    subBuilder.mergeFrom(param_);
                                                    param_ = (Param) subBuilder.buildPartial();
                                                }
                                                break;
                                            }
                                        default:
                                            {
                                                if (!input.skipField(tag)) {
                                                    done = true;
                                                }
                                                break;
                                            }
                                    }
                                } catch (InvalidProtocolBufferException e) {
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable t) {
                                // Rethrows unchanged; the inner handlers have already wrapped
                                // checked exceptions.
                                throw t;
                            }
                        }
                        break;
                    }
                case 3:
                    return null;
                case 4:
                    return new Request();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (Request.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final Request DEFAULT_INSTANCE = new Request();
        public static volatile Parser<Request> PARSER;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public boolean hasParam() {
            return param_ != null;
        }
        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<Request> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Builder>
                implements RequestOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setParam(Param value) {
                copyOnWrite();
                Request.setParam(this.instance, value);
                return this;
            }
            public boolean hasParam() {
                return instance.hasParam();
            }
            public Param getParam() {
                return instance.getParam();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Sort's own dispatch by ordinal; Sort has no repeated fields, so MAKE_IMMUTABLE only returns
     * null.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                {
                    Visitor visitor = (Visitor) arg0;
                    GoodsParam.Sort other = (GoodsParam.Sort) arg1;
                    // A non-empty field name in other replaces this one.
                    field_ = visitor.visitString(!field_.isEmpty(), field_, !other.field_.isEmpty(), other.field_);
                    // Only true in other changes descending_.
                    descending_ = visitor.visitBoolean(descending_ != false, descending_, other.descending_ != false, other.descending_);
                    param_ = visitor.visitMessage(param_, other.param_);
                    label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                    return this;
                }
            case 2:
                {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Tag 10 is field 1, the field name, read as UTF-8.
                                    case 10:
                                        {
                                            String s = input.readStringRequireUtf8();

                                            field_ = s;
                                            break;
                                        }
                                    case 16:
                                        {
                                            descending_ = input.readBool();
                                            break;
                                        }
                                    // Tag 26 is field 3. An earlier Param merges with the new one
                                    // through its builder.
                                    case 26:
                                        {
                                            Param.Builder subBuilder = null;
                                            if (param_ != null) {
                                                subBuilder = param_.toBuilder();
                                            }
                                            param_ = input.readMessage(Param.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(param_);
                                                param_ = (Param) subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                    case 34:
                                        {
                                            String s = input.readStringRequireUtf8();

                                            label_ = s;
                                            break;
                                        }
                                    default:
                                        {
                                            if (!input.skipField(tag)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                }
            case 3:
                return null;
            case 4:
                return new GoodsParam.Sort();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (GoodsParam.Sort.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<GoodsParam.Sort>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default once all of Sort's static members exist.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public String getField() {
        return field_;
    }
    /**
     * Static setter; it rejects null so field_ stays testable with isEmpty.
     */
    public static void setField(GoodsParam.Sort sort, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sort.field_ = value;
    }
    /**
     * Returns the stored flag; false means either unset or explicitly false.
     */
    public boolean getDescending() {
        return descending_;
    }
    public boolean hasParam() {
        return param_ != null;
    }
    public String getLabel() {
        return label_;
    }
    public static void setLabel(GoodsParam.Sort sort, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sort.label_ = value;
    }
    public static GoodsParam.Sort getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Parser<GoodsParam.Sort> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for Sort. setDescending assigns directly after copyOnWrite, and the other setters go
     * through null-checking static setters.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParam.Sort, Builder>
            implements GoodsParam.SortOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
        public String getField() {
            return instance.getField();
        }
        public Builder setField(String value) {
            copyOnWrite();
            GoodsParam.Sort.setField(instance, value);
            return this;
        }
        public boolean getDescending() {
            return instance.getDescending();
        }
        /**
         * A boolean needs no null check, so it is assigned after copyOnWrite.
         */
        public Builder setDescending(boolean value) {
            copyOnWrite();
            instance.descending_ = value;
            return this;
        }
        public boolean hasParam() {
            return instance.hasParam();
        }
        public Param getParam() {
            return instance.getParam();
        }
        public Builder setParam(Param value) {
            copyOnWrite();
            GoodsParam.Sort.setParam(instance, value);
            return this;
        }
        public String getLabel() {
            return instance.getLabel();
        }
        public Builder setLabel(String value) {
            copyOnWrite();
            GoodsParam.Sort.setLabel(instance, value);
            return this;
        }
    }
}
    /**
     * Paging of a search: Request{flag, start, end}.
     */
    public interface IndexOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Index message with no fields of its own; its nested Request carries the paging values.
     */
    public  static final class Index extends
        GeneratedMessageLite<
            Index, Index.Builder> implements
        IndexOrBuilder {
      /**
       * Private constructor; instances come from NEW_MUTABLE_INSTANCE and the static block.
       */
      private Index() {
      }
      public interface RequestOrBuilder extends
          MessageLiteOrBuilder {
      }
      /**
       * Paging request with a flag (1), a start int32 (2) and an end int32 (3); a start or end of
       * 0 is not written.
       */
      public  static final class Request extends
          GeneratedMessageLite<
              Request, Request.Builder> implements
          RequestOrBuilder {
        private Request() {
        }
        /**
         * Field numbers; the tags are 8, 16 and 24, all varints.
         */
        public static final int FLAG_FIELD_NUMBER = 1;
        private boolean flag_;
        public boolean getFlag() {
          return flag_;
        }
        /**
         * Private: only the Builder, after copyOnWrite, changes the flag.
         */
        private void setFlag(boolean value) {
    
          flag_ = value;
        }
        public static final int START_FIELD_NUMBER = 2;
        /**
         * Any int is accepted, negatives included.
         */
        private int start_;
        public int getStart() {
          return start_;
        }
        private void setStart(int value) {
    
          start_ = value;
        }
        public static final int END_FIELD_NUMBER = 3;
        /**
         * Stored as given; nothing here checks it against start_.
         */
        private int end_;
        public int getEnd() {
          return end_;
        }
        private void setEnd(int value) {
    
          end_ = value;
        }
        /**
         * Writes flag, start and end in order, each only when it differs from its default.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          if (flag_ != false) {
            output.writeBool(1, flag_);
          }
          // Example: start 5 costs 2 bytes, while a negative start such as -1 is sign-extended and
          // costs 1 + 10 = 11 bytes.
          if (start_ != 0) {
            output.writeInt32(2, start_);
          }
          if (end_ != 0) {
            output.writeInt32(3, end_);
          }
        }

        /**
         * Cached after the first call, using the same int32 sizing as writeTo.
         */
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (flag_ != false) {
            size += CodedOutputStream
              .computeBoolSize(1, flag_);
          }
          // computeInt32Size counts a negative int32 as ten varint bytes, matching writeInt32.
          if (start_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(2, start_);
          }
          if (end_ != 0) {
            size += CodedOutputStream
              .computeInt32Size(3, end_);
          }
          memoizedSerializedSize = size;
          return size;
        }

        /**
         * Whole-array parse through the shared parser; bad input becomes
         * InvalidProtocolBufferException.
         */
        public static Request parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder seeded with the prototype's non-zero fields.
         */
        public static Builder newBuilder(Request prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Request, Builder> implements
            RequestOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          public boolean getFlag() {
            return instance.getFlag();
          }
          public Builder setFlag(boolean value) {
            copyOnWrite();
            instance.setFlag(value);
            return this;
          }

          public int getStart() {
            return instance.getStart();
          }
          public Builder setStart(int value) {
            copyOnWrite();
            instance.setStart(value);
            return this;
          }

          public int getEnd() {
            return instance.getEnd();
          }
          public Builder setEnd(int value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
          }

        }
        /**
         * Name-based dispatch; MERGE_FROM_STREAM falls into GET_DEFAULT_INSTANCE after its loop.
         */
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Request();
            }
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              Request other = (Request) arg1;
              flag_ = visitor.visitBoolean(flag_ != false, flag_,
                  other.flag_ != false, other.flag_);
              // A non-zero start or end in other replaces this one; a zero leaves it.
              start_ = visitor.visitInt(start_ != 0, start_,    other.start_ != 0, other.start_);
              end_ = visitor.visitInt(end_ != 0, end_,    other.end_ != 0, other.end_);
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      if (!input.skipField(tag)) {
                        done = true;
                      }
                      break;
                    }
                    case 8: {

                      flag_ = input.readBool();
                      break;
                    }
                    case 16: {

                      // readInt32 reads a varint and keeps its low 32 bits, so a ten-byte negative
                      // arrives intact.
                      start_ = input.readInt32();
                      break;
                    }
                    case 24: {

                      end_ = input.readInt32();
                      break;
                    }
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              if (PARSER == null) {    synchronized (Request.class) {
                  if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<Request>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          throw new UnsupportedOperationException();
        }

        /**
         * Final, assigned and frozen in the static block that follows it.
         */
        public static final Request DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new Request();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Request getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Request> PARSER;

        public static Parser<Request> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }
      /**
       * Index has no fields, so writing produces nothing.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
      }

      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parses an Index from bytes. Every field is skipped, so the result is empty.
       */
      public static Index parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Index prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Index, Builder> implements
          IndexOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

      }
      /**
       * Name-based dispatch that only skips input; MERGE_FROM_STREAM falls into
       * GET_DEFAULT_INSTANCE.
       */
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Index();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Nothing to merge in a field-less message.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Index other = (Index) arg1;
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Index.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Index>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      public static final Index DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Index();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Index getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Index> PARSER;

      public static Parser<Index> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * GoodsParam has no fields, so nothing is written and its size is 0.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    /**
     * Always 0, cached after the first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses bytes into GoodsParam. All fields are skipped, so the result equals the default.
     */
    public static GoodsParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging a field-less prototype changes nothing, so this equals newBuilder().
     */
    public static Builder newBuilder(GoodsParam prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GoodsParam, Builder> implements
        GoodsParamOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    /**
     * Name-based dispatch. MERGE_FROM_STREAM only skips fields and then falls into
     * GET_DEFAULT_INSTANCE.
     */
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GoodsParam();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // No fields to visit; returns this unchanged.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GoodsParam other = (GoodsParam) arg1;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Answers GET_DEFAULT_INSTANCE and also ends a stream parse.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (GoodsParam.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<GoodsParam>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Final, assigned in the static block that follows.
     */
    public static final GoodsParam DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GoodsParam();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GoodsParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Private parser field, reached through parser().
     */
    private static volatile Parser<GoodsParam> PARSER;

    public static Parser<GoodsParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
/**
 * Marker interface for GoodsParamsResponse; it declares nothing of its own.
 */
public interface GoodsParamsResponseOrBuilder extends MessageLiteOrBuilder {
}
/**
 * Search response with eight repeated lists: names (field 1), categories (2), colours (3), types
 * (4), prices (5), sales (6), stocks (7) and sorts (8). Each list starts as the shared empty list,
 * gets a mutable copy on first add, and is frozen by MAKE_IMMUTABLE.
 */
public static final class GoodsParamsResponse extends GeneratedMessageLite<GoodsParamsResponse, GoodsParamsResponse.Builder> implements GoodsParamsResponseOrBuilder {
    public static final GoodsParamsResponse DEFAULT_INSTANCE = new GoodsParamsResponse();
    /**
     * Explicitly null until the first GET_PARSER request creates it.
     */
    public static volatile Parser<GoodsParamsResponse> PARSER = null;
    /**
     * Categories received in wire order; elements are full Category trees.
     */
    public Internal.ProtobufList<GoodsParam.Item.Category> category_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParam.Item.Color> color_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParam.Item.Name> name_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParam.Item.Price> price_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParam.Item.Sale> sale_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParam.Sort> sort_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParam.Item.Stock> stock_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList<GoodsParam.Item.Type> type_ = GeneratedMessageLite.emptyProtobufList();

    public GoodsParamsResponse() {
    }

    /**
     * Returns the list itself; the Builder wraps it in an unmodifiable view.
     */
    public List<GoodsParam.Item.Category> getCategoryList() {
        return this.category_;
    }

    public List<GoodsParam.Item.Price> getPriceList() {
        return this.price_;
    }

    public List<GoodsParam.Item.Sale> getSaleList() {
        return this.sale_;
    }

    public List<GoodsParam.Item.Stock> getStockList() {
        return this.stock_;
    }

    /**
     * Writes the lists in field order, each element as its own length-delimited record under the
     * list's tag, so an empty list writes nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.name_.size(); i++) {
            output.writeMessage(1, this.name_.get(i));
        }
        for (int i2 = 0; i2 < this.category_.size(); i2++) {
            output.writeMessage(2, this.category_.get(i2));
        }
        for (int i3 = 0; i3 < this.color_.size(); i3++) {
            output.writeMessage(3, this.color_.get(i3));
        }
        for (int i4 = 0; i4 < this.type_.size(); i4++) {
            output.writeMessage(4, this.type_.get(i4));
        }
        for (int i5 = 0; i5 < this.price_.size(); i5++) {
            output.writeMessage(5, this.price_.get(i5));
        }
        for (int i6 = 0; i6 < this.sale_.size(); i6++) {
            output.writeMessage(6, this.sale_.get(i6));
        }
        for (int i7 = 0; i7 < this.stock_.size(); i7++) {
            output.writeMessage(7, this.stock_.get(i7));
        }
        for (int i8 = 0; i8 < this.sort_.size(); i8++) {
            output.writeMessage(8, this.sort_.get(i8));
        }
    }

    /**
     * Cached on the first call. Each element adds tag, length varint and its own size.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: two names of 4 bytes each add 2 * (1 + 1 + 4) = 12 bytes.
        int size2 = 0;
        for (int i = 0; i < this.name_.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(1, this.name_.get(i));
        }
        for (int i2 = 0; i2 < this.category_.size(); i2++) {
            size2 += CodedOutputStream.computeMessageSize(2, this.category_.get(i2));
        }
        for (int i3 = 0; i3 < this.color_.size(); i3++) {
            size2 += CodedOutputStream.computeMessageSize(3, this.color_.get(i3));
        }
        for (int i4 = 0; i4 < this.type_.size(); i4++) {
            size2 += CodedOutputStream.computeMessageSize(4, this.type_.get(i4));
        }
        for (int i5 = 0; i5 < this.price_.size(); i5++) {
            size2 += CodedOutputStream.computeMessageSize(5, this.price_.get(i5));
        }
        for (int i6 = 0; i6 < this.sale_.size(); i6++) {
            size2 += CodedOutputStream.computeMessageSize(6, this.sale_.get(i6));
        }
        for (int i7 = 0; i7 < this.stock_.size(); i7++) {
            size2 += CodedOutputStream.computeMessageSize(7, this.stock_.get(i7));
        }
        for (int i8 = 0; i8 < this.sort_.size(); i8++) {
            size2 += CodedOutputStream.computeMessageSize(8, this.sort_.get(i8));
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public List<GoodsParam.Item.Name> getNameList() {
        return name_;
    }
    public int getNameCount() {
        return name_.size();
    }
    /**
     * Index is checked by the list; out-of-range values throw there.
     */
    public GoodsParam.Item.Name getName(int index) {
        return name_.get(index);
    }
    public int getCategoryCount() {
        return category_.size();
    }
    public GoodsParam.Item.Category getCategory(int index) {
        return category_.get(index);
    }
    public List<GoodsParam.Item.Color> getColorList() {
        return color_;
    }
    public int getColorCount() {
        return color_.size();
    }
    public GoodsParam.Item.Color getColor(int index) {
        return color_.get(index);
    }
    public List<GoodsParam.Item.Type> getTypeList() {
        return type_;
    }
    public int getTypeCount() {
        return type_.size();
    }
    public GoodsParam.Item.Type getType(int index) {
        return type_.get(index);
    }
    public int getPriceCount() {
        return price_.size();
    }
    public GoodsParam.Item.Price getPrice(int index) {
        return price_.get(index);
    }
    public int getSaleCount() {
        return sale_.size();
    }
    public GoodsParam.Item.Sale getSale(int index) {
        return sale_.get(index);
    }
    public int getStockCount() {
        return stock_.size();
    }
    public GoodsParam.Item.Stock getStock(int index) {
        return stock_.get(index);
    }
    public List<GoodsParam.Sort> getSortList() {
        return sort_;
    }
    public int getSortCount() {
        return sort_.size();
    }
    public GoodsParam.Sort getSort(int index) {
        return sort_.get(index);
    }
    public static GoodsParamsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static GoodsParamsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<GoodsParamsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GoodsParamsResponse, Builder> implements GoodsParamsResponseOrBuilder {
        public Builder() {
            super(GoodsParamsResponse.DEFAULT_INSTANCE);
        }
        /**
         * Read-only view of the current instance's names.
         */
        public List<GoodsParam.Item.Name> getNameList() {
            return java.util.Collections.unmodifiableList(
                instance.getNameList());
        }
        public int getNameCount() {
            return instance.getNameCount();
        }
        public List<GoodsParam.Item.Category> getCategoryList() {
            return java.util.Collections.unmodifiableList(
                instance.getCategoryList());
        }
        public int getCategoryCount() {
            return instance.getCategoryCount();
        }
        /**
         * copyOnWrite detaches from a built response, then a frozen or shared list is replaced by
         * a mutable copy before the category is appended.
         */
        public Builder addCategory(GoodsParam.Item.Category value) {
            copyOnWrite();
            // isModifiable is false for the shared empty list and for lists frozen by a build, so
            // the first add after either one copies.
            if (!instance.category_.isModifiable()) {
                instance.category_ = GeneratedMessageLite.mutableCopy(instance.category_);
            }
            instance.category_.add(value);
            return this;
        }
        public List<GoodsParam.Item.Color> getColorList() {
            return java.util.Collections.unmodifiableList(
                instance.getColorList());
        }
        public int getColorCount() {
            return instance.getColorCount();
        }
        public Builder addColor(GoodsParam.Item.Color value) {
            copyOnWrite();
            if (!instance.color_.isModifiable()) {
                instance.color_ = GeneratedMessageLite.mutableCopy(instance.color_);
            }
            instance.color_.add(value);
            return this;
        }
        public List<GoodsParam.Item.Type> getTypeList() {
            return java.util.Collections.unmodifiableList(
                instance.getTypeList());
        }
        public int getTypeCount() {
            return instance.getTypeCount();
        }
        public Builder addType(GoodsParam.Item.Type value) {
            copyOnWrite();
            if (!instance.type_.isModifiable()) {
                instance.type_ = GeneratedMessageLite.mutableCopy(instance.type_);
            }
            instance.type_.add(value);
            return this;
        }
        public List<GoodsParam.Item.Price> getPriceList() {
            return java.util.Collections.unmodifiableList(
                instance.getPriceList());
        }
        public int getPriceCount() {
            return instance.getPriceCount();
        }
        public List<GoodsParam.Item.Sale> getSaleList() {
            return java.util.Collections.unmodifiableList(
                instance.getSaleList());
        }
        public int getSaleCount() {
            return instance.getSaleCount();
        }
        public List<GoodsParam.Item.Stock> getStockList() {
            return java.util.Collections.unmodifiableList(
                instance.getStockList());
        }
        public int getStockCount() {
            return instance.getStockCount();
        }
        public List<GoodsParam.Sort> getSortList() {
            return java.util.Collections.unmodifiableList(
                instance.getSortList());
        }
        public int getSortCount() {
            return instance.getSortCount();
        }
        public Builder addSort(GoodsParam.Sort value) {
            copyOnWrite();
            if (!instance.sort_.isModifiable()) {
                instance.sort_ = GeneratedMessageLite.mutableCopy(instance.sort_);
            }
            instance.sort_.add(value);
            return this;
        }
    }

    /**
     * Switches on constants. GET_DEFAULT_INSTANCE breaks to the final return instead of returning
     * directly, and unlisted constants throw.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GoodsParamsResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes all eight lists, so the default and built responses cannot be changed
            // through their getters.
            case MAKE_IMMUTABLE:
                this.name_.makeImmutable();
                this.category_.makeImmutable();
                this.color_.makeImmutable();
                this.type_.makeImmutable();
                this.price_.makeImmutable();
                this.sale_.makeImmutable();
                this.stock_.makeImmutable();
                this.sort_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Visits the lists in field order; each list is combined by the visitor rather than
            // replaced.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GoodsParamsResponse other = (GoodsParamsResponse) arg1;
                // With the merge visitor other's elements are appended after this message's;
                // example, names [a] merged with [b, c] give [a, b, c].
                this.name_ = visitor.visitList(this.name_, other.name_);
                this.category_ = visitor.visitList(this.category_, other.category_);
                this.color_ = visitor.visitList(this.color_, other.color_);
                this.type_ = visitor.visitList(this.type_, other.type_);
                this.price_ = visitor.visitList(this.price_, other.price_);
                this.sale_ = visitor.visitList(this.sale_, other.sale_);
                this.stock_ = visitor.visitList(this.stock_, other.stock_);
                this.sort_ = visitor.visitList(this.sort_, other.sort_);
                return this;
            // Reads tags with an if-else chain. Each recognised tag appends one parsed element to
            // its list after making the list mutable.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tag 0 ends the input; unknown fields are skipped until one cannot be.
                while (!done) {
                    try {
                        // Tags 10 to 66 step by 8, mapping fields 1 to 8, all length-delimited.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if (!this.name_.isModifiable()) {
                                this.name_ = GeneratedMessageLite.mutableCopy(this.name_);
                            }
                            this.name_.add((GoodsParam.Item.Name) input.readMessage(GoodsParam.Item.Name.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 18) {
                            if (!this.category_.isModifiable()) {
                                this.category_ = GeneratedMessageLite.mutableCopy(this.category_);
                            }
                            this.category_.add((GoodsParam.Item.Category) input.readMessage(GoodsParam.Item.Category.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 26) {
                            if (!this.color_.isModifiable()) {
                                this.color_ = GeneratedMessageLite.mutableCopy(this.color_);
                            }
                            this.color_.add((GoodsParam.Item.Color) input.readMessage(GoodsParam.Item.Color.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 34) {
                            if (!this.type_.isModifiable()) {
                                this.type_ = GeneratedMessageLite.mutableCopy(this.type_);
                            }
                            // Type's parser is reached through its defaultInstance field, as Type
                            // names its default that way.
                            this.type_.add((GoodsParam.Item.Type) input.readMessage(GoodsParam.Item.Type.defaultInstance.getParserForType(), extensionRegistryLite));
                        } else if (tag == 42) {
                            if (!this.price_.isModifiable()) {
                                this.price_ = GeneratedMessageLite.mutableCopy(this.price_);
                            }
                            this.price_.add((GoodsParam.Item.Price) input.readMessage(GoodsParam.Item.Price.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 50) {
                            if (!this.sale_.isModifiable()) {
                                this.sale_ = GeneratedMessageLite.mutableCopy(this.sale_);
                            }
                            this.sale_.add((GoodsParam.Item.Sale) input.readMessage(GoodsParam.Item.Sale.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 58) {
                            if (!this.stock_.isModifiable()) {
                                this.stock_ = GeneratedMessageLite.mutableCopy(this.stock_);
                            }
                            this.stock_.add((GoodsParam.Item.Stock) input.readMessage(GoodsParam.Item.Stock.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (tag == 66) {
                            if (!this.sort_.isModifiable()) {
                                this.sort_ = GeneratedMessageLite.mutableCopy(this.sort_);
                            }
                            this.sort_.add((GoodsParam.Sort) input.readMessage(GoodsParam.Sort.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            // Breaks to the final return, which hands back DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                break;
            // Double-checked creation of the parser, published through the volatile field.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (GoodsParamsResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the eight empty lists of the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
}
