/*
 * run prints the screen line by line to standard output; screenText is shared with
 * MainActivityTest, which searches the same list for question and group lines.
 */
package net.brilalor.vrbsqrt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The host: Robolectric starts the launcher activity, and this prints every text on its screen.
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        for (String text : screenText(Robolectric.buildActivity(MainActivity.class).setup().get())) {
            System.out.println(text);
        }
    }

    static ArrayList<String> screenText(Activity activity) {
        ArrayList<String> texts = new ArrayList<>();
        // android.R.id.content is the frame that holds the ScrollView given to setContentView.
        addTexts(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void addTexts(View view, ArrayList<String> texts) {
        // A view adds its own text before its children's, depth first, so the list keeps the order
        // in which show appended the lines.
        if (view instanceof TextView) {texts.add(((TextView) view).getText().toString());}
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {addTexts(((ViewGroup) view).getChildAt(i), texts);}
        }
    }
}
