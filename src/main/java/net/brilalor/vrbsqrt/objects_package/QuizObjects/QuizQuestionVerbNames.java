/*
 * Builds a multiple-choice question that names a random verb in one language and asks for its name
 * in the other, with two wrong names drawn from the other verbs. setCorrectAnswer must run before
 * setWrongAnswers and setQuestion, since both read the chosen verb or its answer.
 */
package net.brilalor.vrbsqrt.objects_package.QuizObjects;

import android.content.Context;

import java.util.ArrayList;

import net.brilalor.vrbsqrt.helpers_package.BrilalorUtilsHelper;
import net.brilalor.vrbsqrt.helpers_package.VSLangDBHelper;
import net.brilalor.vrbsqrt.objects_package.LanguageObjects.Verb;

public class QuizQuestionVerbNames extends QuizQuestion {
    boolean languagesReversed;
    Verb correctVerb;
    ArrayList<Verb> allVerbs = new ArrayList<>();

    public QuizQuestionVerbNames(Context context, VSLangDBHelper dh,int qno,int qno_of) {
        super(context,dh,qno,qno_of);
        this.subject = 9;
        this.allVerbs = dh.fetchBasicVerbInfoAsVerbObjects(true);
    }

    @Override
    public void setCorrectAnswer() {
        this.correctVerb = this.allVerbs.get(BrilalorUtilsHelper.randInt(this.allVerbs.size()));
        if (!languagesReversed) {this.correctAnswer = this.correctVerb.getVerbNameLang1();} else {this.correctAnswer = this.correctVerb.getVerbNameLang0();}
    }

    @Override
    public void setWrongAnswers() {
        this.wrongAnswers = new ArrayList<>();
        ArrayList<String> wrongAnswerPool = new ArrayList<>();
        for (int i=0;i<this.allVerbs.size();i++) {
            if (!languagesReversed) {wrongAnswerPool.add(this.allVerbs.get(i).getVerbNameLang1());} else {wrongAnswerPool.add(this.allVerbs.get(i).getVerbNameLang0());}
        }
        // remove(Object) drops only the first match, so a duplicate of the correct answer's name
        // can still be drawn as a wrong answer.
        wrongAnswerPool.remove(this.correctAnswer);
        this.wrongAnswers.add(wrongAnswerPool.get(BrilalorUtilsHelper.randInt(wrongAnswerPool.size())));
        // Removing the first pick keeps the second wrong answer from repeating it; the pool needs
        // at least two names left after the correct one is removed.
        wrongAnswerPool.remove(this.wrongAnswers.get(0));
        this.wrongAnswers.add(wrongAnswerPool.get(BrilalorUtilsHelper.randInt(wrongAnswerPool.size())));
    }

    @Override
    public void setQuestion() {
        if (!languagesReversed) {this.questionText = this.correctVerb.getVerbNameLang0();} else {this.questionText = this.correctVerb.getVerbNameLang1();}
    }

    /**
     * Compares answers only, so if this question is itself in the list it reports a repeat.
     */
    public boolean checkForRepeatsInClass(ArrayList<QuizQuestion> questions) {
        for (int i=0;i<questions.size();i++) {
            if (questions.get(i).correctAnswer.equals(this.correctAnswer)) {return true;}
        }
        return false;
    }
}
