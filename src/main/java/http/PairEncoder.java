/*
 * Turns one QueryPairs.Pair into key=value text, URL-encoding each part as UTF-8 so separators
 * inside them can't split the field.
 */
package http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import query.QueryPairs;

/**
 * Writes a form field as key=value, both URL-encoded.
 */
public final class PairEncoder implements Function1<Object, CharSequence> {
    public static final PairEncoder instance = new PairEncoder();

    @Override
    public CharSequence invoke(Object field) {
        QueryPairs.Pair pair = (QueryPairs.Pair) field;
        // For example, key "a b" and value "x&y" give a+b=x%26y.
        return URLEncoder.encode(pair.key, StandardCharsets.UTF_8) + "=" + URLEncoder.encode(pair.value, StandardCharsets.UTF_8);
    }
}
