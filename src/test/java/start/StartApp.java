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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/**
 * The start command (`mvn -B -q test -Dtest=StartApp`): starts the stand-in server, then the launcher activity that
 * the manifest names, under Robolectric, and follows the screens it opens, printing the texts each shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the manifest's AppContext is not in the build yet
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            ResolveInfo launcher = app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
            assertNotNull("the manifest names no launcher activity", launcher);
            Class<?> cls = null;
            try {
                cls = Class.forName(launcher.activityInfo.name);
            } catch (ClassNotFoundException e) {
                System.out.println("launcher " + launcher.activityInfo.name + " is not in the build yet");
            }
            Assume.assumeNotNull(cls);
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, cls.getName());
            for (int screen = 0; screen < 5 && intent != null; screen++) {
                Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
                for (int i = 0; i < 10; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(100);
                }
                System.out.println("== " + activity.getClass().getName());
                printTexts(activity.getWindow().getDecorView());
                if (activity instanceof FragmentActivity) {
                    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                            System.out.println("  [dialog " + f.getTag() + "]");
                            printTexts(((DialogFragment) f).getDialog().getWindow().getDecorView());
                        }
                    }
                }
                intent = shadowOf(activity).getNextStartedActivity();
                cls = intent == null || intent.getComponent() == null ? null
                        : Class.forName(intent.getComponent().getClassName());
                if (cls == null) break;
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
