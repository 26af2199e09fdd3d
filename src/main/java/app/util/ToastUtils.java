/*
 * Shows toasts from any thread by posting them to a main-looper handler, building each one from
 * the application context. Each show call makes a new Toast rather than reusing the static field,
 * which only getOrCreateToast assigns and resetToast clears.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 仅吐司展示相关封装
 */
public final class ToastUtils
{

	private static Toast toast;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());


	@SuppressLint("ShowToast")
	private static Toast getOrCreateToast(final Context context)
	{
		// A null context returns the field unchanged; otherwise the Toast is built later on the
		// main thread, so the return value is what the field held at call time.
		if (context == null)
		{
			return toast;
		}

		getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
			}
		});

		return toast;
	}


	public static Handler getHandler()
	{
		return mainHandler;
	}


	public static void resetToast()
	{
		toast = null;
	}


	public static void showToast(final Context context, final String text)
	{
		showToastWithDuration(context, text, Toast.LENGTH_SHORT);
	}


	/**
	 * duration is passed straight to Toast.makeText; a null context throws on the main thread when
	 * the task runs.
	 */
	public static void showToastWithDuration(final Context context, final String text, final int duration)
	{
		getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(context.getApplicationContext(), text, duration).show();
			}
		});
	}
}
