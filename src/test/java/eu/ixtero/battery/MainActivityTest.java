/*
 * Robolectric tests of the pager structure, the page indicator and the About dialog, each on a
 * freshly started MainActivity. The setup walks the content view by position: the activity root,
 * then the pager at child 0 and the indicator frame at child 1.
 */
package eu.ixtero.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import eu.ixtero.battery.egg.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewPager pager;
    private ViewGroup selectedDots;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        pager = (ViewPager) root.getChildAt(0);
        ViewGroup indicator = (ViewGroup) root.getChildAt(1);
        // The indicator frame's first child must hold the two plain dots; its second holds the
        // dots that mark the selected page.
        assertEquals(2, ((ViewGroup) indicator.getChildAt(0)).getChildCount());
        selectedDots = (ViewGroup) indicator.getChildAt(1);
    }

    @Test
    public void startsWithTwoPagesAndOneOfTwoDotsSelected() {
        // The pager holds both pages as children at once, not only the visible one.
        assertEquals(2, pager.getChildCount());
        assertEquals(2, selectedDots.getChildCount());
        assertTrue(selectedDots.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, selectedDots.getChildAt(0).getVisibility());
        // Only the selected page's dot in the overlay row is visible; the other is INVISIBLE, so
        // it keeps its slot.
        assertEquals(View.INVISIBLE, selectedDots.getChildAt(1).getVisibility());
    }

    @Test
    public void selectingPageOneMovesTheSelectedDot() {
        pager.setCurrentItem(1);

        assertEquals(View.INVISIBLE, selectedDots.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, selectedDots.getChildAt(1).getVisibility());
    }

    @Test
    public void removingTheAdapterDestroysBothPages() {
        // A null adapter makes the pager tear down its pages, leaving it with no children.
        pager.setAdapter(null);

        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void aboutShowsNameVersionAndLinkedAddress() {
        ((View) activity.findViewById(R.id.about_text).getParent()).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Battery", shadowOf(dialog).getTitle().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Version 1.0, www.ixtero.eu", message.getText().toString());
        // Links are checked as URL spans in the message text, so the link step must have run on
        // the shown dialog's message view.
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertTrue(links[0].getURL().endsWith("www.ixtero.eu"));
    }
}
