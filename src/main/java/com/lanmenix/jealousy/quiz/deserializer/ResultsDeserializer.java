/*
 * Gson deserializer that builds a Result from one JSON object. Eleven keys are read
 * unconditionally, nine article and app keys only when present, and absent optional keys leave
 * those fields at whatever Result starts with. The score is then set to -1 whatever the JSON
 * holds.
 */
package com.lanmenix.jealousy.quiz.deserializer;

import com.lanmenix.jealousy.quiz.model.Result;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ResultsDeserializer implements JsonDeserializer<Result> {
    @Override
    public Result deserialize(final JsonElement json, final
    Type typeOfT,
                               final JsonDeserializationContext context)
            throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        Result result = new Result();

        // Each required key must exist: a missing one makes get return null and the chained call
        // throw NullPointerException.
        result.id = jsonObject.get("id").getAsString();
        result.scale_id = jsonObject.get("scale_id").getAsString();
        result.description = jsonObject.get("description").getAsString();
        result.high_text = jsonObject.get("high_text").getAsString();
        result.low_text = jsonObject.get("low_text").getAsString();
        result.average_text = jsonObject.get("average_text").getAsString();
        // Reading through getAsInt means a numeric string such as "12" is accepted, while
        // non-numeric text throws NumberFormatException.
        result.score_low = jsonObject.get("score_low").getAsInt();
        result.score_high = jsonObject.get("score_high").getAsInt();
        result.scale_name = jsonObject.get("scale_name").getAsString();
        result.trait_title = jsonObject.get("trait_title").getAsString();
        result.question_count = jsonObject.get("question_count").getAsInt();

        // has checks only that the key exists, so a key whose value is JSON null still reaches
        // getAsString and throws.
        if (jsonObject.has("article_title_high"))
            result.article_title_high = jsonObject.get("article_title_high").getAsString();
        if (jsonObject.has("article_link_high"))
            result.article_link_high = jsonObject.get("article_link_high").getAsString();
        if (jsonObject.has("article_title_low"))
            result.article_title_low = jsonObject.get("article_title_low").getAsString();
        if (jsonObject.has("article_link_low"))
            result.article_link_low = jsonObject.get("article_link_low").getAsString();
        if (jsonObject.has("app_title"))
            result.app_title = jsonObject.get("app_title").getAsString();
        if (jsonObject.has("app_link"))
            result.app_link = jsonObject.get("app_link").getAsString();
        // When the value is a string, getAsBoolean gives true only for "true" in any case and
        // false for anything else.
        if (jsonObject.has("app_link_high"))
            result.app_link_high = jsonObject.get("app_link_high").getAsBoolean();
        if (jsonObject.has("app_link_low"))
            result.app_link_low = jsonObject.get("app_link_low").getAsBoolean();
        if (jsonObject.has("app_link_average"))
            result.app_link_average = jsonObject.get("app_link_average").getAsBoolean();

        // The score is set on every Result here and is never read from the JSON.
        result.score = -1;

        return result;
    }
}
