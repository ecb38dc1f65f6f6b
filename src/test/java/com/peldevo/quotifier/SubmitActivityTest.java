/*
 * Drives SubmitActivity under Robolectric from its intro page to the quote form, then checks what
 * a submit click does with and without a network. fillForm brings the activity to a filled form.
 * The online test points the forms.url system property at a local HttpServer that captures the
 * posted request. The offline test instead removes the active network.
 */
package com.peldevo.quotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitActivityTest
{
	/**
	 * Both tests depend on this path: the activity starts on the intro page (extra Submit = 0),
	 * button1 opens the form, and clicking submit before typing must give the No Quote toast.
	 */
	static SubmitActivity fillForm()
	{
		SubmitActivity a = Robolectric.buildActivity(SubmitActivity.class, new Intent().putExtra("Submit", 0)).setup().get();
		assertTrue(a.findViewById(R.id.sbtextView1).isShown());
		assertEquals("Getting Started", ((TextView) a.findViewById(R.id.viewflowindic)).getText().toString());
		a.findViewById(R.id.button1).performClick();
		assertTrue(a.findViewById(R.id.editText1).isShown());
		a.findViewById(R.id.sB1).performClick();
		assertEquals("No Quote :(", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.editText1)).setText("Brevity is the soul of wit.");
		((EditText) a.findViewById(R.id.editText2)).setText("William Shakespeare");
		((EditText) a.findViewById(R.id.editText3)).setText("Wit & words");
		return a;
	}

	@Test
	public void submitSendsTheFormAndClearsTheFields() throws Exception
	{
		// Holds the one request expected; poll below waits up to ten seconds because the upload
		// runs on a background thread and the click returns first.
		BlockingQueue<String> received = new ArrayBlockingQueue<String>(1);
		// Port 0 lets the system choose a free port, which getAddress reports back for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends the 200 status with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// The uploader reads this property when sending and appends the form key and
		// /formResponse; finally clears it so later tests get the default again.
		System.setProperty("forms.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/forms/");
		try
		{
			SubmitActivity a = fillForm();
			a.findViewById(R.id.sB1).performClick();
			assertTrue(ShadowToast.getTextOfLatestToast().contains("Uploading :)"));
			assertEquals("", ((EditText) a.findViewById(R.id.editText1)).getText().toString());
			assertEquals("", ((EditText) a.findViewById(R.id.editText3)).getText().toString());
			// Fields arrive in form order and URL-encoded, so spaces become + and the & in "Wit &
			// words" becomes %26.
			assertEquals("/forms/YOUR_FORM_KEY/formResponse entry.1032328510=Brevity+is+the+soul+of+wit."
					+ "&entry.1891675122=William+Shakespeare&entry.1051799288=Wit+%26+words", received.poll(10, TimeUnit.SECONDS));
		}
		finally
		{
			server.stop(0);
			System.clearProperty("forms.url");
		}
	}

	@Test
	public void submitOfflineSaysSoAndKeepsTheFields()
	{
		SubmitActivity a = fillForm();
		// With no active network info the activity reports it is offline.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		a.findViewById(R.id.sB1).performClick();
		assertEquals("No Internet connectivity :(", ShadowToast.getTextOfLatestToast());
		assertEquals("Brevity is the soul of wit.", ((EditText) a.findViewById(R.id.editText1)).getText().toString());
	}
}
