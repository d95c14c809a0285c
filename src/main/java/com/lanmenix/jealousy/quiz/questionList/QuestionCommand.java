/*
 * Immutable message pairing a question holder with a VIEW or INSERT action and a flag for counting
 * it toward answers. Its constructor is package-private, so only questionList code can create one.
 */
package com.lanmenix.jealousy.quiz.questionList;

public class QuestionCommand {
    final QuestionHolder questionHolder;
    public final Command command;

    public final boolean addToAnswerCount;
    public enum Command { VIEW, INSERT }

    QuestionCommand(final QuestionHolder questionHolder,
                           final Command command,
                           final boolean addToAnswerCount) {
        this.questionHolder = questionHolder;
        this.command = command;
        this.addToAnswerCount = addToAnswerCount;
    }
}
