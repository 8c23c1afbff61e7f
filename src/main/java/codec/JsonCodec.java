package codec;

import kotlin.Unit;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The JSON settings of the payment server's requests and answers: keys that the app does not know
 * are skipped.
 */
public final class JsonCodec {
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    private JsonCodec() {
    }

    public static Object decode(DeserializationStrategy serializer, String text) {
        return json.decodeFromString(serializer, text);
    }
}
