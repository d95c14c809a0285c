/*
 * Holds the content shown for one scale, mapped from short Firebase keys. It pairs low and high
 * variants of texts, article links and titles, and keeps an average text and an app link with
 * title. It also carries score_low and score_high, the scale's score and its question_count.
 */
package com.lanmenix.jealousy.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

@IgnoreExtraProperties
public class Result {
    @PropertyName("id") public String id;
    @PropertyName("apl") public String app_link;
    /**
     * The three band flags are independent booleans, so any number of them, from none to all
     * three, can be true at once.
     */
    @PropertyName("apla") public boolean app_link_average;
    @PropertyName("aplh") public boolean app_link_high;
    @PropertyName("apll") public boolean app_link_low;
    @PropertyName("apt") public String app_title;
    @PropertyName("a") public String average_text;
    @PropertyName("alh") public String article_link_high;
    @PropertyName("all") public String article_link_low;
    @PropertyName("ath") public String article_title_high;
    @PropertyName("atl") public String article_title_low;
    @PropertyName("ds") public String description;
    @PropertyName("h") public String high_text;
    @PropertyName("l") public String low_text;
    /**
     * Plain ints with no check between them; nothing here keeps score_low below score_high.
     */
    @PropertyName("sh") public int score_high;
    @PropertyName("sl") public int score_low;
    @PropertyName("sn") public String scale_name;
    @PropertyName("sid") public String scale_id;
    @PropertyName("tt") public String trait_title;
    public String language;
    @PropertyName("sc") public int score;
    @PropertyName("qc") public int question_count;

}
