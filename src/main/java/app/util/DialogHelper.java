/*
 * Shows PromptDialog prompts titled "提示" from any thread by posting their creation to one
 * main-looper handler. showDialog only dismisses itself on either button. The two confirm variants
 * also forward the choice to a DialogCallback, onConfirm for the confirm button and close for the
 * close button. They differ only in whether the cancelable flag is fixed to true or passed in.
 * Each call builds a new dialog, so repeated calls create separate dialogs.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qizhanw.widget.PromptDialog;

/**
 * 简单的提示框展示封装
 */
public class DialogHelper
{

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Returns the same main-looper handler the dialogs are posted to, so callers' work lands in
     * the same queue.
     */
    public static Handler getHandler()
    {
        return mainHandler;
    }


    public static void showDialog(final Context context, final String message)
    {
        // Posting lets a background thread call this, since the context is only used on the main
        // thread.
        getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                final PromptDialog dialog = new PromptDialog(context);
                dialog.withMessage(message).withTitle("提示").withCancelable(true).withButtonListener(new PromptDialog.OnButtonClickListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        dialog.dismiss();
                    }


                    @Override
                    public void onClose()
                    {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }


    /**
     * The callback is not checked; a null one throws when its posted task runs on the main thread.
     */
    public static void showConfirmDialog(final Context context, final String message, final DialogCallback callback)
    {
        getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                final PromptDialog dialog = new PromptDialog(context);
                dialog.withMessage(message).withTitle("提示").withCancelable(true).withButtonListener(new PromptDialog.OnButtonClickListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        // The callback is queued rather than run inside the button listener, and
                        // dismiss() below is called without waiting for it.
                        mainHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.onConfirm();
                            }
                        });
                        dialog.dismiss();
                    }


                    @Override
                    public void onClose()
                    {
                        mainHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.close();
                            }
                        });
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }


    /**
     * Same as showConfirmDialog except that cancelable goes to withCancelable instead of true.
     */
    public static void showCancelableConfirmDialog(final Context context, final String message, final boolean cancelable, final DialogCallback callback)
    {
        getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                final PromptDialog dialog = new PromptDialog(context);
                dialog.withMessage(message).withTitle("提示").withCancelable(cancelable).withButtonListener(new PromptDialog.OnButtonClickListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        mainHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.onConfirm();
                            }
                        });
                        dialog.dismiss();
                    }


                    @Override
                    public void onClose()
                    {
                        mainHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                callback.close();
                            }
                        });
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }
}
