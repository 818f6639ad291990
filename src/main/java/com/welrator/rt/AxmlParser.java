/*
 * Pulls events from an Android binary XML document held in a ByteBuffer set to little-endian
 * order. Each parseNext call reads chunk headers and stores the string table and an int table when
 * it meets them. After a namespace, tag or text chunk it returns an event code and leaves that
 * chunk's fields in instance state. The accessor and attribute methods then read that state,
 * mostly through static getters that return a field only when a global check passes.
 */
package com.welrator.rt;

import app.axml.CoreHelper;
import app.strings.ObjectOps;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class AxmlParser {
    /**
     * Holds the attributes of the current start tag, five ints each, viewed over the rest of that
     * chunk; ints +0, +1, +2 and +4 are read by getPrefix, getResourceId, getStringAt and
     * getAttributeValue.
     */
    private IntBuffer resourceIds;
    /**
     * Ints from chunk type 384; getResourceId indexes this array with an attribute's second int.
     */
    private int[] resourceValues;
    /**
     * String table from chunk type 1; the stored index fields point into it.
     */
    private String[] strings;
    /**
     * Stays -1 until the first parseNext call, which replaces it with the document's end bound,
     * compared against the buffer position.
     */
    private int textIndex = -1;
    private int maxDepth;
    private int idIndex;
    private int attrCount;
    private int styleIndex;
    private int namespaceIndex;
    private int lineNumber;
    private int endOffset;
    private int textOffset;
    private int textLine;

    /**
     * Each static getter reads one field of an AxmlParser passed as Object only when its check
     * passes, and otherwise returns null or 0; the conditions differ between getters, and the
     * instance methods read through them.
     */
    public static String[] getStrings(Object o) {
        return ObjectOps.computeMask() < 0 ? ((AxmlParser) o).strings : null;
    }

    public static int getAttrCount(Object o) {
        return ObjectOps.computeMask() < 0 ? ((AxmlParser) o).attrCount : 0;
    }

    public static int getTextOffset(Object o) {
        return ObjectOps.computeMask() < 0 ? ((AxmlParser) o).textOffset : 0;
    }

    public static int[] getResourceValues(Object o) {
        return ObjectCasts.guardValue() >= 0 ? ((AxmlParser) o).resourceValues : null;
    }

    public static int getTextLine(Object o) {
        return BufferCasts.countFlags() < 0 ? ((AxmlParser) o).textLine : 0;
    }

    public static int getLineNumber(Object o) {
        return CoreHelper.computeFlags() > 0 ? ((AxmlParser) o).lineNumber : 0;
    }

    public static int getNamespaceIndex(Object o) {
        return BufferCasts.countFlags() <= 0 ? ((AxmlParser) o).namespaceIndex : 0;
    }

    private ByteBuffer buffer;

    public static ByteBuffer getBuffer(Object o) {
        return BufferCasts.countFlags() <= 0 ? ((AxmlParser) o).buffer : null;
    }

    public static IntBuffer getResourceIds(Object o) {
        return ObjectOps.computeMask() < 0 ? ((AxmlParser) o).resourceIds : null;
    }

    public static int getTextIndex(Object o) {
        return ObjectOps.computeMask() < 0 ? ((AxmlParser) o).textIndex : 0;
    }

    public static int getEndOffset(Object o) {
        return CoreHelper.computeFlags() > 0 ? ((AxmlParser) o).endOffset : 0;
    }

    public static String getString(Object o, int index) {
        return BufferCasts.countFlags() < 0 ? ((AxmlParser) o).getStringAt(index) : null;
    }

    public static int getIdIndex(Object o) {
        return CoreHelper.computeFlags() >= 0 ? ((AxmlParser) o).idIndex : 0;
    }

    public static int getMaxDepth(Object o) {
        return BufferCasts.countFlags() < 0 ? ((AxmlParser) o).maxDepth : 0;
    }

    public static int getStyleIndex(Object o) {
        return ObjectOps.computeMask() < 0 ? ((AxmlParser) o).styleIndex : 0;
    }

    public AxmlParser(byte[] input_data) {
        this(ObjectCasts.wrapBytes(input_data));
    }

    public AxmlParser(ByteBuffer buffer) {
        ByteOrder bo = null;
        ByteBuffer ordered = null;
        // Loops on a switch over ObjectCasts.hashOf(framework): each matched case does one step
        // and replaces framework, and an unmatched hash returns. The steps fetch a little-endian
        // order, apply it to buffer through BufferCasts.setByteOrder and store the result in
        // this.buffer.
        for (String framework = "\u06dc\u06e6\u06e0"; ; )
            switch (ObjectCasts.hashOf(framework)) {
                case 1753686:
                    this.buffer = ordered;
                    framework = "\u06d8\u06d6\u06da";
                    break;
                case 1744022:
                    bo = (BufferCasts.littleEndian());
                    framework = "\u06da\u06e2\u06e8";
                    break;
                case 1741984:
                    ordered = BufferCasts.setByteOrder(buffer, bo);
                    framework = "\u06e6\u06e8\u06d8";
                    break;
                default:
                    return;
            }
    }

    /**
     * The first call reads the document header: its low 16 bits must be 3 or it throws, and the
     * next int becomes textIndex, the end bound; it returns 1. Later calls read chunks until one
     * yields an event, and return 7 once the position reaches textIndex.
     */
    public int parseNext() throws UnsupportedEncodingException {
        int event = 3;
        if (getTextIndex(this) >= 0) {
            for (; ; ) {
                int offset = ObjectOps.bufferPosition(getBuffer(this));
                if (offset >= getTextIndex(this)) {
                    return 7;// end
                }
                // Every chunk starts with a type word and a size in bytes that covers the whole
                // chunk, header included.
                int token = CoreHelper.readInt(getBuffer(this));
                int size = CoreHelper.readInt(getBuffer(this));
                final int namespaceStart = 0;
                // token & (token ^ 0xFFFF0000) equals token & 0xFFFF: the high half cancels and
                // the low half survives, so 0x00080001 selects case 1.
                switch (token & (token ^ 0xFFFF0000)) {
                    case 1: {
                        strings = ObjectCasts.splitStrings(getBuffer(this));
                        // With namespaceStart 0 this is offset + size, the chunk's end; the same
                        // sum appears in the other setPosition calls.
                        BufferCasts.setPosition(getBuffer(this), size - (namespaceStart - offset));
                        // String table and int table chunks return no event, so the loop goes on
                        // to the next chunk.
                        continue;
                    }
                    case 384: {
                        // Works out to size / 4 - 2, the ints after the 8-byte header: a 24-byte
                        // chunk holds 4.
                        int count = namespaceStart - (namespaceStart - (size / 4 - 2));
                        resourceValues = new int[count];
                        for (int i = 0; i < count; i++) {
                            getResourceValues(this)[i] = CoreHelper.readInt(getBuffer(this));
                        }
                        BufferCasts.setPosition(getBuffer(this), offset - (namespaceStart - size));
                        continue;
                    }
                    case 256: {
                        lineNumber = CoreHelper.readInt(getBuffer(this));
                        CoreHelper.readInt(getBuffer(this));
                        namespaceIndex = CoreHelper.readInt(getBuffer(this));
                        textOffset = CoreHelper.readInt(getBuffer(this));
                        // For a namespace chunk, keeps the first, third and fourth ints as
                        // lineNumber, namespaceIndex and textOffset, and skips the second.
                        event = 4;
                        break;
                    }
                    case 259: {
                        // Type 259 only skips its body and leaves event at 3.
                        BufferCasts.setPosition(getBuffer(this), size - (namespaceStart - offset));
                        break;
                    }
                    case 257: {
                        // Type 257 is skipped and reported as event 5.
                        BufferCasts.setPosition(getBuffer(this), offset - (namespaceStart - size));
                        event = 5;
                        break;
                    }
                    case 260: {
                        lineNumber = CoreHelper.readInt(getBuffer(this));
                        CoreHelper.readInt(getBuffer(this));
                        styleIndex = CoreHelper.readInt(getBuffer(this));
                        CoreHelper.readInt(getBuffer(this));
                        CoreHelper.readInt(getBuffer(this));
                        // For a text chunk, keeps lineNumber and styleIndex and skips the other
                        // three ints.
                        event = 6;
                        break;
                    }
                    case 258: {
                        lineNumber = CoreHelper.readInt(getBuffer(this));
                        CoreHelper.readInt(getBuffer(this));
                        textOffset = CoreHelper.readInt(getBuffer(this));
                        textLine = CoreHelper.readInt(getBuffer(this));
                        // A start-tag chunk whose fifth int differs from 1310740 is rejected.
                        if (CoreHelper.readInt(getBuffer(this)) != 1310740) throw new RuntimeException();
                        short count = ObjectCasts.shortOf(getBuffer(this));
                        // Masking keeps the short's low 16 bits unsigned, so a stored -1 (0xFFFF)
                        // reads as 65535.
                        attrCount = count & (count ^ 0xffff0000);
                        short depth = ObjectCasts.shortOf(getBuffer(this));
                        // + 13 - 1 - 13 nets to depth - 1; endOffset and idIndex below also
                        // subtract one, so a stored 0 becomes -1 and matches no attribute index in
                        // getAttributeValue.
                        maxDepth = (depth & (depth ^ 0xffff0000)) + 13 - 1 - 13;
                        short end = ObjectCasts.shortOf(getBuffer(this));
                        endOffset = (end & (end ^ 0xffff0000)) - 1;
                        short id = ObjectCasts.shortOf(getBuffer(this));
                        idIndex = (id & (0xffff0000 ^ id)) - 1;
                        // The rest of the chunk becomes the attribute int view used by the
                        // attribute methods.
                        resourceIds = CoreHelper.asIntBuffer2(getBuffer(this));
                        event = 2;
                        break;
                    }
                    default:
                        throw new RuntimeException();
                }
                // Moves to the chunk's end before returning, so the next call starts at the
                // following chunk header even when fields were left unread.
                BufferCasts.setPosition(getBuffer(this), offset - (namespaceStart - size));
                return event;
            }
        }
        int token = CoreHelper.readInt(getBuffer(this));
        if ((token & (0xFFFF0000 ^ token)) != 3) {
            throw new RuntimeException();
        }
        textIndex = CoreHelper.readInt(getBuffer(this));
        return 1;
    }

    public int getAttributeCount() {
        return getAttrCount(this);
    }

    public String findString(int id) {
        IntBuffer ids = null;
        String result = null;
        int index = 0;
        String[] values = null;
        // Uses the same hash-driven loop as the constructor: cases fetch resourceIds and the
        // string table and rework id and index, the default case loads values[index] into result,
        // and the case for 1743550 returns it.
        for (String framework = "\u06e7\u06db\u06eb"; ; )
            switch (ObjectCasts.hashOf(framework)) {
                case 1739056:
                    index = CoreHelper.intBufferGet(ids, id);
                    framework = "\u06d8\u06db\u06dc";
                    break;
                case 1739833:
                    values = getStrings(this);
                    framework = "\u06d6\u06e2\u06e7";
                    break;
                case 1743550:
                    return result;
                case 1751334:
                    id = index + 5;
                    framework = "\u06d7\u06e1\u06da";
                    break;
                case 1754263:
                    ids = getResourceIds(this);
                    framework = "\u06e8\u06e6\u06db";
                    break;
                case 1755549:
                    index = id * 5;
                    framework = "\u06ec\u06d6\u06d6";
                    break;
                case 1758892:
                    id = index - 5;
                    framework = "\u06ec\u06e0\u06e6";
                    break;
                case 1759218:
                    index = id + 1;
                    framework = "\u06e4\u06da\u06dc";
                    break;
                default:
                    result = values[index];
                    framework = "\u06dc\u06d7\u06d9";
                    break;
            }
    }

    public String getPrefix(int off) {
        // Reads the first int of attribute off (off * 5); a negative value means no string and
        // gives null. The + 17 - 17 cancels out.
        int id = (CoreHelper.intBufferGet(getResourceIds(this), off * 5)) + 17 - 17;
        if (id < 0) {
            return null;
        }
        return getStrings(this)[id];
    }

    String getStringAt(int off) {
        // Reads the third int of the attribute record, off * 5 + 2; a negative value means no
        // string.
        int id = CoreHelper.intBufferGet(getResourceIds(this), off * 5 + 2);
        if (id < 0) {
            return null;
        }
        return getStrings(this)[id];
    }

    public int getResourceId(int off) {
        if (getResourceValues(this) != null) {
            // The second int picks from resourceValues; a missing table or an out-of-range index
            // gives -1.
            int id = CoreHelper.intBufferGet(getResourceIds(this), off * 5 + 1);
            if (id >= 0 && id < getResourceValues(this).length) {
                return getResourceValues(this)[id];
            }
        }
        return -1;
    }

    public int resolveIndex(int offset) {
        int value = 0;
        IntBuffer ids = null;
        // Uses the same hash-driven loop: cases compute offset * 5, read resourceIds there, and
        // shift or negate values, and the case for 1744212 returns value.
        for (String framework = "\u06e4\u06e8\u06e2"; ; )
            switch (ObjectCasts.hashOf(framework)) {
                case 1742285:
                    value = offset * 5;
                    framework = "\u06e1\u06e2\u06e7";
                    break;
                case 1744212:
                    return value;
                case 1747505:
                    value = 3 - offset;
                    framework = "\u06e1\u06e4\u06db";
                    break;
                case 1748710:
                    offset = 0 - value;
                    framework = "\u06e0\u06da\u06eb";
                    break;
                case 1751774:
                    ids = getResourceIds(this);
                    framework = "\u06da\u06ec\u06df";
                    break;
                case 1754108:
                    value = offset >> 24;
                    framework = "\u06dc\u06ec\u06e4";
                    break;
                default:
                    offset = CoreHelper.intBufferGet(ids, value);
                    framework = "\u06e7\u06d6\u06eb";
                    break;
            }
    }

    public Object getAttributeValue(int index) {
        // The fifth int, index * 5 + 4, is the raw data turned into the returned value.
        int resourceIndex = CoreHelper.intBufferGet(getResourceIds(this), index * 5 + 4);
        Object value;
        // Indexes matching the three stored indices from the start tag get holder objects built
        // from the data and the attribute's string.
        if (index == getMaxDepth(this)) {
            value = CoreHelper.createHolder(resourceIndex, getString(this, index));
        } else if (index == getIdIndex(this)) {
            value = (ObjectCasts.createIdHolder(resourceIndex, getString(this, index)));
        } else if (index == getEndOffset(this)) {
            value = (ObjectCasts.createOffsetHolder(resourceIndex, getString(this, index)));
        } else {
            // Otherwise the type from ObjectOps.intValueAt decides: 0x12 gives true for any
            // nonzero data (0 gives false, 1 true), 0x03 treats data as a string table index, and
            // anything else is boxed as an Integer.
            switch (ObjectOps.intValueAt(this, index)) {
                case 0x12:
                    value = new Boolean(resourceIndex != 0);
                    break;
                case 0x03:
                    value = getStrings(this)[resourceIndex];
                    break;
                default:
                    value = (new Integer(resourceIndex));
            }
        }
        return value;
    }

    public int getMaxDepthValue() {
        // Returns lineNumber as last set by a namespace, text or start-tag chunk.
        return getLineNumber(this);
    }

    public String getTextName() {
        return getStrings(this)[getTextLine(this)];
    }

    public String getNamespace() {
        return getStrings(this)[getNamespaceIndex(this)];
    }

    public String getTextString() {
        // A negative textOffset yields null rather than a read outside the table.
        if (getTextOffset(this) < 0) {
            return null;
        }
        return getStrings(this)[getTextOffset(this)];
    }

    public String getStyle() {
        return getStrings(this)[getStyleIndex(this)];
    }
}
