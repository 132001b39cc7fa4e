/*
 * Drives the app through its screens under Robolectric. start resolves the launcher activity and
 * hands it to follow, which recursively waits for each screen, records it with show, lets act play
 * the user's part and launches whatever activity the screen started. The chain ends when a screen
 * starts nothing within three seconds or when its child was not started for a result. For a
 * result, the child's code and intent are delivered back and the parent is watched again. The shot
 * counter is the only state carried across screens.
 */
package com.elreza.appfactory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a user runs it (README): starts the stub server, launches the manifest's launcher activity and
 * follows each screen the app opens, printing each screen's activity and texts and saving a screenshot in
 * target/screens/. Where a screen waits for the user it does what a user does: taps through the guide pages and
 * picks the first city. Run only by name: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	/**
	 * Increments before each save, so screenshots are numbered from 01 in the order screens
	 * appear.
	 */
	private int shot = 0;

	@Test
	public void start() throws Exception {
		// The server must be running before the first activity is created, since the app calls it
		// during startup.
		TestStub.server();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first activity that answers MAIN/LAUNCHER for this package. An empty result
		// would throw here.
		ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name);
		follow(launch(launcher));
	}

	private void follow(final Activity screen) throws Exception {
		// A screen that is still not loaded after ten seconds is recorded anyway, because
		// waitUntil's result is ignored here.
		TestStub.waitUntil(() -> loaded(screen), 10000);
		show(screen);
		while (true) {
			// act runs only if the screen has not already started something on its own.
			if (shadowOf(screen).peekNextStartedActivity() == null) {
				act(screen);
			}
			if (!TestStub.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 3000)) {
				return;
			}
			// Null when the child was started with plain startActivity.
			ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
			Activity next = launch(shadowOf(screen).getNextStartedActivity());
			follow(next);
			// A negative request code behaves like plain startActivity, so both cases end this
			// screen's walk.
			if (forResult == null || forResult.requestCode < 0) {
				return;
			}
			shadowOf(screen).receiveResult(forResult.intent, shadowOf(next).getResultCode(),
					shadowOf(next).getResultIntent());
		}
	}

	private static Activity launch(Intent intent) throws Exception {
		// The intent must name an explicit component. setup runs the activity through create,
		// start and resume to a visible state.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	/** What a user does on a screen that waits for them. */
	private static void act(Activity screen) {
		View pager = screen.findViewById(R.id.advertisement_pager);
		if (pager instanceof ViewPager) {
			ViewPager guide = (ViewPager) pager;
			// Jumps to the last guide page and then taps at (50, 50) with a down and an up 50 ms
			// apart.
			guide.setCurrentItem(guide.getAdapter().getCount() - 1);
			long now = SystemClock.uptimeMillis();
			guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
			guide.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
			System.out.println("  (the user taps the last guide page)");
		}
		View list = screen.findViewById(R.id.citychoice_list);
		// Picks only when the city list has rows. It clicks row 0 with no row view.
		if (list instanceof ListView && ((ListView) list).getAdapter() != null
				&& ((ListView) list).getAdapter().getCount() > 0) {
			System.out.println("  (the user picks " + ((ListView) list).getAdapter().getItem(0) + ")");
			((ListView) list).performItemClick(null, 0, 0);
		}
	}

	private static boolean loaded(Activity screen) {
		View list = screen.findViewById(R.id.citychoice_list);
		// Screens without the city list count as loaded at once. The city screen waits until its
		// list has an adapter.
		return list == null || ((ListView) list).getAdapter() != null;
	}

	private void show(Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		System.out.println("SCREEN " + screen.getClass().getName() + " " + texts);
		// Each side is at least 1 because createBitmap rejects a zero width or height, which an
		// unlaid-out root can report.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// Shot 3 of an activity named X is saved as "03-X.png".
		File file = new File(dir, String.format("%02d-%s.png", ++shot, screen.getClass().getSimpleName()));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("  screenshot " + file.getPath());
	}

	private static void collect(View view, List<String> texts) {
		// Skipping every view that is not VISIBLE also skips its whole subtree, so texts inside
		// hidden containers are left out.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Collected in depth-first order. Empty texts are not listed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
