/*
 * Holds one quiz question as read from and written to the Firebase Realtime Database, with several
 * fields stored under short keys through PropertyName and unknown keys ignored. The empty
 * constructor lets the database mapper build instances, and setAnswer keeps answer and score
 * equal.
 */
package com.lanmenix.jealousy.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

@IgnoreExtraProperties
public class Question {
    public String question_id;
    public int random_id;
    @PropertyName("sid") public String s_id;
    public static final int NOT_ANSWERED = -1;
    @PropertyName("tx") public String text;
    @PropertyName("sc") public int score;
    /**
     * Until setAnswer runs, answer stays NOT_ANSWERED (-1) while score stays 0.
     */
    @PropertyName("an") public int answer = NOT_ANSWERED;
    @PropertyName("k") public boolean keyed;
    public String language;

    public Question() {
    }

    /**
     * A question of the app's own test; its database id is kept as the decimal string question_id.
     */
    public Question(String text, boolean keyed, int id) {
        this.text = text;
        this.keyed = keyed;
        this.question_id = String.valueOf(id);
    }

    public String getQuestionText() {
        return text;
    }

    public int getQuestionID() {
        // Integer.parseInt throws NumberFormatException when question_id is null or not a decimal
        // integer.
        return Integer.parseInt(question_id);
    }

    public boolean isKeyed() {
        return keyed;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
        // Score is the raw answer, with keyed not applied: setAnswer(3) leaves answer 3 and score
        // 3.
        this.score = answer;
    }
}
