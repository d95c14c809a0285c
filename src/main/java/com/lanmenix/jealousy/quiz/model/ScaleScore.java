/*
 * Stores one user's score and accuracy on one scale, stamped with a date id and a time in
 * milliseconds.
 */
package com.lanmenix.jealousy.quiz.model;

import com.google.firebase.database.PropertyName;

public class ScaleScore {
    @PropertyName("ac") public int accuracy;
    @PropertyName("id") public String id;
    @PropertyName("sc") public int score;
    public String date_id;
    public long date_in_millis;
    public String scale_id;
    public String user_id;
}
