/*
 * Opens vslang.db and reads the tenses table in the constructor, so noOfTenses and
 * tensesUsedInLearn are ready before any fetch. fetchVerbGroups builds one ExerciseVerbGroup per
 * verb_groups row, fills it with its verbs' Lang1 names from a second query on the same database,
 * and hands this helper to each group. fetchBasicVerbInfoAsVerbObjects returns every verb as a
 * Verb. Callers close the helper when done, as MainActivity and the tests do.
 */
package net.brilalor.vrbsqrt.helpers_package;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import net.brilalor.vrbsqrt.objects_package.LanguageObjects.ExerciseVerbGroup;
import net.brilalor.vrbsqrt.objects_package.LanguageObjects.Verb;

// The language database of tenses, verb groups and verbs, built from assets/lang.sql when first opened.
public class VSLangDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "vslang.db";
    private static final String DATABASE_ASSET = "lang.sql";
    /**
     * onCreate opens the asset through it.
     */
    private final Context context;
    /**
     * Number of rows in the tenses table.
     */
    public int noOfTenses;
    /**
     * Tense numbers whose used_in_learn column is 1, in ascending tense_number order.
     */
    public ArrayList<Integer> tensesUsedInLearn = new ArrayList<>();

    public VSLangDBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // Must be set before the query below, because the first getReadableDatabase call runs
        // onCreate, which reads the asset through context.
        this.context = context;
        try (Cursor c = getReadableDatabase().rawQuery("SELECT tense_number, used_in_learn FROM tenses ORDER BY tense_number", null)) {
            this.noOfTenses = c.getCount();
            while (c.moveToNext()) {
                if (c.getInt(1) == 1) {this.tensesUsedInLearn.add(c.getInt(0));}
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(DATABASE_ASSET)) {
            // Each ';' ends a statement, so no statement may hold a semicolon inside it; pieces
            // that are only whitespace, such as the text after the last ';', are skipped.
            Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";");
            while (statements.hasNext()) {
                String statement = statements.next();
                if (!statement.trim().isEmpty()) {db.execSQL(statement);}
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a missing or unreadable asset surfaces
            // as IllegalStateException.
            throw new IllegalStateException("Cannot read " + DATABASE_ASSET, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every verb; ordered by its Lang1 name, or else in the table's order. */
    public ArrayList<Verb> fetchBasicVerbInfoAsVerbObjects(boolean orderedByLang1) {
        ArrayList<Verb> verbs = new ArrayList<>();
        // Only these two fixed column names can reach the ORDER BY text.
        String order = orderedByLang1 ? "name_lang1" : "rowid";
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name_lang0, name_lang1 FROM verbs ORDER BY " + order, null)) {
            while (c.moveToNext()) {verbs.add(new Verb(c.getString(0), c.getString(1)));}
        }
        return verbs;
    }

    /** One group a row of the groups table, with its verbs' Lang1 names and this database's tenses. */
    public ArrayList<ExerciseVerbGroup> fetchVerbGroups() {
        ArrayList<ExerciseVerbGroup> groups = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT _id, name, preferred_ranking, premium_from_tense FROM verb_groups ORDER BY _id", null)) {
            while (c.moveToNext()) {
                ExerciseVerbGroup group = new ExerciseVerbGroup();
                group.tableRowIDOfThisVerbGroup = c.getString(0);
                group.verbGroupName = c.getString(1);
                group.preferredRanking = c.getInt(2);
                group.premiumFromTense = c.getInt(3);
                ArrayList<String> verbNamesLang1 = new ArrayList<>();
                // The group's _id, read as text, is bound as the verb_group value; the group's
                // verbs keep table order.
                try (Cursor v = db.rawQuery("SELECT name_lang1 FROM verbs WHERE verb_group = ? ORDER BY rowid", new String[] {group.tableRowIDOfThisVerbGroup})) {
                    while (v.moveToNext()) {verbNamesLang1.add(v.getString(0));}
                }
                group.setVerbNames(verbNamesLang1);
                group.setLangData(this);
                groups.add(group);
            }
        }
        return groups;
    }
}
