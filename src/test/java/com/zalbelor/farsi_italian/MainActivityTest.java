/*
 * Exercises MainActivity through its screen. Each test gets a freshly launched activity from
 * Launch.start, drives it by setting text and clicking views, and reads results back by rebuilding
 * list rows from the adapter. Screens the activity starts are built by the test from the intent
 * Robolectric records, because the shadow only records the start.
 */
package com.zalbelor.farsi_italian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The jobs of the app, each from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  
  private MainActivity activity;
  private ListView list;
  
  @Before
  public void setUp() throws Exception {
    activity = (MainActivity) Launch.start();
    list = (ListView) activity.findViewById(R.id.list);
  }
  
  /**
   * Idling the main looper runs whatever the click posted, so rows() sees the updated list rather
   * than the previous one.
   */
  private List<String> search(String text) {
    ((EditText) activity.findViewById(R.id.search_src_text)).setText(text);
    activity.findViewById(R.id.search_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return rows();
  }
  
  /**
   * Footers sit after the data rows, so subtracting their count leaves only results; each row is
   * inflated afresh through the adapter with no recycled view.
   */
  private List<String> rows() {
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++)
      names.add(text(list.getAdapter().getView(i, null, list).findViewById(R.id.name)));
    return names;
  }
  
  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }
  
  /**
   * A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill, so items can be looked up
   * by id without going through the action bar.
   */
  private Menu menu() {
    Menu menu = new PopupMenu(activity, list).getMenu();
    activity.onCreateOptionsMenu(menu);
    return menu;
  }
  
  @Test
  public void launcherShowsSearchFieldButtonListAndActionBar() {
    assertNotNull(activity.findViewById(R.id.search_src_text));
    assertEquals("Search", text(activity.findViewById(R.id.search_button)));
    assertNotNull(list);
    assertTrue(activity.getActionBar().isShowing());
  }
  
  @Test
  public void searchListsDistinctMatchingMeaningsOfRowsStartingWithText() {
    // via and strada both give خیابان; strada's راه lacks خ.
    List<String> found = search("خ");
    assertEquals(3, found.size());
    assertTrue(found.containsAll(Arrays.asList("خانه", "خورشید", "خیابان")));
    // راه stands only after the start of strada's cell, so that row does not match.
    assertTrue(search("راه").isEmpty());
    
    // An empty query matches every row, so all distinct meanings come back.
    found = search("");
    assertEquals(14, found.size());
    assertTrue(found.containsAll(Arrays.asList("درود", "سلام.", "راه")));
  }
  
  @Test
  public void tappingMeaningShowsWordsWithExactlyThatMeaningAndBackKeepsResults() {
    List<String> found = search("سلام");
    int position = found.indexOf("سلام");
    // The position is passed as the id too, mirroring an adapter whose item id is its position.
    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    SingleMenuItemActivity single = Robolectric.buildActivity(SingleMenuItemActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    
    assertEquals("سلام", text(single.findViewById(R.id.name_label)));
    // salve's "سلام." counts once its dot is gone; salutare's "سلام کردن" does not.
    assertEquals("\nsalve,ciao,\n", text(single.findViewById(R.id.description_label)));
    // The detail screen's search button finishes it, and the main list must still hold the same
    // results in the same order.
    single.findViewById(R.id.search_button1).performClick();
    assertTrue(single.isFinishing());
    assertEquals(found, rows());
  }
  
  @Test
  public void loadMoreAppendsNextPageOfTbl1RowsWhileProgressDialogShows() {
    // The paused executor holds the task's background work until runAll, so the progress dialog
    // can be seen while loading is still pending.
    PausedExecutorService background = new PausedExecutorService();
    ShadowPausedAsyncTask.overrideExecutor(background);
    search("خ");
    List<String> found = search("خ");
    // After a search the list carries one footer, the load-more row, which is its last item and
    // the view clicked below.
    assertEquals(1, list.getFooterViewsCount());
    
    list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // runAll does the background work; idling then runs its main-thread completion, after which
    // the dialog must be gone and the page appended.
    background.runAll();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    // assertEquals on lists also checks order, so the page must come after the earlier rows, not
    // be merged among them.
    found.addAll(Arrays.asList("نان", "سلام", "دوست"));
    assertEquals(found, rows());
    
    // The next page follows on, with no row of the first again.
    list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    background.runAll();
    shadowOf(Looper.getMainLooper()).idle();
    found.addAll(Arrays.asList("دریا", "ماه"));
    assertEquals(found, rows());
  }
  
  @Test
  public void aboutMenuItemShowsTheFourLines() {
    Menu menu = menu();
    assertEquals("About", menu.findItem(R.id.action_settings).getTitle().toString());
    // onOptionsItemSelected must return true for the handled About item, and the about screen is
    // then built from the intent it started.
    assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    about screen = Robolectric.buildActivity(about.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    
    assertEquals("طراح: نمونه", text(screen.findViewById(R.id.description_label)));
    assertEquals("تعداد لغات 3100", text(screen.findViewById(R.id.description_label1)));
    assertEquals("شماره تلفن:09000000000", text(screen.findViewById(R.id.description_label2)));
    assertEquals("ادرس ایمیل:contact@mail.example", text(screen.findViewById(R.id.description_label3)));
  }
  
  @Test
  public void exitMenuItemEndsTheApp() {
    Menu menu = menu();
    SecurityManager previous = System.getSecurityManager();
    // While installed, this manager turns System.exit into a SecurityException carrying the
    // status, so the test JVM keeps running; both checkPermission overrides allow every other
    // check, including putting the previous manager back.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
      
      @Override
      public void checkPermission(Permission perm) {
      }
      
      @Override
      public void checkPermission(Permission perm, Object context) {
      }
    });
    try {
      activity.onOptionsItemSelected(menu.findItem(R.id.action_settings1));
      // Reached only if the exit item returned without calling System.exit.
      fail("the app did not exit");
    } catch (SecurityException e) {
      assertEquals("exit 0", e.getMessage());
    } finally {
      System.setSecurityManager(previous);
    }
  }
}
