package com.lanmenix.jealousy.quiz.model;

import com.google.firebase.database.PropertyName;

//an object representing whether a user has completed a quiz
public class QuizCompleted {
    /**
     * Records one user's completion of one quiz, stored under the key "id".
     */
    @PropertyName("id")
    public String id;
    public String quiz_id;
    public String user_id;
    public boolean completed;
}
