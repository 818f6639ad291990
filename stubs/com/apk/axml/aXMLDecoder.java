// Stand-in for the apk axml library's aXMLDecoder (com.apk.axml, not served here): reads an APK's
// binary XML (such as its AndroidManifest.xml) and returns it as XML text. Typed values are
// written as "@7f010000" (reference), "?7f010000" (attribute), decimal or "0x" integers,
// true/false, "#aarrggbb" colours, floats and dimensions ("16.0dip"); aXMLEncoder reads them back.
package com.apk.axml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class aXMLDecoder {
    static final String[] DIMENSION_UNITS = {"px", "dip", "sp", "pt", "in", "mm"};

    public String decode(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        input.close();
        ByteBuffer in = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        if (in.getShort(0) != 0x0003) {
            throw new IOException("not a binary XML file");
        }
        List<String> strings = new ArrayList<>();
        Map<String, String> prefixes = new LinkedHashMap<>();
        Map<String, String> pendingNamespaces = new LinkedHashMap<>();
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        int depth = 0;
        int pos = in.getShort(2) & 0xffff;
        while (pos + 8 <= in.limit()) {
            int type = in.getShort(pos) & 0xffff;
            int headerSize = in.getShort(pos + 2) & 0xffff;
            int size = in.getInt(pos + 4);
            if (size <= 0) {
                break;
            }
            int body = pos + headerSize;
            if (type == 0x0001) {
                readStrings(in, pos, strings);
            } else if (type == 0x0100) {
                String prefix = str(strings, in.getInt(body));
                String uri = str(strings, in.getInt(body + 4));
                prefixes.put(uri, prefix);
                pendingNamespaces.put(prefix, uri);
            } else if (type == 0x0102) {
                indent(out, depth++);
                out.append('<').append(qualified(prefixes, str(strings, in.getInt(body)), str(strings, in.getInt(body + 4))));
                for (Map.Entry<String, String> ns : pendingNamespaces.entrySet()) {
                    out.append(" xmlns:").append(ns.getKey()).append("=\"").append(escape(ns.getValue())).append('"');
                }
                pendingNamespaces.clear();
                int attrStart = in.getShort(body + 8) & 0xffff;
                int attrSize = in.getShort(body + 10) & 0xffff;
                int count = in.getShort(body + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    int a = body + attrStart + i * attrSize;
                    String name = qualified(prefixes, str(strings, in.getInt(a)), str(strings, in.getInt(a + 4)));
                    int raw = in.getInt(a + 8);
                    String value = raw >= 0 ? str(strings, raw) : typedValue(strings, in.get(a + 15) & 0xff, in.getInt(a + 16));
                    out.append(' ').append(name).append("=\"").append(escape(value)).append('"');
                }
                out.append(">\n");
            } else if (type == 0x0103) {
                indent(out, --depth);
                out.append("</").append(qualified(prefixes, str(strings, in.getInt(body)), str(strings, in.getInt(body + 4)))).append(">\n");
            } else if (type == 0x0104) {
                indent(out, depth);
                out.append(escape(str(strings, in.getInt(body)))).append('\n');
            }
            pos += size;
        }
        return out.toString();
    }

    private static void readStrings(ByteBuffer in, int chunk, List<String> strings) {
        int count = in.getInt(chunk + 8);
        boolean utf8 = (in.getInt(chunk + 16) & 0x100) != 0;
        int data = chunk + in.getInt(chunk + 20);
        int offsets = chunk + (in.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int p = data + in.getInt(offsets + i * 4);
            if (utf8) {
                p += (in.get(p) & 0x80) != 0 ? 2 : 1;
                int len = in.get(p) & 0xff;
                if ((len & 0x80) != 0) {
                    len = ((len & 0x7f) << 8) | (in.get(p + 1) & 0xff);
                    p += 2;
                } else {
                    p += 1;
                }
                byte[] b = new byte[len];
                for (int j = 0; j < len; j++) {
                    b[j] = in.get(p + j);
                }
                strings.add(new String(b, StandardCharsets.UTF_8));
            } else {
                int len = in.getShort(p) & 0xffff;
                if ((len & 0x8000) != 0) {
                    len = ((len & 0x7fff) << 16) | (in.getShort(p + 2) & 0xffff);
                    p += 4;
                } else {
                    p += 2;
                }
                char[] c = new char[len];
                for (int j = 0; j < len; j++) {
                    c[j] = (char) in.getShort(p + j * 2);
                }
                strings.add(new String(c));
            }
        }
    }

    private static String typedValue(List<String> strings, int type, int data) {
        switch (type) {
            case 0x01:
                return "@" + String.format("%08x", data);
            case 0x02:
                return "?" + String.format("%08x", data);
            case 0x03:
                return str(strings, data);
            case 0x04:
                return Float.toString(Float.intBitsToFloat(data));
            case 0x05:
                return complexValue(data) + DIMENSION_UNITS[Math.min(data & 0xf, DIMENSION_UNITS.length - 1)];
            case 0x10:
                return Integer.toString(data);
            case 0x12:
                return data != 0 ? "true" : "false";
            default:
                if (type >= 0x1c && type <= 0x1f) {
                    return "#" + String.format("%08x", data);
                }
                return "0x" + String.format("%08x", data);
        }
    }

    private static float complexValue(int data) {
        float[] radix = {1f / (1 << 8), 1f / (1 << 15), 1f / (1 << 23), 1f / (1L << 31)};
        return (data & 0xffffff00) * radix[(data >> 4) & 3];
    }

    private static String qualified(Map<String, String> prefixes, String uri, String name) {
        String prefix = uri == null ? null : prefixes.get(uri);
        return prefix == null || prefix.isEmpty() ? name : prefix + ":" + name;
    }

    private static String str(List<String> strings, int index) {
        return index >= 0 && index < strings.size() ? strings.get(index) : null;
    }

    private static void indent(StringBuilder out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
