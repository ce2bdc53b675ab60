package net.brilalor.vrbsqrt.objects_package.LanguageObjects;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.brilalor.vrbsqrt.helpers_package.BrilalorUtilsHelper;
import net.brilalor.vrbsqrt.helpers_package.VSLangDBHelper;
import net.brilalor.vrbsqrt.helpers_package.VSUserDBHelper;

// Holds the progress of a verb group split up by tense, and picks the verbs to use in an exercise.
public class ExerciseVerbGroup {

    public String exerciseDescription;
    /**
     * These are not final, so a change affects every group. The cap to MAX is applied before the
     * top-up to MIN.
     */
    public static int MIN_VERBS_TO_TEST_AT_ONCE =3;
    public static int MAX_VERBS_TO_TEST_AT_ONCE =6;
    public String verbGroupName;



    public int premiumFromTense;
    public int noOfTenses;
    public int noOfTensesUsedInLearn;
    public ArrayList<Integer> tensesUsedInLearn;
    private int noOfVerbsInGroup;
    private String currentVerbNameLang1;
    HashMap<String,Integer> lowestProgressVerbsInCurrentTense;
    public ArrayList<Integer> tensesByNumberFromExerciseToUse;
    private HashMap<String,ArrayList<Integer>> progressOfVerbsInGroup; //OF VERBS IN THE GROUP
    HashMap<String,Integer> verbProgressInCurrentTense;
    private HashMap<String,Integer> verbProgressInSpecifiedTense;
    private HashMap<String,Integer> lowestProgressVerbsInSpecifiedTense;
    private ArrayList<Integer> progressSumsByTense;
    private ArrayList<Float> progressPercentagesByTense;
    public ArrayList<String> verbNamesLang1;
    public ArrayList<String> verbsNamesFromExerciseToUse;
    public boolean allTensesLockedForPremium;




    public void setPrevious() {
        this.isPrevious = true;
    }
    public boolean isPrevious = false;

    public void setNextRecc() {
        this.isNextRecc = true;
    }
    public boolean isNextRecc =false;

    public int preferredRanking;
    public Boolean currentVerbNeedsToBeUnlocked;
    public Integer currentVerbProgress;
    public boolean premiumrestricted;
    public Boolean lastVerbForThisTense;
    public int userCurrentTenseByNumber;
    public String tableRowIDOfThisVerbGroup;
    public boolean currentTenseIsPremiumOnly;
    /**
     * Sorts by current tense ascending, then by preferredRanking ascending.
     */
    public static final Comparator<ExerciseVerbGroup> positionThenPreferredRankingComparator =
        new Comparator<ExerciseVerbGroup>() {
            @Override
            public int compare(ExerciseVerbGroup group1, ExerciseVerbGroup group2) {
                int positionComparison = group1.userCurrentTenseByNumber - group2.userCurrentTenseByNumber;
                if (positionComparison != 0) {
                    return positionComparison;
                } else {
                    return group1.preferredRanking - group2.preferredRanking;
                }
            }
        };
    public int backGroundByNumber;
    public float overallProgress;
    public float overallDisplayProgress;
    public boolean isFinished;









    /**
     * Call setVerbNames and setLangData first, because this reads verbNamesLang1 and noOfTenses.
     * Only verbs in verbNamesLang1 are kept; other keys in allVerbsProgress are dropped. Every
     * verb with no saved progress shares the one zero list built below.
     */
    public void setProgressOfVerbsInGroup(HashMap<String,ArrayList<Integer>> allVerbsProgress) {
        this.progressOfVerbsInGroup = new HashMap<>();
        //If not contains verb, populate all with 0s
        ArrayList<Integer> allZeroes = new ArrayList<>();
        for (int j=0;j<noOfTenses;j++) {allZeroes.add(j,0);}
        for (String verbName : this.verbNamesLang1) {
            if (!allVerbsProgress.containsKey(verbName)) {
                this.progressOfVerbsInGroup.put(verbName, allZeroes) ;
                System.out.println("Adding Zeroes for " + verbName);
            } else {
                this.progressOfVerbsInGroup.put(verbName, allVerbsProgress.get(verbName)) ;
                System.out.println("Adding " + allVerbsProgress.get(verbName) + " for " + verbName);
            }
        }
        calculateAllProgressValues(); //So sets overall progress, AND lowestProgressVerbsInCurrentTense
    }

