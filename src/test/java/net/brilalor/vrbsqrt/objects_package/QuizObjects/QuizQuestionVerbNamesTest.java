/*
 * Checks QuizQuestionVerbNames on the real language database: the question is a verb's Lang0 name,
 * the correct answer its Lang1 name, and the two wrong answers are other, distinct Lang1 names; it
 * also checks how the repeat check treats a list.
 */
package net.brilalor.vrbsqrt.objects_package.QuizObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.brilalor.vrbsqrt.helpers_package.VSLangDBHelper;
import net.brilalor.vrbsqrt.objects_package.LanguageObjects.Verb;

@RunWith(RobolectricTestRunner.class)
public class QuizQuestionVerbNamesTest {

    /**
     * Runs the three setters once each, in the order MainActivity uses.
     */
    private QuizQuestionVerbNames question(VSLangDBHelper dh) {
        QuizQuestionVerbNames question = new QuizQuestionVerbNames(RuntimeEnvironment.getApplication(), dh, 1, 1);
        question.setCorrectAnswer();
        question.setWrongAnswers();
        question.setQuestion();
        return question;
    }

    @Test
    public void asksTheLang0NameWithTheLang1NameAsAnswerAndTwoOtherVerbsAsWrongAnswers() {
        VSLangDBHelper dh = new VSLangDBHelper(RuntimeEnvironment.getApplication());
        HashMap<String, String> lang0ByLang1 = new HashMap<>();
        // Keyed by Lang1 name, so one map checks both the question text and that each wrong answer
        // is a real verb.
        for (Verb verb : dh.fetchBasicVerbInfoAsVerbObjects(false)) {lang0ByLang1.put(verb.getVerbNameLang1(), verb.getVerbNameLang0());}
        QuizQuestionVerbNames question = question(dh);

        assertEquals(lang0ByLang1.get(question.correctAnswer), question.questionText);
        assertEquals(2, question.wrongAnswers.size());
        assertNotEquals(question.wrongAnswers.get(0), question.wrongAnswers.get(1));
        for (String wrongAnswer : question.wrongAnswers) {
            assertTrue(lang0ByLang1.containsKey(wrongAnswer));
            assertNotEquals(question.correctAnswer, wrongAnswer);
        }

        QuizQuestionVerbNames other = question(dh);
        // Redraws until the two correct answers differ, so the false case below cannot pass by a
        // chance match.
        while (other.correctAnswer.equals(question.correctAnswer)) {other.setCorrectAnswer();}
        // True for a list holding the question itself and false when only a different answer is
        // present, which is why MainActivity checks before adding.
        assertTrue(question.checkForRepeatsInClass(new ArrayList<>(Arrays.asList(other, question))));
        assertFalse(question.checkForRepeatsInClass(new ArrayList<>(Arrays.asList(other))));
        dh.close();
    }
}
