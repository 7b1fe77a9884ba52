package callback;

import android.view.View;

/** The click callback of the data-binding classes: hands the click to its listener with the source id. */
public final class ClickHandler implements View.OnClickListener {

    public interface Listener {
        void handleCallback(int sourceId, View callbackArg_0);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.handleCallback(sourceId, callbackArg_0);
    }
}
