/*
 * Checks ExerciseVerbGroup against the real language database: progress per tense and overall with
 * its lock, premium and finished flags, the choice of exercise verbs for a tense, and the sort
 * order of groups. group() builds each group the way fetchVerbGroups and MainActivity do, but
 * passes in saved progress, so every expected number follows from the progress strings in the
 * test.
 */
package net.brilalor.vrbsqrt.objects_package.LanguageObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.brilalor.vrbsqrt.helpers_package.VSLangDBHelper;

@RunWith(RobolectricTestRunner.class)
public class ExerciseVerbGroupTest {
    private VSLangDBHelper dh;

    @Before
    public void openLanguageDatabase() {
        // group() hands this helper to setLangData, so it is opened before and closed after each
        // test.
        dh = new VSLangDBHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeLanguageDatabase() {
        dh.close();
    }

    /** Each verb is its Lang1 name, then its saved progress in each of the 4 tenses, if it has any. */
    private ExerciseVerbGroup group(String... verbs) {
        ExerciseVerbGroup group = new ExerciseVerbGroup();
        // Tense 2 onward counts as premium here, which the premium group relies on, since its
        // current tense is 2.
        group.premiumFromTense = 2;
        ArrayList<String> verbNames = new ArrayList<>();
        HashMap<String, ArrayList<Integer>> savedProgress = new HashMap<>();
        for (String verb : verbs) {
            // A single space separates the name from its progress values; a bare name such as
            // beber gets no saved-progress entry.
            String[] parts = verb.split(" ");
            verbNames.add(parts[0]);
            if (parts.length > 1) {
                ArrayList<Integer> progress = new ArrayList<>();
                for (int i = 1; i < parts.length; i++) {progress.add(Integer.parseInt(parts[i]));}
                savedProgress.put(parts[0], progress);
            }
        }
        group.setVerbNames(verbNames);
        group.setLangData(dh);
        group.setProgressOfVerbsInGroup(savedProgress);
        return group;
    }

    @Test
    public void progressByTense() {
        // "ir" is dropped by setVerbNames, so 4 verbs at MAX_DIFFICULTY 3 make 12 a tense.
        ExerciseVerbGroup group = group("hablar 3 3 1 0", "comer 3 2 0 0", "vivir 2 0 0 0", "beber", "ir 3 3 3 3");
        ArrayList<Tense> tenses = new ArrayList<>();
        for (int i = 0; i < 4; i++) {tenses.add(new Tense(i));}
        group.setTenseProgressUsingVerbGroup(tenses);
        group.writeLocked(tenses);
        // Tense 0 sums 3+3+2+0 = 8 of 12, so 800/12 ≈ 66.7%; tense 1 is 3+2+0+0 = 5, tense 2 is 1
        // and tense 3 is 0.
        float[] percentages = {800f / 12, 500f / 12, 100f / 12, 0f};
        for (int i = 0; i < 4; i++) {
            assertEquals(percentages[i], tenses.get(i).percentageProgress, 0.001f);
            assertEquals(i < 2, tenses.get(i).tenseUnlockedForThisVerbGroup);
        }
        // All tenses together hold 8+5+1+0 = 14 of 48 points, 29.17%, which is shown as 29.2.
        assertEquals(1400f / 48, group.overallProgress, 0.001f);
        assertEquals(29.2f, group.overallDisplayProgress, 0f);
        assertEquals(0, group.userCurrentTenseByNumber);
        assertFalse(group.isFinished);
        assertFalse(group.currentTenseIsPremiumOnly);

        // Both verbs are at 3 in tenses 0 and 1, so the current tense moves to 2, which equals
        // premiumFromTense.
        ExerciseVerbGroup premium = group("hablar 3 3 1 0", "comer 3 3 0 0");
        assertEquals(2, premium.userCurrentTenseByNumber);
        assertTrue(premium.currentTenseIsPremiumOnly);

        ExerciseVerbGroup finished = group("hablar 3 3 3 3", "comer 3 3 3 3");
        assertTrue(finished.isFinished);
        assertEquals(100f, finished.overallDisplayProgress, 0f);
    }

    @Test
    public void exerciseVerbsAreTheLowestOfTheTenseAsked() throws Exception {
        ExerciseVerbGroup group = group("hablar 0 0 0 0", "comer 1 0 0 0", "vivir 0 0 0 0");
        // At tense 0 hablar and vivir tie at 0, and exactly one of them is expected.
        group.setVerbsForExerciseSpecifyTense(0);
        assertEquals(1, group.verbsNamesFromExerciseToUse.size());
        assertTrue(Arrays.asList("hablar", "vivir").containsAll(group.verbsNamesFromExerciseToUse));

        // One lowest verb above 0 is topped up to MIN with other verbs of the group.
        group = group("hablar 1 0 0 0", "comer 2 0 0 0", "vivir 2 0 0 0", "beber 3 0 0 0");
        group.setVerbsForExerciseSpecifyTense(0);
        // hablar at 1 is the only lowest, and the result must hold 3 distinct names, all from the
        // group.
        assertEquals(3, new HashSet<>(group.verbsNamesFromExerciseToUse).size());
        assertTrue(group.verbsNamesFromExerciseToUse.contains("hablar"));
        assertTrue(group.verbNamesLang1.containsAll(group.verbsNamesFromExerciseToUse));

        // A group of fewer than MIN verbs is topped up to all of its verbs, in both methods, and
        // does not hang.
        ExerciseVerbGroup small = group("hablar 1 0 0 0", "comer 2 0 0 0");
        // The call runs on a daemon thread and get waits at most 10 seconds, so a hang fails with
        // TimeoutException instead of stalling the suite or keeping the JVM alive.
        ExecutorService exercise = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
        exercise.submit(() -> small.setVerbsForExerciseSpecifyTense(0)).get(10, TimeUnit.SECONDS);
        assertEquals(new HashSet<>(small.verbNamesLang1), new HashSet<>(small.verbsNamesFromExerciseToUse));
        exercise.submit(() -> small.setVerbsForExerciseSpecifyTense2019(0)).get(10, TimeUnit.SECONDS);
        assertEquals(new HashSet<>(small.verbNamesLang1), new HashSet<>(small.verbsNamesFromExerciseToUse));

        String[] eightVerbs = new String[8];
        for (int i = 0; i < 8; i++) {eightVerbs[i] = "verb" + i + " 1 0 0 0";}
        group = group(eightVerbs);
        group.setVerbsForExerciseSpecifyTense(0);
        // Eight verbs all tied at 1 give 6 distinct names, all from the group.
        assertEquals(6, new HashSet<>(group.verbsNamesFromExerciseToUse).size());
        assertTrue(group.verbNamesLang1.containsAll(group.verbsNamesFromExerciseToUse));

        // The current tense is 0, whose lowest verbs are not those of tense 1; both methods read tense 1.
        group = group("hablar 0 2 0 0", "comer 0 2 0 0", "vivir 0 2 0 0", "beber 3 1 0 0");
        group.setVerbsForExerciseSpecifyTense(1);
        // At tense 1 beber's 1 is below the others' 2, so only a method reading tense 1 can pick
        // it.
        assertTrue(group.verbsNamesFromExerciseToUse.contains("beber"));
        group.setVerbsForExerciseSpecifyTense2019(1);
        assertTrue(group.verbsNamesFromExerciseToUse.contains("beber"));

        group = group("hablar 3 3 3 3", "comer 3 3 3 3", "vivir 3 3 3 3");
        group.setVerbsForExerciseSpecifyTense(2);
        assertEquals(new HashSet<>(group.verbNamesLang1), new HashSet<>(group.verbsNamesFromExerciseToUse));
    }

    @Test
    public void groupsSortByCurrentTenseThenPreferredRanking() {
        // hablar at 3 in tense 0 moves this group past tense 0, so despite ranking 1 it sorts
        // after the two groups still at tense 0, which order by ranking 2 then 3.
        ExerciseVerbGroup later = group("hablar 3 0 0 0");
        later.preferredRanking = 1;
        ExerciseVerbGroup second = group("comer 0 0 0 0");
        second.preferredRanking = 3;
        ExerciseVerbGroup first = group("vivir 0 0 0 0");
        first.preferredRanking = 2;
        ArrayList<ExerciseVerbGroup> groups = new ArrayList<>(Arrays.asList(later, second, first));
        groups.sort(ExerciseVerbGroup.positionThenPreferredRankingComparator);
        assertEquals(Arrays.asList(first, second, later), groups);
    }
}
