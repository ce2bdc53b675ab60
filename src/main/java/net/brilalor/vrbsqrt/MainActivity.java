/*
 * Builds one scrolling column of text lines on start: five quiz questions on verb names, each
 * followed by its shuffled answers, then every verb group with its progress, current tense,
 * exercise verbs and lock state per tense. onCreate opens one VSLangDBHelper, passes it first to
 * the quiz and then to the groups, and closes it only after both, since each reads from it. Every
 * line goes through show, so the screen order is exactly the call order.
 */
package net.brilalor.vrbsqrt;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.brilalor.vrbsqrt.helpers_package.VSLangDBHelper;
import net.brilalor.vrbsqrt.objects_package.LanguageObjects.ExerciseVerbGroup;
import net.brilalor.vrbsqrt.objects_package.LanguageObjects.Tense;
import net.brilalor.vrbsqrt.objects_package.QuizObjects.QuizQuestion;
import net.brilalor.vrbsqrt.objects_package.QuizObjects.QuizQuestionVerbNames;

// The start: a quiz on verb names, then the verb groups with their progress by tense.
public class MainActivity extends Activity {
    static final int QUESTIONS_IN_QUIZ = 5;
    /**
     * Package-private so the test can read each question's answers; it holds only questions
     * already accepted, which the repeat check compares against.
     */
    final ArrayList<QuizQuestion> quiz = new ArrayList<>();
    private LinearLayout lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(lines);
        setContentView(scrollView);
        VSLangDBHelper dh = new VSLangDBHelper(this);
        showQuiz(dh);
        showVerbGroups(dh);
        dh.close();
    }

    private void showQuiz(VSLangDBHelper dh) {
        for (int qno = 1; qno <= QUESTIONS_IN_QUIZ; qno++) {
            QuizQuestionVerbNames question = new QuizQuestionVerbNames(this, dh, qno, QUESTIONS_IN_QUIZ);
            // The new question is not yet in quiz, so the check compares it only with earlier
            // questions; the test shows checkForRepeatsInClass is true for a list holding the
            // question itself, so adding it first would never end the loop.
            do {question.setCorrectAnswer();} while (question.checkForRepeatsInClass(quiz));
            question.setWrongAnswers();
            question.setQuestion();
            quiz.add(question);
            // Copying keeps the shuffle off the question's own list; with its two wrong answers
            // this makes three choices.
            ArrayList<String> answers = new ArrayList<>(question.wrongAnswers);
            answers.add(question.correctAnswer);
            Collections.shuffle(answers);
            show(question.qno + "/" + question.qno_of + "  " + question.questionText);
            show(TextUtils.join("  |  ", answers));
        }
    }

    private void showVerbGroups(VSLangDBHelper dh) {
        ArrayList<ExerciseVerbGroup> verbGroups = dh.fetchVerbGroups();
        for (ExerciseVerbGroup group : verbGroups) {
            group.setProgressOfVerbsInGroup(new HashMap<>()); // No code stores progress, so none is saved.
            group.setVerbsForExerciseSpecifyTense(group.userCurrentTenseByNumber);
        }
        // The test shows a lower current tense sorts first, then a lower preferred ranking.
        Collections.sort(verbGroups, ExerciseVerbGroup.positionThenPreferredRankingComparator);
        for (ExerciseVerbGroup group : verbGroups) {
            ArrayList<Tense> tenses = new ArrayList<>();
            for (int i = 0; i < group.noOfTenses; i++) {tenses.add(new Tense(i));}
            group.setTenseProgressUsingVerbGroup(tenses);
            group.writeLocked(tenses);
            show(group.verbGroupName + "  " + group.overallDisplayProgress + "%");
            show("Current tense " + group.userCurrentTenseByNumber + (group.currentTenseIsPremiumOnly ? ", premium only" : ", free")
                    + "; verbs: " + TextUtils.join(", ", group.verbsNamesFromExerciseToUse));
            for (Tense tense : tenses) {
                show("  Tense " + tense.tenseByNumber + ": " + tense.percentageProgress + "%" + (tense.tenseUnlockedForThisVerbGroup ? "" : ", locked"));
            }
        }
    }

    private void show(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        lines.addView(textView);
    }
}
