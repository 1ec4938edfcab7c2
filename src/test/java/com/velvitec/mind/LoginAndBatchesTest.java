/*
 * Drives the login screen and the screens it leads to under Robolectric, checking what the app
 * stores, shows and starts. Each test begins from a new login screen built in setUp, and most use
 * the Assessor helpers to log in, reach the dashboard and tap list rows, while Host sets the back
 * end's answers and waits for asynchronous work. Results are read from the shadow application's
 * queue of started activities, the latest dialog or toast, the shared preferences, and the SQLite
 * tables through DataSource. The h1600dp qualifier gives a tall screen, so more rows of each
 * RecyclerView are laid out at once.
 */
package com.velvitec.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.mind.activity.BatchEvidenceActivity;
import com.velvitec.mind.activity.DashboardActivity;
import com.velvitec.mind.activity.LoginActivity;
import com.velvitec.mind.activity.ParentCategoryActivity;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.stubs.Host;
import com.velvitec.mind.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Login, the batches and their categories, from the launcher against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LoginAndBatchesTest {
    /**
     * Rebuilt for every test; logIn types into it and its preferences are read through it.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        login = Assessor.loginScreen();
    }

    private void logIn(String userId, String password) {
        Assessor.logIn(login, userId, password);
    }

    /**
     * Callers must have shown an alert first; it returns the message of whichever AlertDialog was
     * shown last.
     */
    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void logInSavesTheUserStoresTheLoginAndOpensTheDashboard() throws Exception {
        logIn("assessor1", "secret1");
        // The dashboard starts only after the login answer arrives, so the test waits for a
        // started activity; peek leaves that intent queued for the assertion below.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        // trim ignores any whitespace around the saved value.
        assertEquals("MTAx", PrefUtils.getFromPrefs(login, "user_id").trim());

        // Opens the database directly to check that login wrote the user row and filled the
        // language and text tables; it is closed again at the end.
        DataSource dataSource = new DataSource(login);
        dataSource.open();
        assertEquals("Asha Verma", dataSource.getLoginDetails().get(0).getUserName());
        assertEquals("101", dataSource.getLoginDetails().get(0).getUserId());
        assertEquals(2, DatabaseUtils.queryNumEntries(dataSource.sqLiteHelper.getReadableDatabase(), "tblLanguage"));
        assertEquals(2, DatabaseUtils.queryNumEntries(dataSource.sqLiteHelper.getReadableDatabase(), "tblTexts"));
        dataSource.close();
    }

    @Test
    public void logInShowsWhatIsWrong() throws Exception {
        // Empty fields are rejected before any request is sent, so the dialog can be checked
        // without waiting.
        logIn("", "secret1");
        assertEquals("Fill User ID", dialogMessage());
        logIn("assessor1", "");
        assertEquals("Fill Password", dialogMessage());

        logIn("assessor1", "wrong");
        // A wrong password is known only once the back end answers, so the test waits; until then
        // the "Fill Password" dialog is still the latest.
        Host.waitFor(() -> dialogMessage().startsWith("Wrong"));
        assertEquals("Wrong password for assessor1", dialogMessage());
        // None of the failed attempts started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // From here every answer is status 503; the app reports it as a toast and stays on the
        // login screen.
        Host.backendFails(503);
        logIn("assessor1", "secret1");
        Host.waitFor(() -> "fail 503".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, login shows a dialog instead of sending; its enable-connection
        // button opens the wireless settings.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        logIn("assessor1", "secret1");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enable_connection).performClick();
        // getNext removes the intent from the queue, unlike the peek calls above.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
    }

    @Test
    public void dashboardListsTheAssessorsBatchesAndBackOffersToExit() throws Exception {
        DashboardActivity dashboard = Assessor.dashboard(login, "assessor1", "secret1");
        // The header shows the name in upper case, while the batch row below keeps its stored
        // case.
        assertEquals("ASHA VERMA", dashboard.<TextView>findViewById(R.id.userName).getText().toString());
        RecyclerView batches = dashboard.findViewById(R.id.recylerViewBatches);
        assertEquals(2, batches.getAdapter().getItemCount());
        assertEquals("Asha Verma", Assessor.rowText(batches, 0, R.id.textViewAssessorName));
        assertEquals("05-Mar-2026", Assessor.rowText(batches, 0, R.id.textViewAssessmentDate));
        assertEquals("5001", Assessor.rowText(batches, 0, R.id.textViewBatchId));
        assertEquals("Retail Sales Jan", Assessor.rowText(batches, 0, R.id.textViewBatchName));
        Assessor.assertClearOfTheSystemBars(dashboard);

        // Back does not finish at once; a snackbar asks first, and idle lets it appear before its
        // action view is looked up in the decor view.
        dashboard.onBackPressed();
        Host.idle();
        View yes = dashboard.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Yes", ((TextView) yes).getText().toString());
        yes.performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void anAssessorWithoutBatchesSeesNoRecord() throws Exception {
        // assessor2 has no batches, so the empty message takes the place of the list.
        DashboardActivity dashboard = Assessor.dashboard(login, "assessor2", "secret2");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.textViewNoRecordForBatch).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.recylerViewBatches).getVisibility());
    }

    @Test
    public void aFailingBackEndIsShownOnTheDashboard() throws Exception {
        logIn("assessor1", "secret1");
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The failure is set only after login succeeded, so only the dashboard's later request
        // gets the 503, and it reports it with the same toast.
        Host.backendFails(503);
        Host.next();
        Host.waitFor(() -> "fail 503".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBatchOpensItsParentCategoriesAndAParentItsEvidenceCategories() throws Exception {
        DashboardActivity dashboard = Assessor.dashboard(login, "assessor1", "secret1");
        ParentCategoryActivity batch = Assessor.tap(dashboard, R.id.recylerViewBatches, 0, R.id.textViewStartTest);
        assertEquals(" Batch Name : Retail Sales Jan (5001)", batch.<TextView>findViewById(R.id.batchName).getText().toString());
        assertEquals("ASHA VERMA", batch.<TextView>findViewById(R.id.userName).getText().toString());
        RecyclerView parents = batch.findViewById(R.id.recylerViewParentCategory);
        assertEquals(2, parents.getAdapter().getItemCount());
        assertEquals("Theory", Assessor.rowText(parents, 0, R.id.textViewCategoryName));
        assertEquals("Practical", Assessor.rowText(parents, 1, R.id.textViewCategoryName));
        Assessor.assertClearOfTheSystemBars(batch);

        // Row 0 is Theory, so the evidence categories below belong to Theory.
        BatchEvidenceActivity evidence = Assessor.tap(batch, R.id.recylerViewParentCategory, 0, R.id.textViewTakeEvidence);
        RecyclerView categories = evidence.findViewById(R.id.recylerViewBatchEvidence);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Classroom", Assessor.rowText(categories, 0, R.id.textViewCategoryName));
        // The limits appear as text: Classroom allows 2 photos and 1 video.
        assertEquals("2", Assessor.rowText(categories, 0, R.id.textViewMaxImages));
        assertEquals("1", Assessor.rowText(categories, 0, R.id.textViewMaxVideos));
        assertEquals("Attendance", Assessor.rowText(categories, 1, R.id.textViewCategoryName));
        // Row 1, Attendance, has its video block hidden; TakeEvidenceTest opens the same row and
        // finds its video grid hidden too.
        assertEquals(View.GONE, categories.getChildAt(1).findViewById(R.id.linearLayoutVideos).getVisibility());
        Assessor.assertClearOfTheSystemBars(evidence);
    }
}
