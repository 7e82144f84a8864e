// The phone's part of a run of the app in its host here, Robolectric (README: how to start it).
// Starts the stand-ins, starts the manifest's launcher activity in the manifest's application,
// grants what a user grants when asked, then prints what the screen shows (visible texts and view
// ids) and writes a picture of it to target/screen.png. Not a test: surefire runs it only when
// named with -Dtest=Launcher.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kobil.midapp.ast.sdk.AstSdkStandIn;

import de.bradatra.app.api.HostsInterceptor;

import example.insurer.StandInHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        startStandIns();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        settle(app, activity);

        System.out.println("Screen of " + app.getClass().getName() + " / " + launcher.getName()
                + (activity.isFinishing() ? " (finished)" : ""));
        View screen = activity.getWindow().getDecorView();
        print(screen, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), 1);
        }
        File png = new File("target/screen.png");
        writePng(screen, png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * The stand-ins from stubs/ that run beside the app start here: the insurer's hosts on this
     * machine, tied to the sign-in SDK stand-in (which lives inside the app and needs no start).
     */
    private static void startStandIns() throws Exception {
        StandInHosts hosts = StandInHosts.start();
        hosts.setOtpCheck(AstSdkStandIn::isValidOtp);
        hosts.setTransactionHandOver(AstSdkStandIn::handOverTransaction);
        System.setProperty(HostsInterceptor.PROPERTY, hosts.url());
    }

    /** Lets the app run, answering each permission request as a user who grants it. */
    private static void settle(Application app, Activity activity) throws InterruptedException {
        PermissionsRequest answered = null;
        for (int round = 0; round < 20; round++) {
            AstSdkStandIn.awaitIdle(5000);
            shadowOf(Looper.getMainLooper()).idle();
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                System.out.println("Granted: " + Arrays.toString(request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            Thread.sleep(50);
        }
    }

    private static void print(View view, int depth) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder();
        if (view.getId() != View.NO_ID) {
            try {
                line.append('#').append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append('#').append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(line.length() > 0 ? " " : "").append('"').append(((TextView) view).getText()).append('"');
        }
        if (line.length() > 0) {
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + " " + line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }

    private static void writePng(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
