package com.velvitec.mind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.mind.activity.DashboardActivity;
import com.velvitec.mind.activity.LoginActivity;
import com.velvitec.mind.stubs.Host;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The user's steps from the launcher, for the tests of the later jobs. */
class Assessor {
    static LoginActivity loginScreen() throws Exception {
        Host.prepare();
        Host.disclosureAccepted();
        Host.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return Host.next();
    }

    static void logIn(LoginActivity login, String userId, String password) {
        login.<TextView>findViewById(R.id.userId).setText(userId);
        login.<TextView>findViewById(R.id.password).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /** Logs in and waits until the dashboard has listed the batches, or said there are none. */
    static DashboardActivity dashboard(LoginActivity login, String userId, String password) throws Exception {
        logIn(login, userId, password);
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DashboardActivity dashboard = Host.next();
        Host.waitFor(() -> dashboard.<RecyclerView>findViewById(R.id.recylerViewBatches).getChildCount() > 0
                || dashboard.findViewById(R.id.textViewNoRecordForBatch).getVisibility() == View.VISIBLE);
        return dashboard;
    }

    /** Taps the view of a list's row and returns the screen it opens. */
    static <T extends Activity> T tap(Activity screen, int listId, int row, int viewId) {
        screen.<RecyclerView>findViewById(listId).getChildAt(row).findViewById(viewId).performClick();
        return Host.next();
    }

    /** Hands the shown content the system bars' insets, as edge to edge does, and checks it keeps clear of them. */
    static void assertClearOfTheSystemBars(Activity screen) {
        View content = screen.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        ViewCompat.dispatchApplyWindowInsets(content, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, content.getPaddingTop());
        assertEquals(48, content.getPaddingBottom());
    }

    static String rowText(RecyclerView list, int row, int id) {
        return list.getChildAt(row).<TextView>findViewById(id).getText().toString();
    }
}
