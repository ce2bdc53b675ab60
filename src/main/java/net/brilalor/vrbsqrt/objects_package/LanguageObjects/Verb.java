/*
 * Immutable pair of a verb's two names, filled from the name_lang0 and name_lang1 columns; the
 * quiz shows the Lang0 name and expects the Lang1 name as answer.
 */
package net.brilalor.vrbsqrt.objects_package.LanguageObjects;

// A verb's name in Lang0, the learner's own language, and in Lang1, the language learnt.
public class Verb {
    private final String verbNameLang0;
    private final String verbNameLang1;

    public Verb(String verbNameLang0, String verbNameLang1) {
        this.verbNameLang0 = verbNameLang0;
        this.verbNameLang1 = verbNameLang1;
    }

    public String getVerbNameLang0() {return verbNameLang0;}

    public String getVerbNameLang1() {return verbNameLang1;}
}
