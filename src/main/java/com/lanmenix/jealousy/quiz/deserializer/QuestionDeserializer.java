/*
 * Gson deserializer that builds a Question by hand from a JSON object, reading question_id, s_id,
 * keyed and text.
 */
package com.lanmenix.jealousy.quiz.deserializer;

import com.lanmenix.jealousy.quiz.model.Question;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class QuestionDeserializer implements JsonDeserializer<Question> {
    @Override
    public Question deserialize(final JsonElement json, final
    Type typeOfT,
                                final JsonDeserializationContext context)
            throws JsonParseException {

        // Throws IllegalStateException when the element is not a JSON object, for example an
        // array.
        JsonObject jsonObject = json.getAsJsonObject();

        Question question = new Question();

        // All four keys are required, because JsonObject.get returns null for an absent key and
        // the chained getAs call then throws NullPointerException.
        question.question_id = jsonObject.get("question_id").getAsString();
        question.s_id = jsonObject.get("s_id").getAsString();
        question.keyed = jsonObject.get("keyed").getAsBoolean();
        question.text = jsonObject.get("text").getAsString();
        // answer and score are never read from the JSON. Each question starts not answered here.
        question.answer = Question.NOT_ANSWERED;
        question.score = Question.NOT_ANSWERED;

        return question;
    }
}
