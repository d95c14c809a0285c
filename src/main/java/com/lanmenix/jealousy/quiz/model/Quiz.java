/*
 * Describes a quiz as stored in Firebase, with its name, info text and scales. The scales are held
 * both as the short-keyed array sl and as the scale_ids list, along with stored scale and question
 * counts.
 */
package com.lanmenix.jealousy.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.util.ArrayList;

@IgnoreExtraProperties
public class Quiz {
    @PropertyName("id") public String id;
    @PropertyName("i") public String info;
    @PropertyName("n") public String name;
    @PropertyName("sl") public String[] scales;
    public String language;
    public ArrayList<String> scale_ids;
    @PropertyName("sc") public int scale_count;
    @PropertyName("qc") public int question_count;
    public boolean completed;

}
