package com.lanmenix.jealousy.quiz.questionList;

import com.lanmenix.jealousy.quiz.model.Question;
import com.lanmenix.jealousy.quiz.model.QuestionScore;

//wrapper to hold question and questionscore
class QuestionHolder {
    /**
     * Both halves are public and mutable. The adapter reads question.question_id, so question must
     * not be null.
     */
    public Question question;
    public QuestionScore questionScore;
}