    private void calculateAllProgressValues() {
        // This counts only the verbs kept above, so names filtered out by setVerbNames do not
        // raise the maximum score.
        this.noOfVerbsInGroup =  this.progressOfVerbsInGroup.size(); //Now we know how many verbs in group to allow progress calculation
        this.progressSumsByTense = new ArrayList<>();
        // Each verb's list needs at least noOfTenses entries, or the get(j) below throws.
        for (int i=0; i< this.noOfTenses; i++) {this.progressSumsByTense.add(i,0);} //Setup for sums by tense

        //Then loop through all verbs getting tense progress
        for (Map.Entry<String, ArrayList<Integer>> e : this.progressOfVerbsInGroup.entrySet()) {
            ArrayList<Integer> verbProgressByTense = e.getValue(); //This verb's progress in each tense
            //Then update the progressSums for each tense.
            for (int j=0; j< noOfTenses; j++) {
                System.out.println(e.getKey()+ "/" +j);
                int currentValue = this.progressSumsByTense.get(j);
                this.progressSumsByTense.set(j,currentValue+ verbProgressByTense.get(j));
            }
        }



        //Now from this information we can determine percentage by progress
        float maxScoreForTense = (float) this.noOfVerbsInGroup*VSUserDBHelper.MAX_DIFFICULTY;
        this.progressPercentagesByTense = new ArrayList<>();
        for (int i= 0; i< this.progressSumsByTense.size(); i++) {
            this.progressPercentagesByTense.add(i,  this.progressSumsByTense.get(i)/(maxScoreForTense)*100f);
        }



        //Determining isFinished, and setting user Current Tense data
        this.isFinished = true;
        // The current tense is the lowest-numbered tense not at full score. If every tense is
        // full, userCurrentTenseByNumber keeps its earlier value. An empty group counts as
        // finished, since 0 < 0 is false.
        for (int i = 0; i< this.progressSumsByTense.size(); i ++) {
            if (this.progressSumsByTense.get(i) < this.noOfVerbsInGroup*VSUserDBHelper.MAX_DIFFICULTY) {
                this.isFinished = false;
                this.userCurrentTenseByNumber = i;
                break;
            }
        }
        //And getting the overall progress and display progress
        float temp_overallProgress = 0f;
        for (int tenseByNumber : this.tensesUsedInLearn) {
            temp_overallProgress += this.progressPercentagesByTense.get(tenseByNumber);
        }
        // The mean of the learn tenses' percentages. For example, three learn tenses at 100, 50
        // and 0 give 50. If noOfTensesUsedInLearn is 0, the division gives NaN.
        this.overallProgress = temp_overallProgress/this.noOfTensesUsedInLearn; //Only have to be active tenses
        // Rounds to one decimal place, e.g. 33.333 becomes 333.33, rounds to 333, then divides to
        // 33.3.
        this.overallDisplayProgress = (((float) Math.round(10f*this.overallProgress))/10); //Rounded to one decimal place

        //NOW get the verb progress and lowestProgressVerbsInCurrentTense.
        if (!this.isFinished) { //If finished, these are left unchanged
            this.verbProgressInCurrentTense = readAllVerbProgressForGivenTense(this.progressOfVerbsInGroup, this.userCurrentTenseByNumber);
            this.lowestProgressVerbsInCurrentTense = BrilalorUtilsHelper.returnAllLowestValues(this.verbProgressInCurrentTense);
        }


        //Tenses from premiumFromTense on are premium only
        this.currentTenseIsPremiumOnly =(this.userCurrentTenseByNumber>=this.premiumFromTense)? true : false;
    }



    //This will setup all key group information for the exercise.
    //Basically: 1. The tenses, 2. The verb names, and 3. The current verb OR lowestProgressVerbsInCurrentTense
    public void setVerbsForExerciseSpecifyTense2019(int specifyTenseByNumber) {
        this.verbsNamesFromExerciseToUse = new ArrayList<>();
        this.tensesByNumberFromExerciseToUse = new ArrayList<>();
        this.tensesByNumberFromExerciseToUse.add(specifyTenseByNumber);




        //we get the lowest progress verb for the group.
        this.verbProgressInSpecifiedTense = readAllVerbProgressForGivenTense(this.progressOfVerbsInGroup,specifyTenseByNumber);
        this.lowestProgressVerbsInSpecifiedTense = BrilalorUtilsHelper.returnAllLowestValues(this.verbProgressInSpecifiedTense);

        // The lowest-progress map must hold at least one verb, or indexing the empty key array
        // throws.
        randomlySetCurrentVerbAndProgress(lowestProgressVerbsInSpecifiedTense);


        if (this.currentVerbProgress==0) {
            //If on 0, only that verb is used
            this.verbsNamesFromExerciseToUse.add(this.currentVerbNameLang1);
        } else {

            //We add all lowest to exercise list
            this.verbsNamesFromExerciseToUse.addAll(this.lowestProgressVerbsInSpecifiedTense.keySet());

            //Randomise for discrete ok, as only few will be added with same progress
            if (this.verbsNamesFromExerciseToUse.size() > MAX_VERBS_TO_TEST_AT_ONCE) {this.verbsNamesFromExerciseToUse =BrilalorUtilsHelper.randomPickDiscrete(this.verbsNamesFromExerciseToUse, MAX_VERBS_TO_TEST_AT_ONCE);}

            //And we add random verbs in until there are at least MIN_VERBS_TO_TEST_AT_ONCE, or all the group's verbs. This is just to mix it up.
            while (this.verbsNamesFromExerciseToUse.size() < Math.min(MIN_VERBS_TO_TEST_AT_ONCE, this.noOfVerbsInGroup)) {
                String s = this.verbNamesLang1.get(BrilalorUtilsHelper.randInt(this.verbNamesLang1.size()));
                if (!(this.verbsNamesFromExerciseToUse.contains(s))) {
                    this.verbsNamesFromExerciseToUse.add(s);
                }
            }
        }
    }

