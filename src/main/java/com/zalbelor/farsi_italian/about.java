/*
 * Displays the about screen, spreading the string list passed under the "item" extra across four
 * description labels, one line each. MainActivity's settings menu item builds that list of four
 * lines and starts this activity.
 */
package com.zalbelor.farsi_italian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class about extends Activity {
  
  
  // Intent extra keys
  static final String KEY_NAME = "designer";
  static final String KEY_COUNT = "count";
  static final String KEY_DESC = "description";
  static final String KEY_ITEM = "item";
  
   @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
    
    // getting intent data
    Intent in = getIntent();
    
    // Get values from previous intent
    
    ArrayList<String> description1 = in.getStringArrayListExtra(KEY_ITEM);
    
    // Displaying all values on the screen
    
    TextView lblDesc = (TextView) findViewById(R.id.description_label);
    TextView lblDesc1 = (TextView) findViewById(R.id.description_label1);
    TextView lblDesc2 = (TextView) findViewById(R.id.description_label2);
    TextView lblDesc3 = (TextView) findViewById(R.id.description_label3);
    
    // Only a list of exactly four elements is shown, mapped in order to the four labels; any other
    // size leaves all four labels as the layout defines them.
    if(description1.size()==4)
    {
     
      lblDesc.setText(description1.get(0));
      lblDesc1.setText(description1.get(1));
      lblDesc2.setText(description1.get(2));
      lblDesc3.setText(description1.get(3));
    
    }
  }
}
