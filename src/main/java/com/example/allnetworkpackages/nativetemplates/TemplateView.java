package com.example.allnetworkpackages.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The slot (my_template in the layouts) that shows a loaded native ad's headline and body.
 */
public class TemplateView extends FrameLayout {
    private final TextView textView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The only child is made in code, so the slot needs no children in layout XML.
        textView = new TextView(context);
        addView(textView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // String concatenation turns a null headline or body into the text "null"; a null ad
        // throws.
        textView.setText(nativeAd.getHeadline() + "\n" + nativeAd.getBody());
    }
}