    //This will setup all key group information for the exercise.
    //Basically: 1. The tenses, 2. The verb names, and 3. The current verb OR lowestProgressVerbsInCurrentTense
    public void setVerbsForExerciseSpecifyTense(int specifyTenseByNumber) {
        this.verbsNamesFromExerciseToUse = new ArrayList<>();
        this.tensesByNumberFromExerciseToUse = new ArrayList<>();
        this.tensesByNumberFromExerciseToUse.add(specifyTenseByNumber);
        //we get the lowest progress verb for the group.
        this.verbProgressInSpecifiedTense = readAllVerbProgressForGivenTense(this.progressOfVerbsInGroup,specifyTenseByNumber);
        this.lowestProgressVerbsInSpecifiedTense = BrilalorUtilsHelper.returnAllLowestValues(this.verbProgressInSpecifiedTense);

        randomlySetCurrentVerbAndProgress(lowestProgressVerbsInSpecifiedTense);


        if (this.currentVerbProgress==0) {
            //If on 0, only that verb is used
            this.verbsNamesFromExerciseToUse.add(this.currentVerbNameLang1);
        } else {

            //We add all lowest to exercise list
            this.verbsNamesFromExerciseToUse.addAll(this.lowestProgressVerbsInSpecifiedTense.keySet());

            //Randomise for discrete ok, as only few will be added with same progress
            if (this.verbsNamesFromExerciseToUse.size() > MAX_VERBS_TO_TEST_AT_ONCE) {this.verbsNamesFromExerciseToUse =BrilalorUtilsHelper.randomPickDiscrete(this.verbsNamesFromExerciseToUse, MAX_VERBS_TO_TEST_AT_ONCE);}

            //And we add random verbs in until there are at least MIN_VERBS_TO_TEST_AT_ONCE, or all the group's verbs. This is just to mix it up.
            while (this.verbsNamesFromExerciseToUse.size() < Math.min(MIN_VERBS_TO_TEST_AT_ONCE, this.noOfVerbsInGroup)) {
                String s = this.verbNamesLang1.get(BrilalorUtilsHelper.randInt(this.verbNamesLang1.size()));
                if (!(this.verbsNamesFromExerciseToUse.contains(s))) {
                    this.verbsNamesFromExerciseToUse.add(s);
                }
            }
        }
    }

    /**
     * Keeps the chosen verb and its progress together, so currentVerbProgress always belongs to
     * currentVerbNameLang1.
     */
    private void randomlySetCurrentVerbAndProgress(HashMap<String, Integer> lowestProgressVerbs) {
        Object[] potentialVerbsObj = lowestProgressVerbs.keySet().toArray();
        String thisKey =(String) potentialVerbsObj[BrilalorUtilsHelper.randInt(potentialVerbsObj.length)]; //Picks random verb to base question on.
        this.currentVerbNameLang1 = thisKey;
        this.currentVerbProgress = lowestProgressVerbs.get(thisKey);
    }




    /////////// UTILITY FUNCTIONS //////////////////////



    //Simple function to read from verbgroup hashmap the progress
    private static HashMap<String,Integer> readAllVerbProgressForGivenTense(HashMap<String,ArrayList<Integer>> progressOfVerbsInGroup,int specifyTenseByNumber) {
        HashMap<String,Integer> verbProgressInThisTense = new HashMap<>();
        for (Map.Entry<String, ArrayList<Integer>> e : progressOfVerbsInGroup.entrySet()) {
            verbProgressInThisTense.put(e.getKey(), e.getValue().get(specifyTenseByNumber));
        }
        return verbProgressInThisTense;
    }
    public void setTenseProgressUsingVerbGroup(ArrayList<Tense> tensesOverall) {
        for (Tense t : tensesOverall) {
            // tenseByNumber indexes the percentages list, so it must be below noOfTenses, and
            // calculateAllProgressValues must have run.
            t.percentageProgress = this.progressPercentagesByTense.get(t.tenseByNumber);
        }
    }
    public void writeLocked(ArrayList<Tense> tensesOverload) {
        // The list position is taken as the tense number. Tenses below premiumFromTense are
        // unlocked and the rest are locked.
        for (int i =0; i< tensesOverload.size(); i++) {
            tensesOverload.get(i).tenseUnlockedForThisVerbGroup = (i< this.premiumFromTense)? true:false;
        }
    }


    public void setVerbNames(ArrayList<String> lang1VerbNames) {
        this.verbNamesLang1 = new ArrayList<>();
        for (String s : lang1VerbNames) {
            // Drops null names and names of two characters or fewer.
            if (s!=null && s.length()>2) {
                this.verbNamesLang1.add(s);
            }
        }
    }


    public void setLangData(VSLangDBHelper langDBHelper) {
        this.noOfTenses = langDBHelper.noOfTenses;
        this.noOfTensesUsedInLearn = langDBHelper.tensesUsedInLearn.size();
        // Stores the helper's own list, so later changes to it show here too.
        this.tensesUsedInLearn = langDBHelper.tensesUsedInLearn;
    }
}
