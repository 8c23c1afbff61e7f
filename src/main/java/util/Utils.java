package util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import messages.MessageDecoder;

import protocol.Message;

public final class Utils {

    private Utils() {
    }

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * False for null and for an empty collection.
     */
    public static boolean isNotEmpty(java.util.Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The list, or an empty one for null. */
    public static List orEmpty(List list) {
        return list != null ? list : Collections.emptyList();
    }

    /** False for a null collection. */
    public static boolean contains(Collection collection, Object value) {
        return collection != null && collection.contains(value);
    }

    /** The value, or what the factory makes when it is null. */
    public static Object valueOrCreate(Object value, Supplier factory) {
        return value != null ? value : factory.get();
    }

    /** The text that a stored value holds: values are stored as Base64 of the UTF-8 text. */
    public static String unwrap(String stored) throws IOException {
        try {
            return new String(Base64.getDecoder().decode(stored), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    /** The bytes as Base64 text. */
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** The bytes of Base64 text; IOException when the text is not Base64. */
    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    public static Message decode(String json, Class type, MessageDecoder decoder) throws IOException {
        return decoder.decode(json, type);
    }

    /** The items as a list: a list itself, any other collection copied, null as an empty list. */
    public static List toList(Object items) {
        if (items == null) {
            return Collections.emptyList();
        }
        return items instanceof List ? (List) items : new java.util.ArrayList((java.util.Collection) items);
    }

    /** The value in Java's serialized form. */
    public static byte[] serialize(Object value) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return bytes.toByteArray();
    }
}
