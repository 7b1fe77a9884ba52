package util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The scheduler provider of the view models: work on io(), results on ui(). */
public class SchedulerProvider {

    /**
     * Not final, so a subclass can replace both schedulers together.
     */
    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
