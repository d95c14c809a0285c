/*
 * Describes one scale in Firebase by name, trait title and accuracy. Its questions are kept both
 * as the short-keyed array ql and as the question_ids list, with a stored count under qc.
 */
package com.lanmenix.jealousy.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.util.ArrayList;

@IgnoreExtraProperties
public class Scale {
    @PropertyName("ac") public int accuracy;
    @PropertyName("n") public String scale_name;
    @PropertyName("ql") public String[] questions;
    @PropertyName("tt") public String trait_title;
    public String language;
    public ArrayList<String> question_ids;
    public String scale_id;
    @PropertyName("qc") public int scale_question_count;
}
