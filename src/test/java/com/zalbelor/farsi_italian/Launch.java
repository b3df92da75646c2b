/*
 * Launches the app's entry activity in Robolectric as the home screen would and dumps the
 * resulting view tree. start resolves the activity class from the package manager's launch intent,
 * so callers such as MainActivityTest follow whatever the manifest declares.
 */
package com.zalbelor.farsi_italian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the phone would, from the manifest's launch intent, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  
  /**
   * setup() takes the activity through its create, start, resume and visible steps, so the
   * returned screen is ready for clicks.
   */
  static Activity start() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(launcher, intent).setup().get();
  }
  
  @Test
  public void main() throws Exception {
    Activity activity = start();
    System.out.println(activity.getClass().getSimpleName() + ": " + activity.getTitle());
    print(activity.getWindow().getDecorView(), "");
  }
  
  /**
   * Views with no id or a framework id are not printed, but their children are still visited, so
   * app views nested in framework containers still appear, two spaces deeper per level.
   */
  private static void print(View view, String indent) {
    if (view.getId() > 0 && view.getResources().getResourcePackageName(view.getId())
        .equals(view.getContext().getPackageName())) {
      String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
      System.out.println(indent + view.getClass().getSimpleName() + " "
          + view.getResources().getResourceEntryName(view.getId()) + text);
    }
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
  }
}
