/*
 * Shows and hides a LoadingDialog fragment in an AppCompatActivity, always under the fragment tag
 * "loading", which is how dismissLoading later finds it. Each show method casts the context, adds
 * a new dialog and queues a delayed task on one shared main-thread handler that closes that same
 * instance.
 */
package app.loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qizhanw.widget.LoadingDialog;

/**
 * 简单的Loading展示封装
 */
public class LoadingHelper
{

    /**
     * Shared by both show methods; each pending task keeps its dialog referenced until it runs.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void dismissLoading(final Context context)
    {
        try
        {
            // A context that is not an AppCompatActivity throws ClassCastException here, so the
            // call ends in the catch and does nothing.
            AppCompatActivity activity = (AppCompatActivity) context;
            Fragment loadingFragment = activity.getSupportFragmentManager().findFragmentByTag("loading");
            // If several dialogs share the tag, only the one the manager returns here is
            // dismissed.
            if (loadingFragment != null)
            {
                ((DialogFragment) loadingFragment).dismissAllowingStateLoss();
            }
        }
        catch (Exception ignore)
        {
            ignore.printStackTrace();
        }
    }


    public static void showLoading(final Context context, String txt)
    {
        // Unlike dismissLoading, a wrong context type is not caught here, so the
        // ClassCastException reaches the caller.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        final LoadingDialog dialog = LoadingDialog.newInstance(txt);
        dialog.show(fm, "loading");
        // Auto-dismiss after 10000 ms (10 s). It dismisses only this dialog, if it is still shown.
        mainHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (dialog.isAdded())
                {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }, 10000L);
    }


    /**
     * The dialog shows at once; delay, in milliseconds, only sets when it auto-dismisses, e.g.
     * 3000 closes it after 3 s.
     */
    public static void showLoadingDelayed(final Context context, String txt, int delay)
    {
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        final LoadingDialog dialog = LoadingDialog.newInstance(txt);
        dialog.show(fm, "loading");
        mainHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (dialog.isAdded())
                {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }, delay);
    }
}
