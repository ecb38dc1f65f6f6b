// Stand-in for an outside form-uploader library: POSTs the fields as entry.<id>=<value> to
// <forms.url><formKey>/formResponse on a background thread. forms.url is a Java system property,
// http://localhost:8080/forms/ by default.
package com.a.a;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class b
{
	private final String formKey;
	private final StringBuilder body = new StringBuilder();

	public b(String formKey)
	{
		this.formKey = formKey;
	}

	public void a(String entryId, String value)
	{
		try
		{
			if (body.length() > 0)
				body.append('&');
			body.append("entry.").append(URLEncoder.encode(entryId, "UTF-8")).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new AssertionError(e);
		}
	}

	public void a()
	{
		final String address = System.getProperty("forms.url", "http://localhost:8080/forms/") + formKey + "/formResponse";
		final byte[] data = body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(data);
					out.close();
					Log.i("Form", address + " answered " + connection.getResponseCode());
					connection.disconnect();
				}
				catch (Exception e)
				{
					Log.w("Form", "Could not send the form to " + address, e);
				}
			}
		}).start();
	}
}
