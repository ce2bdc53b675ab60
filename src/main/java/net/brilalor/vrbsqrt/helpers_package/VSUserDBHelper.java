package net.brilalor.vrbsqrt.helpers_package;

// The user's data. No code stores progress yet; this holds only its top value.
public class VSUserDBHelper {
    /** The top progress of a verb in one tense. */
    public static final int MAX_DIFFICULTY = 3;
}
