package ads;

import android.app.Dialog;
import android.content.Context;

import com.loreapps.all.network.packages.R;

/**
 * The "loading ads" dialog shown while an interstitial gets ready.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // The layout is set once here, so every instance shows the same loading view.
        setContentView(R.layout.dialog_prepair_loading_ads);
    }

    /** Frees the dialog's window once it has been cancelled. */
    public void release() {
        dismiss();
    }
}
