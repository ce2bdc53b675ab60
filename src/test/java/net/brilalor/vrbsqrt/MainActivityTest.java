/*
 * Starts MainActivity under Robolectric and checks its screen text: each question line is followed
 * by three answers that include the correct one, the five correct answers differ, and the groups
 * then appear in comparator order.
 */
package net.brilalor.vrbsqrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.brilalor.vrbsqrt.objects_package.QuizObjects.QuizQuestion;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsAQuizOfFiveDifferentQuestionsThenTheGroupsInTheComparatorsOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<String> screen = RunApp.screenText(activity);

        HashSet<String> correctAnswers = new HashSet<>();
        for (QuizQuestion question : activity.quiz) {
            correctAnswers.add(question.correctAnswer);
            int line = screen.indexOf(question.qno + "/5  " + question.questionText);
            // The answers sit on the line after their question; the pipe is escaped because split
            // takes a regular expression.
            List<String> answers = Arrays.asList(screen.get(line + 1).split("  \\|  "));
            assertEquals(3, answers.size());
            assertTrue(answers.contains(question.correctAnswer));
        }
        // Five distinct answers show that the repeat loop in showQuiz did its job.
        assertEquals(5, correctAnswers.size());

        // No progress is saved, so every group is at tense 0 and the preferred ranking orders them.
        int er = screen.indexOf("Regular -er verbs  0.0%");
        int ar = screen.indexOf("Regular -ar verbs  0.0%");
        int ir = screen.indexOf("Regular -ir verbs  0.0%");
        // The quiz fills indices 0 to 9, five questions of two lines each, so the first group line
        // is at 10 or later.
        assertTrue(10 <= er && er < ar && ar < ir);
    }
}
