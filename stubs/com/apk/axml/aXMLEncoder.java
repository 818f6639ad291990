// Stand-in for the apk axml library's aXMLEncoder (com.apk.axml, not served here): turns XML text
// (as aXMLDecoder writes it) back into Android binary XML. Attribute ids of the android namespace
// come from the framework's resources; values are typed like aapt does for a manifest.
package com.apk.axml;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class aXMLEncoder {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** Android attributes that hold text even when the text looks like a number. */
    private static final Set<String> TEXT_ATTRIBUTES = new HashSet<>(Arrays.asList(
            "versionName", "label", "name", "value", "scheme", "host", "port", "path", "pathPrefix",
            "pathPattern", "mimeType", "authorities", "permission", "process", "taskAffinity",
            "description", "targetActivity", "sharedUserId", "title", "text"));

    private final List<String> strings = new ArrayList<>();
    private final Map<String, Integer> index = new HashMap<>();
    private final List<Integer> resourceIds = new ArrayList<>();

    public byte[] encodeString(Context context, String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        // First pass: android attribute names with resource ids go first in the string pool.
        List<Object[]> events = new ArrayList<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                int depth = parser.getDepth();
                List<String[]> namespaces = new ArrayList<>();
                for (int i = parser.getNamespaceCount(depth - 1); i < parser.getNamespaceCount(depth); i++) {
                    namespaces.add(new String[]{parser.getNamespacePrefix(i), parser.getNamespaceUri(i)});
                }
                List<String[]> attrs = new ArrayList<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String ns = parser.getAttributeNamespace(i);
                    String name = parser.getAttributeName(i);
                    attrs.add(new String[]{ns, name, parser.getAttributeValue(i)});
                    if (ANDROID_NS.equals(ns) && !index.containsKey(name)) {
                        int id = context.getResources().getIdentifier(name, "attr", "android");
                        if (id != 0) {
                            index.put(name, strings.size());
                            strings.add(name);
                            resourceIds.add(id);
                        }
                    }
                }
                events.add(new Object[]{XmlPullParser.START_TAG, parser.getNamespace(), parser.getName(), namespaces, attrs, parser.getLineNumber()});
            } else if (event == XmlPullParser.END_TAG) {
                events.add(new Object[]{XmlPullParser.END_TAG, parser.getNamespace(), parser.getName(), null, null, parser.getLineNumber()});
            } else if (event == XmlPullParser.TEXT && !parser.isWhitespace()) {
                events.add(new Object[]{XmlPullParser.TEXT, null, parser.getText(), null, null, parser.getLineNumber()});
            }
        }
        ByteArrayOutputStream nodes = new ByteArrayOutputStream();
        List<List<String[]>> open = new ArrayList<>();
        for (Object[] e : events) {
            int line = (Integer) e[5];
            if ((Integer) e[0] == XmlPullParser.START_TAG) {
                @SuppressWarnings("unchecked") List<String[]> namespaces = (List<String[]>) e[3];
                @SuppressWarnings("unchecked") List<String[]> attrs = (List<String[]>) e[4];
                for (String[] ns : namespaces) {
                    nodes.write(node(0x0100, line, 8).putInt(id(ns[0])).putInt(id(ns[1])).array(), 0, 24);
                }
                open.add(namespaces);
                ByteBuffer b = node(0x0102, line, 20 + 20 * attrs.size());
                b.putInt(nsId((String) e[1])).putInt(id((String) e[2]));
                b.putShort((short) 20).putShort((short) 20).putShort((short) attrs.size());
                b.putShort((short) 0).putShort((short) 0).putShort((short) 0);
                for (String[] a : attrs) {
                    putAttribute(b, a[0], a[1], a[2]);
                }
                nodes.write(b.array(), 0, b.capacity());
            } else if ((Integer) e[0] == XmlPullParser.END_TAG) {
                nodes.write(node(0x0103, line, 8).putInt(nsId((String) e[1])).putInt(id((String) e[2])).array(), 0, 24);
                List<String[]> namespaces = open.remove(open.size() - 1);
                for (int i = namespaces.size() - 1; i >= 0; i--) {
                    nodes.write(node(0x0101, line, 8).putInt(id(namespaces.get(i)[0])).putInt(id(namespaces.get(i)[1])).array(), 0, 24);
                }
            } else {
                ByteBuffer b = node(0x0104, line, 12);
                b.putInt(id((String) e[2])).putShort((short) 8).put((byte) 0).put((byte) 0).putInt(0);
                nodes.write(b.array(), 0, b.capacity());
            }
        }
        byte[] pool = stringPool();
        ByteBuffer map = ByteBuffer.allocate(8 + 4 * resourceIds.size()).order(ByteOrder.LITTLE_ENDIAN);
        map.putShort((short) 0x0180).putShort((short) 8).putInt(map.capacity());
        for (int rid : resourceIds) {
            map.putInt(rid);
        }
        byte[] body = nodes.toByteArray();
        ByteBuffer out = ByteBuffer.allocate(8 + pool.length + map.capacity() + body.length).order(ByteOrder.LITTLE_ENDIAN);
        out.putShort((short) 0x0003).putShort((short) 8).putInt(out.capacity());
        out.put(pool).put(map.array()).put(body);
        return out.array();
    }

    private void putAttribute(ByteBuffer b, String ns, String name, String value) {
        int type;
        int data;
        int raw = -1;
        String trimmed = value.trim();
        boolean text = !ANDROID_NS.equals(ns) || TEXT_ATTRIBUTES.contains(name);
        if (trimmed.matches("[@?][0-9a-fA-F]{8}")) {
            type = trimmed.charAt(0) == '@' ? 0x01 : 0x02;
            data = (int) Long.parseLong(trimmed.substring(1), 16);
        } else if (!text && (trimmed.equals("true") || trimmed.equals("false"))) {
            type = 0x12;
            data = trimmed.equals("true") ? -1 : 0;
        } else if (!text && trimmed.matches("-?\\d+")) {
            type = 0x10;
            data = Integer.parseInt(trimmed);
        } else if (!text && trimmed.matches("0x[0-9a-fA-F]{1,8}")) {
            type = 0x11;
            data = (int) Long.parseLong(trimmed.substring(2), 16);
        } else if (!text && trimmed.matches("#[0-9a-fA-F]{8}")) {
            type = 0x1c;
            data = (int) Long.parseLong(trimmed.substring(1), 16);
        } else if (!text && trimmed.matches("-?\\d+(\\.\\d+)?(px|dip|sp|pt|in|mm)")) {
            String unit = trimmed.replaceAll("^[-\\d.]+", "");
            float number = Float.parseFloat(trimmed.substring(0, trimmed.length() - unit.length()));
            type = 0x05;
            int unitIndex = Arrays.asList(aXMLDecoder.DIMENSION_UNITS).indexOf(unit);
            data = number == Math.round(number)
                    ? (Math.round(number) << 8) | unitIndex
                    : (Math.round(number * 128) << 8) | (1 << 4) | unitIndex;
        } else if (!text && trimmed.matches("-?\\d+\\.\\d+")) {
            type = 0x04;
            data = Float.floatToIntBits(Float.parseFloat(trimmed));
        } else {
            type = 0x03;
            raw = id(value);
            data = raw;
        }
        b.putInt(nsId(ns)).putInt(ANDROID_NS.equals(ns) && index.containsKey(name) ? index.get(name) : id(name));
        b.putInt(raw).putShort((short) 8).put((byte) 0).put((byte) type).putInt(data);
    }

    private static ByteBuffer node(int type, int line, int extra) {
        ByteBuffer b = ByteBuffer.allocate(16 + extra).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) type).putShort((short) 16).putInt(16 + extra).putInt(line).putInt(-1);
        return b;
    }

    private int nsId(String ns) {
        return ns == null || ns.isEmpty() ? -1 : id(ns);
    }

    private int id(String s) {
        if (s == null) {
            return -1;
        }
        Integer i = index.get("\0" + s);
        if (i == null) {
            i = strings.size();
            strings.add(s);
            index.put("\0" + s, i);
        }
        return i;
    }

    private byte[] stringPool() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int[] offsets = new int[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            offsets[i] = data.size();
            String s = strings.get(i);
            ByteBuffer b = ByteBuffer.allocate(4 + 2 * s.length()).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) s.length());
            for (char c : s.toCharArray()) {
                b.putChar(c);
            }
            b.putShort((short) 0);
            data.write(b.array(), 0, b.capacity());
        }
        while (data.size() % 4 != 0) {
            data.write(0);
        }
        int header = 28 + 4 * strings.size();
        ByteBuffer pool = ByteBuffer.allocate(header + data.size()).order(ByteOrder.LITTLE_ENDIAN);
        pool.putShort((short) 0x0001).putShort((short) 28).putInt(pool.capacity());
        pool.putInt(strings.size()).putInt(0).putInt(0).putInt(header).putInt(0);
        for (int offset : offsets) {
            pool.putInt(offset);
        }
        pool.put(data.toByteArray());
        return pool.array();
    }
}
