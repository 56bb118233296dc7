/*
 * Provides a bottom-sheet fragment with two buttons: Exit hands control to the host activity
 * through OnExitListener, and Cancel dismisses the sheet. The fragment keeps no state, so
 * newInstance just constructs it.
 */
package com.example.allnetworkpackages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.loreapps.all.network.packages.R;

/**
 * The exit sheet: Exit asks the host activity to close every activity, Cancel closes the sheet.
 */
public class ActionBottomDialog extends BottomSheetDialogFragment {

    /** Implemented by the host activity; called when the user confirms exit. */
    public interface OnExitListener {
        /**
         * Receives the host activity itself as the Context.
         */
        void finishAllActivities(Context context);
    }

    public static ActionBottomDialog newInstance() {
        return new ActionBottomDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.action_bottom_dialog, container, false);
        view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the host does not implement the listener, or the fragment is detached so
                // getActivity is null, Exit does nothing and the sheet stays open.
                if (getActivity() instanceof OnExitListener) {
                    ((OnExitListener) getActivity()).finishAllActivities(getActivity());
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
