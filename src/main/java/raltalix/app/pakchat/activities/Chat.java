/*
 * Chat room screen that polls one room's messages into a RecyclerView and sends new ones. The room
 * comes from an index read from saved state or the launching intent and mapped to a name by
 * getChatRoom. refreshChat starts a ChatRetreiver task whose completion posts runnable to the main
 * handler, which calls refreshChat again, so polling is a loop that stops only once isPaused is
 * set; a 2000 ms check inside the task decides whether a pass really fetches. Sending sets both
 * isPaused and isRunning to hold the loop off until ChatPutter finishes, then restarts it.
 */
package raltalix.app.pakchat.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import raltalix.app.pakchat.R;
import raltalix.app.pakchat.adapters.ChatAdapter;
import raltalix.app.pakchat.databinding.ActivityChatBinding;
import raltalix.app.pakchat.models.ChatModel;
import raltalix.app.pakchat.tools.Utils;
import raltalix.app.pakchat.tools.chatix.ChatPutter;
import raltalix.app.pakchat.tools.chatix.ChatRetreiver;

import java.util.List;

public final class Chat extends BaseActivity implements View.OnClickListener {
    /**
     * Minimum milliseconds between two fetches; passes that come sooner return null without
     * fetching.
     */
    private static final long REFRESH_TIME = 2000L;

    private int index = 0;
    private ActivityChatBinding chatBinding;
    private ChatAdapter chatAdapter;

