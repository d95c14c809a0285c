/*
 * Gson deserializer that builds a Quiz from a JSON object, copying the scales array into strings
 * and reading five required fields.
 */
package com.lanmenix.jealousy.quiz.deserializer;

import com.lanmenix.jealousy.quiz.model.Quiz;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TestDeserializer implements JsonDeserializer<Quiz> {
    @Override
    public Quiz deserialize(final JsonElement json, final
    Type typeOfT,
                            final JsonDeserializationContext context)
            throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        // scales must be an array of string values; an absent key throws NullPointerException and
        // a non-array throws IllegalStateException.
        JsonArray jsonArray = jsonObject.get("scales").getAsJsonArray();

        String[] scaleList = new String[jsonArray.size()];
        for (int ii=0; ii<jsonArray.size(); ii++){
            scaleList[ii] = jsonArray.get(ii).getAsString();
        }

        Quiz quiz = new Quiz();

        quiz.id = jsonObject.get("id").getAsString();
        quiz.name = jsonObject.get("name").getAsString();
        quiz.scales = scaleList;
        quiz.info = jsonObject.get("info").getAsString();
        quiz.question_count = jsonObject.get("question_count").getAsInt();
        // Neither count is checked against the lengths of the arrays copied here.
        quiz.scale_count = jsonObject.get("scale_count").getAsInt();
        // completed is always false on a freshly parsed Quiz and never comes from the JSON.
        quiz.completed = false;

        return quiz;
    }
}
