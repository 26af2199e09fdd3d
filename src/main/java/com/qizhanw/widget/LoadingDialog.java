package com.qizhanw.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Loading 框: the text given to newInstance under a progress spinner.
 */
public class LoadingDialog extends DialogFragment
{

    /**
     * The text is kept in the arguments, so it outlives the fragment being recreated.
     */
    private static final String textKey = "text";


    public static LoadingDialog newInstance(String txt)
    {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(textKey, txt);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.loading_dialog, container, false);
        ((TextView) view.findViewById(R.id.loading_text)).setText(getArguments().getString(textKey));
        return view;
    }
}
