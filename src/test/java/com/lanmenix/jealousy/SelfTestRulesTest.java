/*
 * Tests the self-test's scoring and result rules directly against Data, Scale and Results rather
 * than through the quiz screens. Each test makes its own users. user returns the numeric id that
 * saveAnswer and isTestCompleted take, while Answers and pruneQuestions are given the name.
 */
package com.lanmenix.jealousy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lanmenix.jealousy.quiz.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules that the self-test's screens rest on: scoring, completion, pruning, bands and bars. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestRulesTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own Data object.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Data data = new Data(app);

    @Test
    public void scoreAddsKeyedAnswersAndReversesTheOthers() {
        int user = user("ANN");
        for (Question q : data.getQuestionList("Self-Esteem")) { // 5 keyed, 5 not
            data.saveAnswer(q.getQuestionID(), q.isKeyed() ? 1 : 4, user);
        }
        for (Question q : data.getQuestionList("Narcissism")) { // 10 keyed, 1 not
            data.saveAnswer(q.getQuestionID(), 5, user);
        }
        // Keyed answers count as given and the others as six minus the answer: Self-Esteem is 5 ×
        // 1 + 5 × (6 − 4) = 15, Narcissism is 10 × 5 + (6 − 5) = 51, and a scale with no answers
        // scores 0.
        assertEquals(5 * 1 + 5 * 2, new Answers(data, "ANN", "Self-Esteem").getScore());
        assertEquals(10 * 5 + 1, new Answers(data, "ANN", "Narcissism").getScore());
        assertEquals(0, new Answers(data, "ANN", "Distrust").getScore());
    }

    @Test
    public void testIsCompletedAtExactly62Answers() {
        int user = user("BOB");
        assertFalse(data.isTestCompleted(user));
        List<Question> all = new ArrayList<>();
        for (String scale : app.getResources().getStringArray(R.array.jealousyscales)) {
            all.addAll(data.getQuestionList(scale));
        }
        assertEquals(62, all.size());
        // 61 answers, one short of the 62 questions across all scales.
        for (Question q : all.subList(0, 61)) {
            data.saveAnswer(q.getQuestionID(), 3, user);
        }
        assertFalse(data.isTestCompleted(user));
        assertEquals(List.of(), data.fetchCompletedTests(user));
        data.saveAnswer(all.get(61).getQuestionID(), 3, user);
        assertTrue(data.isTestCompleted(user));
        assertEquals(List.of("Why Are You Jealous Test?"), data.fetchCompletedTests(user));
        // Saving again for an already answered question must undo completion, so the rule is
        // exactly 62 answers, not at least 62.
        data.saveAnswer(all.get(61).getQuestionID(), 4, user);
        assertFalse(data.isTestCompleted(user));
    }

    @Test
    public void pruningDropsTheUsersAnsweredQuestionsAndKeepsTheOrder() {
        int user = user("CAROL");
        int other = user("DAN");
        for (int id : new int[] {5, 6, 11, 40}) {
            data.saveAnswer(id, 2, user);
        }
        data.saveAnswer(3, 2, other);
        Scale scale = new Scale();
        ArrayList<Question> list = new ArrayList<>();
        for (int id : new int[] {3, 5, 6, 7, 9, 11}) {
            list.add(new Question("q" + id, true, id));
        }
        scale.setQuestionList(list);
        // CAROL answered 5, 6, 11 and 40. 40 is not in the list, and DAN's answer to 3 does not
        // count for her, which leaves 3, 7 and 9 in their first order.
        scale.pruneQuestions(app, "CAROL");
        List<Integer> left = new ArrayList<>();
        for (Question q : scale.getQuestionList()) {
            left.add(q.getQuestionID());
        }
        assertEquals(List.of(3, 7, 9), left);
    }

    /** Per scale: its place in R.array.jealousyscales, its items, the top low score and the bottom high score. */
    @Test
    public void resultsBandsAndBarsAtTheEdges() {
        int[][] scales = {{1, 8, 18, 30}, {0, 10, 23, 37}, {2, 11, 25, 41}, {5, 13, 30, 48}};
        String[] bands = {"low", "low", "low", "average", "average", "high", "high"};
        int[] bars = {R.drawable.bar1low, R.drawable.bar2low, R.drawable.bar4low, R.drawable.bar5average,
                R.drawable.bar8average, R.drawable.bar9high, R.drawable.bar13high};
        for (int[] s : scales) {
            // NOBODY has no answers; next picks the scale by its place in the array, and setScore
            // below replaces the score.
            Intent intent = new Intent(app, Results.class).putExtra("username", "NOBODY").putExtra("next", s[0]);
            Results results = Robolectric.buildActivity(Results.class, intent).setup().get();
            assertEquals(s[1], results.getNumberQuestions());
            // The minimum (every item 1), one above it, both sides of the low and high edges, and
            // the maximum (every item 5); for 8 items that is 8, 9, 18, 19, 29, 30 and 40.
            int[] scores = {s[1], s[1] + 1, s[2], s[2] + 1, s[3] - 1, s[3], 5 * s[1]};
            for (int i = 0; i < scores.length; i++) {
                results.setScore(scores[i]);
                assertEquals(s[1] + " items, score " + scores[i], bands[i], results.getDescrip(scores[i]));
                // The expected bar depends only on the score's place in this list, so it is the
                // same for all four scales.
                assertEquals(s[1] + " items, score " + scores[i], bars[i], results.getBar());
            }
        }
    }

    private int user(String name) {
        // Each test uses different names, so the lookup finds the user just made.
        data.createUser(name);
        return data.getUserID(name);
    }
}
