package com.velvitec.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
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

import java.time.Duration;

/** Jobs 3 to 6 from the launcher against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LoginAndBatchesTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Host.disclosureAccepted();
        Host.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        login = Host.next();
    }

    private void logIn(String userId, String password) {
        login.<TextView>findViewById(R.id.userId).setText(userId);
        login.<TextView>findViewById(R.id.password).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    static String rowText(RecyclerView list, int row, int id) {
        return list.getChildAt(row).<TextView>findViewById(id).getText().toString();
    }

    private DashboardActivity dashboard(String userId, String password) throws Exception {
        logIn(userId, password);
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DashboardActivity dashboard = Host.next();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null && dashboard.findViewById(R.id.recylerViewBatches) != null
                && (dashboard.<RecyclerView>findViewById(R.id.recylerViewBatches).getChildCount() > 0
                || dashboard.findViewById(R.id.textViewNoRecordForBatch).getVisibility() == View.VISIBLE));
        return dashboard;
    }

    @Test
    public void logInSavesTheUserStoresTheLoginAndOpensTheDashboard() throws Exception {
        logIn("assessor1", "secret1");
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("MTAx", PrefUtils.getFromPrefs(login, "user_id").trim());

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
        logIn("", "secret1");
        assertEquals("Fill User ID", dialogMessage());
        logIn("assessor1", "");
        assertEquals("Fill Password", dialogMessage());

        logIn("assessor1", "wrong");
        Host.waitFor(() -> dialogMessage().startsWith("Wrong"));
        assertEquals("Wrong password for assessor1", dialogMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        logIn("assessor1", "secret1");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enable_connection).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
    }

    @Test
    public void dashboardListsTheAssessorsBatchesAndBackOffersToExit() throws Exception {
        DashboardActivity dashboard = dashboard("assessor1", "secret1");
        assertEquals("ASHA VERMA", dashboard.<TextView>findViewById(R.id.userName).getText().toString());
        RecyclerView batches = dashboard.findViewById(R.id.recylerViewBatches);
        assertEquals(2, batches.getAdapter().getItemCount());
        assertEquals("Asha Verma", rowText(batches, 0, R.id.textViewAssessorName));
        assertEquals("05-Mar-2026", rowText(batches, 0, R.id.textViewAssessmentDate));
        assertEquals("5001", rowText(batches, 0, R.id.textViewBatchId));
        assertEquals("Retail Sales Jan", rowText(batches, 0, R.id.textViewBatchName));

        dashboard.onBackPressed();
        Host.idle();
        View yes = dashboard.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Yes", ((TextView) yes).getText().toString());
        yes.performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void anAssessorWithoutBatchesSeesNoRecord() throws Exception {
        DashboardActivity dashboard = dashboard("assessor2", "secret2");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.textViewNoRecordForBatch).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.recylerViewBatches).getVisibility());
    }

    @Test
    public void aBatchOpensItsParentCategoriesAndAParentItsEvidenceCategories() throws Exception {
        DashboardActivity dashboard = dashboard("assessor1", "secret1");
        RecyclerView batches = dashboard.findViewById(R.id.recylerViewBatches);
        batches.getChildAt(0).findViewById(R.id.textViewStartTest).performClick();
        ParentCategoryActivity batch = Host.next();
        assertEquals(" Batch Name : Retail Sales Jan (5001)", batch.<TextView>findViewById(R.id.batchName).getText().toString());
        assertEquals("ASHA VERMA", batch.<TextView>findViewById(R.id.userName).getText().toString());
        RecyclerView parents = batch.findViewById(R.id.recylerViewParentCategory);
        assertEquals(2, parents.getAdapter().getItemCount());
        assertEquals("Theory", rowText(parents, 0, R.id.textViewCategoryName));
        assertEquals("Practical", rowText(parents, 1, R.id.textViewCategoryName));

        parents.getChildAt(0).findViewById(R.id.textViewTakeEvidence).performClick();
        BatchEvidenceActivity evidence = Host.next();
        RecyclerView categories = evidence.findViewById(R.id.recylerViewBatchEvidence);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Classroom", rowText(categories, 0, R.id.textViewCategoryName));
        assertEquals("2", rowText(categories, 0, R.id.textViewMaxImages));
        assertEquals("1", rowText(categories, 0, R.id.textViewMaxVideos));
        assertEquals("Attendance", rowText(categories, 1, R.id.textViewCategoryName));
        assertEquals(View.GONE, categories.getChildAt(1).findViewById(R.id.linearLayoutVideos).getVisibility());
    }
}
