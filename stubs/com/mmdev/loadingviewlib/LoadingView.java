// Stand-in for the LoadingView widget of com.mmdev.loadingviewlib (a GitHub library, not served here):
// a plain View that draws nothing special.
package com.mmdev.loadingviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
