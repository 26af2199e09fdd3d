/*
 * Builds a modal prompt with a title, a message, a confirm button and a close button; the title
 * and message are set through chained with-methods, each returning the same dialog. The
 * constructor inflates the layout, caches the two text views and attaches one shared click handler
 * to both buttons. That handler reads the listener field when a click happens, so a listener set
 * or replaced after construction is the one called. The handler never calls dismiss, so closing
 * the dialog is left to whoever handles onConfirm or onClose.
 */
package com.qizhanw.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 提示框: a title, a message, and a confirm and a close button that report to the listener.
 */
public class PromptDialog extends Dialog
{

    private final TextView titleView;
    private final TextView messageView;
    private OnButtonClickListener buttonListener;


    public PromptDialog(Context context)
    {
        super(context);
        // Window features must be requested before setContentView, or Android rejects the request,
        // so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.prompt_dialog);
        titleView = findViewById(R.id.prompt_title);
        messageView = findViewById(R.id.prompt_message);
        View.OnClickListener clicks = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A click that arrives while no listener is set does nothing.
                if (buttonListener == null)
                    return;
                // Any view other than the confirm button counts as close, which works because only
                // these two buttons share this handler.
                if (v.getId() == R.id.prompt_confirm)
                    buttonListener.onConfirm();
                else
                    buttonListener.onClose();
            }
        };
        findViewById(R.id.prompt_confirm).setOnClickListener(clicks);
        findViewById(R.id.prompt_close).setOnClickListener(clicks);
    }


    public PromptDialog withTitle(String title)
    {
        titleView.setText(title);
        return this;
    }


    public PromptDialog withMessage(String message)
    {
        messageView.setText(message);
        return this;
    }


    /**
     * false keeps back and touches outside the dialog from cancelling it.
     */
    public PromptDialog withCancelable(boolean cancelable)
    {
        setCancelable(cancelable);
        return this;
    }


    public PromptDialog withButtonListener(OnButtonClickListener listener)
    {
        buttonListener = listener;
        return this;
    }


    public interface OnButtonClickListener
    {

        void onConfirm();


        void onClose();
    }
}
