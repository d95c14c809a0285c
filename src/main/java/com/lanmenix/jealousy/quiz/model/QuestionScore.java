/*
 * Records one user's answer to one question, linked through question_id, user_id and s_id.
 * setAnswer copies the answer into score, so both hold the same value.
 */
package com.lanmenix.jealousy.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class QuestionScore {
    public String id;
    public String question_id;
    public static final int NOT_ANSWERED = -1;
    public int score;
    public int answer = NOT_ANSWERED;
    public String user_id;
    public String s_id;
    public boolean keyed;

    public void setAnswer(int answer) {
        this.answer = answer;
        this.score = answer;
    }
}
