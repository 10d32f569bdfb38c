package json;

import b5.p_2;

import c5.b_2;

import com.ads.sdk.Model.AdsResponseADS;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

/** Reads the ads config's JSON into its models; the models name their JSON fields with @b_2. */
public class AdsResponseParser {
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(b_2.class) ? field.getAnnotation(b_2.class).value() : field.getName())
            .registerTypeAdapter(p_2.class, (JsonDeserializer<p_2>) (json, type, context) -> new p_2(json.toString()))
            .create();

    /** The parsed AdsResponseADS, or null for null or invalid JSON. */
    public Object parse(String json) {
        if (json == null) return null;
        try {
            return GSON.fromJson(json, AdsResponseADS.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
