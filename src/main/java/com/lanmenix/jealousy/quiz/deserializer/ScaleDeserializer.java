/*
 * Gson deserializer that builds a Scale from a JSON object: it copies the question_list array into
 * a String array, then reads five required scalar fields.
 */
package com.lanmenix.jealousy.quiz.deserializer;

import com.lanmenix.jealousy.quiz.model.Scale;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ScaleDeserializer implements JsonDeserializer<Scale> {
    @Override
    public Scale deserialize(final JsonElement json, final
    Type typeOfT,
                            final JsonDeserializationContext context)
            throws JsonParseException {
        Scale scale;
        JsonObject jsonObject = json.getAsJsonObject();

        // question_list must exist and be an array, or getAsJsonArray throws.
        JsonArray jsonArray = jsonObject.get("question_list").getAsJsonArray();

        // The array matches the JSON list in length and order, so an empty list gives an empty
        // array rather than null.
        String[] questionList = new String[jsonArray.size()];
        for (int ii=0; ii<jsonArray.size(); ii++){
            questionList[ii] = jsonArray.get(ii).getAsString();
        }
        scale = new Scale();

        scale.scale_id = jsonObject.get("scale_id").getAsString();
        scale.trait_title = jsonObject.get("trait_title").getAsString();
        scale.scale_name = jsonObject.get("scale_name").getAsString();
        // scale_question_count is stored as given and never checked against the length of
        // question_list.
        scale.scale_question_count = jsonObject.get("scale_question_count").getAsInt();
        scale.accuracy = jsonObject.get("accuracy").getAsInt();
        scale.questions = questionList;

        return scale;
    }
}
