/*
 * Holds one tense's number, a progress percentage from 0 to 100 and an unlock flag, which stay 0
 * and false until a verb group fills them.
 */
package net.brilalor.vrbsqrt.objects_package.LanguageObjects;

// One tense, with a verb group's progress in it and whether that group has it unlocked.
public class Tense {
    public int tenseByNumber;
    public float percentageProgress;
    public boolean tenseUnlockedForThisVerbGroup;

    public Tense(int tenseByNumber) {
        this.tenseByNumber = tenseByNumber;
    }
}
