/*
 * Checks that the four Gson deserializers, each registered for its model type, read snake_case
 * JSON keys into the model fields, and that they set some fields to fixed values whatever the
 * input holds. The second test shows which keys must be present and which may be left out.
 */
package com.lanmenix.jealousy.quiz.deserializer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanmenix.jealousy.quiz.model.Question;
import com.lanmenix.jealousy.quiz.model.Quiz;
import com.lanmenix.jealousy.quiz.model.Result;
import com.lanmenix.jealousy.quiz.model.Scale;

import org.junit.Test;

public class DeserializersTest {
    /**
     * The keys a Result needs, left unclosed so each test can append more keys and its own closing
     * brace.
     */
    private static final String RESULT = "{'id':'r1','scale_id':'s1','description':'d','high_text':'h',"
            + "'low_text':'l','average_text':'a','score_low':20,'score_high':40,'scale_name':'Distrust',"
            + "'trait_title':'Trust','question_count':10";

    /**
     * Gson reads the single-quoted keys and strings used throughout these tests.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Quiz.class, new TestDeserializer())
            .registerTypeAdapter(Scale.class, new ScaleDeserializer())
            .registerTypeAdapter(Question.class, new QuestionDeserializer())
            .registerTypeAdapter(Result.class, new ResultsDeserializer())
            .create();

    @Test
    public void readsQuizScaleQuestionAndResult() {
        Quiz quiz = gson.fromJson("{'id':'t1','name':'Why','info':'About','question_count':62,"
                + "'scale_count':2,'scales':['s1','s2'],'completed':true}", Quiz.class);
        assertEquals("t1", quiz.id);
        assertEquals("Why", quiz.name);
        assertEquals("About", quiz.info);
        assertEquals(62, quiz.question_count);
        assertEquals(2, quiz.scale_count);
        assertArrayEquals(new String[] {"s1", "s2"}, quiz.scales);
        // The JSON says true but the field is false, so completed is not read from the input.
        assertFalse(quiz.completed);

        Scale scale = gson.fromJson("{'scale_id':'s1','trait_title':'Trust','scale_name':'Distrust',"
                + "'scale_question_count':3,'accuracy':80,'question_list':['q2','q1','q3']}", Scale.class);
        assertEquals("s1", scale.scale_id);
        assertEquals("Trust", scale.trait_title);
        assertEquals("Distrust", scale.scale_name);
        assertEquals(3, scale.scale_question_count);
        assertEquals(80, scale.accuracy);
        // question_list is read into questions with its order kept.
        assertArrayEquals(new String[] {"q2", "q1", "q3"}, scale.questions);

        Question question = gson.fromJson("{'question_id':'q1','s_id':'s1','keyed':true,"
                + "'text':'I distrust people.','answer':4,'score':4}", Question.class);
        assertEquals("q1", question.question_id);
        assertEquals("s1", question.s_id);
        assertTrue(question.keyed);
        assertEquals("I distrust people.", question.text);
        // Though the input gives 4 for both, answer and score come out as -1, so they are not
        // taken from the JSON.
        assertEquals(-1, question.answer);
        assertEquals(-1, question.score);

        Result result = gson.fromJson(RESULT + ",'article_title_high':'ath','article_link_high':'alh',"
                + "'article_title_low':'atl','article_link_low':'all','app_title':'apt','app_link':'apl',"
                + "'app_link_high':true,'app_link_low':false,'app_link_average':true,'score':9}", Result.class);
        assertEquals("r1", result.id);
        assertEquals("s1", result.scale_id);
        assertEquals("d", result.description);
        assertEquals("h", result.high_text);
        assertEquals("l", result.low_text);
        assertEquals("a", result.average_text);
        assertEquals(20, result.score_low);
        assertEquals(40, result.score_high);
        assertEquals("Distrust", result.scale_name);
        assertEquals("Trust", result.trait_title);
        assertEquals(10, result.question_count);
        assertEquals("ath", result.article_title_high);
        assertEquals("alh", result.article_link_high);
        assertEquals("atl", result.article_title_low);
        assertEquals("all", result.article_link_low);
        assertEquals("apt", result.app_title);
        assertEquals("apl", result.app_link);
        assertTrue(result.app_link_high);
        assertFalse(result.app_link_low);
        assertTrue(result.app_link_average);
        // score is also set to -1 whatever the input holds.
        assertEquals(-1, result.score);
    }

    @Test
    public void missingRequiredKeyFailsWhileOptionalKeysMayBeAbsent() {
        // With only the required keys, the article and app strings stay null and the app_link
        // flags false.
        Result result = gson.fromJson(RESULT + "}", Result.class);
        assertNull(result.article_title_high);
        assertNull(result.article_link_low);
        assertNull(result.app_link);
        assertFalse(result.app_link_high);

        // A Result with only id and scale_id, a Question without text, a Scale without counts or
        // list, and a Quiz without id each throw.
        assertThrows(RuntimeException.class,
                () -> gson.fromJson("{'id':'r1','scale_id':'s1'}", Result.class));
        assertThrows(RuntimeException.class,
                () -> gson.fromJson("{'question_id':'q1','s_id':'s1','keyed':true}", Question.class));
        assertThrows(RuntimeException.class,
                () -> gson.fromJson("{'scale_id':'s1','trait_title':'T','scale_name':'N'}", Scale.class));
        assertThrows(RuntimeException.class,
                () -> gson.fromJson("{'scales':[],'name':'n'}", Quiz.class));
    }
}
