/*
 * Hosts the app's main screen: a toolbar, a side drawer and a frame whose fragment is swapped by
 * menu choices. onCreate wires the drawer toggle, shows the first menu entry's screen, then
 * registers the navigation listener and keeps the bookmark badge in step with the database. The
 * toolbar menu and the drawer share share, rate and feedback actions, which open outside apps
 * through intents. Back press closes an open drawer first; otherwise it shows an exit dialog whose
 * buttons quit, dismiss or open the store page.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.rom4ek.arcnavigationview.ArcNavigationView;

import java.util.Objects;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.R;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.database.PdfDatabase;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment.BookMarkedFragment;
import renralio.edumagzine.com.k11SamanyaHindiUPP2.fragment.HomeFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawerLayout;
    ArcNavigationView navigationView;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    CoordinatorLayout coordinatorLayout;
    SharedPreferences preferences;
    /**
     * One dialog instance is kept for the activity's life and reused, with its layout set again,
     * on every back press that reaches the exit prompt.
     */
    Dialog myDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        preferences=getSharedPreferences("PDF", Context.MODE_PRIVATE);

        toolbar= findViewById(R.id.toolbar);
        coordinatorLayout=findViewById(R.id.coordinator);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The drawer must be looked up before the first onNavigationItemSelected call below,
        // because that method always calls closeDrawer on it.
        drawerLayout= findViewById(R.id.drawer_layout);
        navigationView= findViewById(R.id.navigation_view);

        // The same string resource serves as both the open and close accessibility description;
        // syncState then draws the indicator to match the drawer's current state.
        toggle=new ActionBarDrawerToggle(this,drawerLayout,R.string.app_name,R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();

        // initialized first fragment & navigation menu
        onNavigationItemSelected(navigationView.getMenu().getItem(0));

        // The listener is registered after the initial selection call, so that first call runs
        // only through the direct invocation above.
        navigationView.setNavigationItemSelectedListener(this);

        // The three views come from the bookmark item's custom action view; only the count view is
        // updated below.
        MaterialTextView bookmarkCount = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_number);
        ImageView icon = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.icon);
        MaterialTextView name = navigationView.getMenu().findItem(R.id.book_mark).getActionView().findViewById(R.id.nav_menu_name);

        // The query's LiveData is tied to this activity's lifecycle, so updates stop when it is
        // destroyed; a null or empty list shows "0", and three rows show "3".
        PdfDatabase.getInstance(MainActivity.this).getBookMarkedDao().getAllBookMarked().observe(MainActivity.this, data -> {
            if (data != null && data.size() > 0){
                bookmarkCount.setText(data.size()+"");
            }else {
                bookmarkCount.setText("0");
            }
        });


        // popup dialog shown on back press
        myDialog = new Dialog(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button opens the drawer, but no value is returned here, so the item still falls
        // through to the checks below and then to super.
        if(item.getItemId()==android.R.id.home){
            drawerLayout.openDrawer(Gravity.START);
        }

        int id = item.getItemId();
        // Only feedback returns true directly; rate and share run their action and then return
        // whatever super gives.
        if (id == R.id.action_feedback) {
            showFeedbackDialog(this);
            return true;
        } else if (id == R.id.action_rate) {
            rating();
        } else if (id == R.id.action_share) {
            shareAppLink();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.my_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Static and taking an Activity so either menu path can open it; the window is required
     * non-null before the animation and transparent background are set, and show is called before
     * the button listeners are attached.
     */
    public static void showFeedbackDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);
        builder.setView(dialogView);

        EditText edtFeedback = dialogView.findViewById(R.id.edt_feedback);
        TextView btnSubmit = dialogView.findViewById(R.id.btn_submit);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);

        AlertDialog alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimationTheme;

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        btnCancel.setOnClickListener(view -> alertDialog.dismiss());
        btnSubmit.setOnClickListener(view -> {
            // TextUtils.isEmpty checks only for zero length, so text made only of spaces passes
            // and is sent.
            if (!TextUtils.isEmpty(edtFeedback.getText().toString())) {
                alertDialog.dismiss();
                sendFeedbackFromUser(activity, edtFeedback.getText().toString());
            } else {
                Toast.makeText(activity, activity.getString(R.string.empty_feedback), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void sendFeedbackFromUser(Activity activity, String feedback) {

        String mailAddress = activity.getString(R.string.feedback_mail);

        // Subject and body are percent-encoded so spaces and symbols survive in the URI; for
        // example the feedback "a b" becomes "a%20b" in the body parameter.
        String mailUri = "mailto:" + mailAddress + "?cc=&subject=" + Uri.encode(activity.getString(R.string.app_name)) + "&body=" + Uri.encode(feedback);
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(mailUri));

        // With no app able to handle SENDTO, a toast tells the user.
        try {
            activity.startActivity(emailIntent);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            Toast.makeText(activity, activity.getString(R.string.no_mail_app), Toast.LENGTH_LONG).show();
        }
    }

    public void shareAppLink() {
        String appPackageName = getApplicationContext().getPackageName();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "11th class सामान्य हिंदी solution UPBoard Part2: " + "https://play.google.com/store/apps/details?id=" + appPackageName);
        // The plain-text type lets any app that accepts shared text handle the intent, which is
        // started directly without a chooser.
        share.setType("text/plain");
        startActivity(share);
    }

    public void rating() {

        final String appPackageName = getPackageName();
        Intent intent;
        try {
            // The market scheme is tried first; NO_HISTORY keeps the opened screen off the back
            // stack and MULTIPLE_TASK lets it start in a task of its own.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Reached only when no app handles the market scheme, so the same listing is opened as
            // a web address instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so the activity never finishes by default here;
        // leaving goes only through the dialog's confirm button.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else {
            myDialog.setContentView(R.layout.custompopup);
            ImageView closeMe = myDialog.findViewById(R.id.closeme);
            TextView noMe = myDialog.findViewById(R.id.btn_cancel);
            View yesMe = myDialog.findViewById(R.id.btn_okay);

            yesMe.setOnClickListener(v -> {
                myDialog.dismiss();
                // finishAffinity closes this activity and those below it in the same task that
                // share its affinity.
                ActivityCompat.finishAffinity(this);
            });
            myDialog.show();

            closeMe.setOnClickListener(v -> {
                myDialog.dismiss();
            });
            myDialog.show();

            // opens the app's Play Store page
            noMe.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                myDialog.dismiss();

            });
            myDialog.show();
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        // Home and bookmark each replace the frame with a new fragment instance; share, rate and
        // feedback leave the current fragment in place.
        if (menuItem.getItemId() == R.id.Athome) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new HomeFragment()).commit();
        } else if (menuItem.getItemId() == R.id.book_mark) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new BookMarkedFragment()).commit();
        } else if (menuItem.getItemId() == R.id.action_share) {
            shareAppLink();
        } else if (menuItem.getItemId() == R.id.action_rate) {
            rating();
        } else if (menuItem.getItemId() == R.id.action_feedback) {
            showFeedbackDialog(this);
        }

        // The drawer is closed for every item, and returning true marks the chosen item as
        // selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Swaps in a new home fragment the same way as the home menu branch, but does not change the
     * drawer's selected item or close the drawer.
     */
    public void goToHome(){
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new HomeFragment()).commit();
    }
}
