/*
 * Fills the inherited question list with six categories of questions from Data, then shuffles them
 * so the categories are interleaved.
 */
package com.lanmenix.jealousy;

import android.content.Context;

import java.util.Collections;

public class Test extends Scale {

    public int loadQuestions(final Context ctx) {

        Data data = new Data(ctx);

        getQuestionList().addAll(data.getQuestionList("Self-Esteem"));
        getQuestionList().addAll(data.getQuestionList("Self-Acceptance"));
        getQuestionList().addAll(data.getQuestionList("Narcissism"));
        getQuestionList().addAll(data.getQuestionList("Flexibility"));
        getQuestionList().addAll(data.getQuestionList("Distrust"));
        getQuestionList().addAll(data.getQuestionList("Sympathy"));
        Collections.shuffle(getQuestionList());

        // A fixed 62 is returned whatever number of questions was actually added.
        int test_size = 62;

        return test_size;
    }
}
