package start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melvitix.core.control.ActionActivity;
import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.SpUtils;
import app.manager.ActivityStack;
import stub.server.StubServer;

/**
 * The start command (`mvn -B -q test -Dtest=StartApp`): starts the stand-in server, then the app as the manifest names
 * it (its Application, its launcher activity), under Robolectric, and follows a first start: the privacy dialog,
 * "agree", the permission notice, the guide, home; printing the texts each screen shows. With the property
 * start.activity (`-Dstart.activity=com.melvitix.core.control.ActionControl`, the CSII version's start) it starts that
 * activity instead and follows the screens it opens while they open more.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        SpUtils.instances.clear(); // a fresh process: no stores or screens left by tests run before in this JVM
        ActivityStack.instance.activities.clear();
        StubServer server = AppTests.startServer();
        try {
            System.out.println("== application " + app.getClass().getName() + ", server " + server.baseUrl());
            String named = System.getProperty("start.activity");
            if (named != null) {
                for (Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, named); intent != null; ) {
                    open(intent);
                    intent = startedWithin(Duration.ofSeconds(5));
                }
                return;
            }
            ResolveInfo launcher = app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
            assertNotNull("the manifest names no launcher activity", launcher);
            Activity screen = open(new Intent(Intent.ACTION_MAIN).setClassName(app, launcher.activityInfo.name));
            DialogFragment tip = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                    .findFragmentByTag("dialog_tip");
            assertNotNull("no privacy dialog", tip);
            System.out.println("  [dialog dialog_tip]");
            print(tip.getDialog().getWindow().getDecorView());
            tip.getDialog().findViewById(R.id.text_sure).performClick(); // agree
            screen = open(next());                                       // the permission notice
            screen.findViewById(R.id.bt_permission).performClick();
            screen = open(next());                                       // the guide
            screen.findViewById(R.id.image_experience_app).performClick();
            open(next());                                                // home
        } finally {
            server.stop();
        }
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** The next screen started while the main looper runs for up to the given time; null if none. */
    private Intent startedWithin(Duration limit) throws InterruptedException {
        for (long waited = 0; waited < limit.toMillis(); waited += 50) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the screen the intent names, lets its posted work run (the launcher's is 500 ms late), prints it. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String action = intent.getStringExtra(ActionActivity.KEY_ACTION_ID); // the CSII host names its action screen
        System.out.println("== " + cls.getName() + (action == null ? "" : " " + action));
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
