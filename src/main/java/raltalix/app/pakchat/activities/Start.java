/*
 * Shows one of three tabs, Groups, Profile and More, by placing a matching fragment in
 * fragContainer. selectedTab, from 0 to 2, decides both the highlighted tab and the fragment, and
 * it is saved and restored across recreation under "selectedTab". Each tab change goes through
 * refreshTabs, which repaints all tabs, swaps the fragment and binds the click listeners again.
 * Back from Profile or More returns to Groups instead of leaving.
 */
package raltalix.app.pakchat.activities;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import raltalix.app.pakchat.R;
import raltalix.app.pakchat.databinding.ActivityStartBinding;
import raltalix.app.pakchat.frags.FragGroups;
import raltalix.app.pakchat.frags.FragMore;
import raltalix.app.pakchat.frags.FragProfile;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class Start extends BaseActivity implements View.OnClickListener {

    /**
     * Read in onCreate and replaced in onResume with the user FirebaseAuth reports then.
     */
    private FirebaseUser currentUser;
    private ActivityStartBinding startBinding;
    /**
     * 0 Groups, 1 Profile, 2 More; any other value is treated as Groups by refreshTabs and
     * refreshViews.
     */
    private int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startBinding = ActivityStartBinding.inflate(getLayoutInflater());
        // Restored before refreshTabs so a recreated activity reopens the same tab.
        if (savedInstanceState != null) selectedTab = savedInstanceState.getInt("selectedTab", 0);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        FrameLayout root = startBinding.getRoot();
        // The root's second child takes the top inset, so this relies on the layout's child order.
        View topPadder = root.getChildAt(1);
        LinearLayoutCompat fragHolder = startBinding.fragHolder;
        // The top bar inset pads the top view and the bottom inset pads the fragment holder;
        // returning CONSUMED keeps the insets from being applied again further down.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            topPadder.setPadding(0, systemInsets.top, 0, 0);
            fragHolder.setPadding(0, 0, 0, systemInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        // Besides painting the tabs, this commits the first fragment and binds the tab listeners.
        refreshTabs();
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAdView();
        FirebaseUser newUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) currentUser = newUser;
        if (currentUser != newUser) {
            currentUser = newUser;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate.
        outState.putInt("selectedTab", selectedTab);
    }

    @Override
    public void onClick(View view) {
        // Clicking the current tab again still replaces its fragment with a new instance.
        if (view == startBinding.tabGroups) {
            selectedTab = 0;
            refreshTabs();
        } else if (view == startBinding.tabProfile) {
            selectedTab = 1;
            refreshTabs();
        } else if (view == startBinding.tabMore) {
            selectedTab = 2;
            refreshTabs();
        }
    }

    private void refreshTabs() {
        MaterialTextView tabGroups = startBinding.tabGroups;
        MaterialTextView tabProfile = startBinding.tabProfile;
        MaterialTextView tabMore = startBinding.tabMore;
        int normal = 0xff37464e;
        int selected = 0xff2196f3;
        // Every tab is reset to the unselected look, then only the selected one loses its tint and
        // takes the selected text colour.
        ViewCompat.setBackgroundTintList(tabGroups, ColorStateList.valueOf(normal));
        ViewCompat.setBackgroundTintList(tabProfile, ColorStateList.valueOf(normal));
        ViewCompat.setBackgroundTintList(tabMore, ColorStateList.valueOf(normal));
        tabGroups.setTextColor(0x60ffffff);
        tabProfile.setTextColor(0x60ffffff);
        tabMore.setTextColor(0x60ffffff);
        if (selectedTab == 2) {
            ViewCompat.setBackgroundTintList(tabMore, null);
            tabMore.setTextColor(selected);
        } else if (selectedTab == 1) {
            ViewCompat.setBackgroundTintList(tabProfile, null);
            tabProfile.setTextColor(selected);
        } else {
            ViewCompat.setBackgroundTintList(tabGroups, null);
            tabGroups.setTextColor(selected);
        }
        refreshViews();
        tabGroups.setOnClickListener(this);
        tabProfile.setOnClickListener(this);
        tabMore.setOnClickListener(this);
    }

    /**
     * Each call creates a new fragment and replaces the current one without adding a back stack
     * entry, so onBackPressed handles tab navigation itself.
     */
    private void refreshViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (selectedTab == 2) transaction.replace(R.id.fragContainer, new FragMore());
        else if (selectedTab == 1) transaction.replace(R.id.fragContainer, new FragProfile());
        else transaction.replace(R.id.fragContainer, new FragGroups());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        // From Profile or More, back selects Groups instead of leaving the activity.
        if (frag instanceof FragMore || frag instanceof FragProfile) {
            selectedTab = 0;
            refreshTabs();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected String getAdId() {
        return "YOUR_AD_UNIT_ID";
    }
}
