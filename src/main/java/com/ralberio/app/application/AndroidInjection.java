/*
 * Static helpers that find the application behind an Android component and pass the component to
 * it for dependency injection. Each overload casts the application to Injector, so it throws
 * ClassCastException if the application does not implement it.
 */
package com.ralberio.app.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

public class AndroidInjection {

    public static void inject(Activity activity) {
        ((Injector) activity.getApplication()).inject(activity);
    }

    /**
     * Call only while the fragment is attached; getActivity() returns null before attach and after
     * detach.
     */
    public static void inject(Fragment fragment) {
        ((Injector) fragment.getActivity().getApplication()).inject(fragment);
    }

    public static void inject(Service service) {
        ((Injector) service.getApplication()).inject(service);
    }

    public static void inject(View view) {
        Context context = view.getContext();

        // A view whose context is neither an Activity nor an Application is left uninjected, with
        // no error.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ((Injector) activity.getApplication()).inject(view);
        }
        else if (context instanceof Application) {
            ((Injector) context).inject(view);
        }
    }

}