    private long lastRefresh = 0L;
    /**
     * isPaused stops the polling loop from reposting itself; isRunning marks a fetch or send in
     * flight so refreshChat does not start another task.
     */
    private boolean isPaused = false;
    private boolean isRunning = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copies of this runnable so one post leads to one poll pass.
            handler.removeCallbacks(this);
            if (!isPaused) refreshChat();
        }
    };

    private ColorStateList cslEnabledBtn, cslDisabledBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Saved state is read first so a recreated activity uses the index stored by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            this.index = savedInstanceState.getInt("index", 0);
        } else if (intent != null) {
            this.index = intent.getIntExtra("index", 0);
        }
        final Resources resources = this.getResources();
        final Resources.Theme theme = this.getTheme();
        cslEnabledBtn = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.colorBlueDark, theme));
        cslDisabledBtn = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
        this.chatBinding = ActivityChatBinding.inflate(getLayoutInflater());
        this.chatAdapter = new ChatAdapter(this);
        this.isRunning = false;
        this.isPaused = false;

        final RecyclerView rvItems = this.chatBinding.rvItems;
        final ViewGroup msgContainer = this.chatBinding.msgContainer;
        // Consuming the insets keeps them from reaching the list's children; the list takes only
        // the top inset and the message box below takes the bottom one.
        ViewCompat.setOnApplyWindowInsetsListener(rvItems, (v, windowInsets) -> {
            final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, insets.top, 0, 0);
            return WindowInsetsCompat.CONSUMED;
        });
        ViewCompat.setOnApplyWindowInsetsListener(msgContainer, (v, windowInsets) -> {
            // Adding the IME inset lifts the message box above the on-screen keyboard.
            final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
            v.setPadding(0, 0, 0, insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        rvItems.setItemAnimator(null);
        rvItems.setHasFixedSize(true);
        rvItems.setAdapter(this.chatAdapter);
        this.chatBinding.btnOK.setOnClickListener(this);
        this.setContentView(this.chatBinding.getRoot());
    }

    @Override
    public void onClick(@NonNull final View view) {
        if (view == this.chatBinding.btnOK) {
            final CharSequence text = this.chatBinding.etMessage.getText();
            if (Utils.isEmpty(text)) {
                Toast.makeText(this, "Message cannot be empty!!", Toast.LENGTH_SHORT).show();
            } else {
                // Cancels any queued poll and sets both flags so refreshChat returns at once while
                // the send is in flight.
                this.handler.removeCallbacks(this.runnable);
                this.handler.removeCallbacksAndMessages(null);
                this.isPaused = true;
                this.isRunning = true;
                new ChatPutter(this, getChatRoom(), text.toString()) {
                    @Override
                    protected void onPreExecute() {
                        chatBinding.etMessage.setEnabled(false);
                        chatBinding.btnOK.setEnabled(false);
                        ViewCompat.setBackgroundTintList(chatBinding.btnOK, cslDisabledBtn);
                    }

                    @Override
                    protected void onPostExecute(final String response) {
                        chatBinding.etMessage.setEnabled(true);
                        chatBinding.btnOK.setEnabled(true);
                        ViewCompat.setBackgroundTintList(chatBinding.btnOK, cslEnabledBtn);
                        // Only a reply of success, in any case, clears the typed text; any other
                        // reply keeps it so the user can send again.
                        if ("success".equalsIgnoreCase(response)) {
                            chatBinding.etMessage.setText(null);
                        } else {
                            Toast.makeText(Chat.this, "Error sending message!", Toast.LENGTH_SHORT).show();
                        }
                        isPaused = false;
                        isRunning = false;
                        // Restarts polling, which the send had held off.
                        refreshChat();
                    }
                }.execute();
            }
        }
    }

    private synchronized void refreshChat() {
        synchronized (handler) {
            // Skips starting a task while paused or while a fetch or send is marked running.
            if (this.isPaused || this.isRunning) return;
            new ChatRetreiver(this, this.getChatRoom()) {
                private boolean refreshDue = false;

                @Override
                protected List<ChatModel> doInBackground(@Nullable final Void aVoid) {
                    // only fetch again once the refresh interval has passed
                    this.refreshDue = System.currentTimeMillis() - lastRefresh >= REFRESH_TIME;
                    if (refreshDue) {
                        isRunning = true;
                        final List<ChatModel> chatModels = super.doInBackground(aVoid);
                        isRunning = false;
                        return chatModels;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(@Nullable final List<ChatModel> models) {
                    super.onPostExecute(models);
                    // A send started during the fetch sets isRunning, so the fetched rows are not
                    // applied and lastRefresh is left alone.
                    if (!isRunning) {
                        if (refreshDue) {
                            // The interval is counted from when results are applied, not from when
                            // the fetch started; a failed fetch (null) keeps the rows shown.
                            lastRefresh = System.currentTimeMillis();
                            if (models != null) chatAdapter.setChatModels(models);
                        }
                    }
                    // Reposting with no delay runs the next pass right away. With lastRefresh at
                    // 10000 ms, a pass at 11500 ms sees 1500 < 2000 and returns null, while a pass
                    // at 12000 ms fetches.
                    if (!isPaused) handler.post(runnable);
                }
            }.execute();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", this.index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing isPaused before calling refreshChat restarts the loop that onStop halted.
        this.isPaused = false;
        this.refreshChat();
    }

    @Override
    protected void onStop() {
        // The task already running still finishes, but it no longer reposts, so polling ends while
        // the screen is hidden.
        this.isPaused = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.isPaused = true;
        super.onDestroy();
    }

    private String getChatRoom() {
        // Indexes 1 to 12 pick a language room; any other value, including the default 0, falls
        // back to general.
        if (this.index == 1) return "sindhi";
        else if (this.index == 2) return "balochi";
        else if (this.index == 3) return "urdu";
        else if (this.index == 4) return "punjabi";
        else if (this.index == 5) return "pashto";
        else if (this.index == 6) return "brahui";
        else if (this.index == 7) return "balti";
        else if (this.index == 8) return "dhatki";
        else if (this.index == 9) return "hindko";
        else if (this.index == 10) return "kashmiri";
        else if (this.index == 11) return "kohistani";
        else if (this.index == 12) return "kutchi";
        else return "general";
    }

    @Override
    protected String getAdId() {
        // A non-empty id makes the base class build a banner whenever the layout has an
        // adContainer.
        return "YOUR_AD_UNIT_ID";
    }
}
