/*
 * Base for quiz questions: a subclass fills correctAnswer, wrongAnswers and questionText through
 * the three abstract setters, using the context and database helper kept here. MainActivity calls
 * setCorrectAnswer, perhaps several times, then setWrongAnswers, then setQuestion, so the wrong
 * answers are picked only after the correct one is settled.
 */
package net.brilalor.vrbsqrt.objects_package.QuizObjects;

import android.content.Context;

import java.util.ArrayList;

import net.brilalor.vrbsqrt.helpers_package.VSLangDBHelper;

// Question qno of qno_of in a quiz: its text, its correct answer and its wrong answers.
public abstract class QuizQuestion {
    protected Context context;
    protected VSLangDBHelper dh;
    public int qno;
    public int qno_of;
    public int subject;
    public String questionText;
    public String correctAnswer;
    public ArrayList<String> wrongAnswers;

    public QuizQuestion(Context context, VSLangDBHelper dh, int qno, int qno_of) {
        this.context = context;
        this.dh = dh;
        this.qno = qno;
        this.qno_of = qno_of;
    }

    public abstract void setCorrectAnswer();

    public abstract void setWrongAnswers();

    public abstract void setQuestion();
}
