/*
 * Reads the quote, author and category typed into SubmitActivity. With a non-empty quote and
 * isOnline true, it passes the three strings, each with its own fixed key, to a com.a.a.b object,
 * shows an uploading toast and clears the fields; each other case shows only a centred toast.
 */
package com.peldevo.quotifier;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener 
{
	final SubmitActivity activity;

	SubmitClickListener(SubmitActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{	
		EditText inputText = (EditText)activity.findViewById(R.id.editText1);
		EditText inputAuthor = (EditText)activity.findViewById(R.id.editText2);
		EditText inputCategory = (EditText)activity.findViewById(R.id.editText3);
		
		String quote = inputText.getText().toString();
		String author = inputAuthor.getText().toString();
		String category = inputCategory.getText().toString();

		// Only the quote is required; an empty author or category still goes through.
		if(quote.isEmpty())
		{
			Toast toast = Toast.makeText(activity, "No Quote :(" , Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		else
		{
			if(activity.isOnline())
			{
				com.a.a.b gf = new com.a.a.b("YOUR_FORM_KEY");
		        
		        gf.a("1032328510",quote);
		        gf.a("1891675122",author);
		        gf.a("1051799288",category);
		        gf.a();             
		        
		        Toast toast = Toast.makeText(activity, "\t\tUploading :)\t\t\nWait for the next update " , Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
				// The fields are cleared only on this path, so text typed while offline stays for
				// another try.
				inputText.setText("");
				inputAuthor.setText("");
				inputCategory.setText("");
			}
			else
			{
				Toast toast = Toast.makeText(activity, "No Internet connectivity :(" , Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			
		}
	}
}
