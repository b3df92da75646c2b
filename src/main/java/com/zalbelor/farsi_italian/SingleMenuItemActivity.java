/*
 * Shows one chosen search result. It reads a name and a string list from the launching intent. The
 * name goes into one label, and the list's only element goes into a scrollable description label.
 * Its button closes the screen.
 */
package com.zalbelor.farsi_italian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class SingleMenuItemActivity extends Activity {

  // Intent extra keys
  static final String KEY_NAME = "name";
  static final String KEY_COST = "cost";
  static final String KEY_DESC = "description";
  static final String KEY_ITEM = "item";

  
  private Button btnClick;

  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.single_list_item);

    btnClick = (Button) findViewById(R.id.search_button1);
	    // Finishing the activity returns to the word list that launched it.
	    btnClick.setOnClickListener(new View.OnClickListener(){
	    	public void onClick(View v){
	    		
	    		finish();
	    	}
	    });
    
    
    // getting intent data
    Intent in = getIntent();

    // Get values from previous intent
    String name = in.getStringExtra(KEY_NAME);
    ArrayList<String> description1 = in.getStringArrayListExtra(KEY_ITEM);


    // Displaying all values on the screen
    TextView lblName = (TextView) findViewById(R.id.name_label);
    TextView lblDesc = (TextView) findViewById(R.id.description_label);
    // Unlimited lines plus a ScrollingMovementMethod let a long list of words scroll inside the
    // label instead of being cut off.
    lblDesc.setMaxLines(Integer.MAX_VALUE);
    lblDesc.setMovementMethod(new ScrollingMovementMethod());
  

    lblName.setText(name);
// MainActivity sends a one-element list holding the comma-joined Italian words; a list of any
// other size leaves the description empty.
if(description1.size()==1)
{
    lblDesc.setText(description1.get(0));

}
  }
  
  
  
  
}
