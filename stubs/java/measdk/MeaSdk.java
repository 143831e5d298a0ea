// Stand-in for the mea SDK (not served): measdk.MeaSdk. Init only; it keeps the context and the
// options and does no network work.
package measdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import meaconfig.ConfigBuilder;

/**
 * Entry point of the mea SDK, reached through {@link #instance}.
 */
public final class MeaSdk {

    public static final MeaSdk instance = new MeaSdk();

    private Context context;
    private ConfigBuilder config;

    private MeaSdk() {
    }

    public void initWithActivity(Context context, ConfigBuilder config, Activity activity) {
        init(context != null ? context : activity, config);
    }

    public void initWithApplication(Application application, ConfigBuilder config) {
        init(application, config);
    }

    private void init(Context context, ConfigBuilder config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }
}
