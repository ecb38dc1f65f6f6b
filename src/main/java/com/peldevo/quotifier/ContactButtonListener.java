/*
 * Opens an e-mail composer with the subject "Quotifier" when the About Us contact button is
 * clicked. If no app can take the intent, a toast is shown instead.
 */
package com.peldevo.quotifier;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ContactButtonListener implements View.OnClickListener
{
	final AboutUsActivity activity;
	
	ContactButtonListener(AboutUsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// ACTION_SENDTO with a bare mailto: URI offers only apps that handle mailto, and leaves
		// the recipient empty.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mail.putExtra(Intent.EXTRA_SUBJECT, "Quotifier");
		
		// Without an e-mail app, startActivity throws and only a toast is shown.
		try 
		{
			activity.startActivity(mail);
		} 
		catch (ActivityNotFoundException e) 
		{
			Toast.makeText(activity, "Couldn't launch the e-mail app\nSorry", Toast.LENGTH_SHORT).show();
		}
	}
}
