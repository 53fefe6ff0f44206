/*
 * Feeds a RecyclerView with chat rows built from a list of ChatModel. setChatModels sorts the
 * incoming list, swaps it in and reports the size change through refreshItems. onBindViewHolder
 * then styles each row. A system message shows a single text line. Any other message gets an
 * avatar, a colored and shaped bubble, a name and a formatted time. One Calendar and one
 * SimpleDateFormat are reused by every bind.
 */
package raltalix.app.pakchat.adapters;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import raltalix.app.pakchat.R;
import raltalix.app.pakchat.databinding.ItemChatBinding;
import raltalix.app.pakchat.models.ChatModel;
import raltalix.app.pakchat.tools.chatix.Chatter;
import raltalix.app.pakchat.tools.imageIn.ImageIn;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private final LayoutInflater inflater;
    private final ImageIn imageIn;
    /**
     * Gives day/month/two-digit year, then a 12-hour clock with an am/pm marker. Locale.ROOT makes
     * the output independent of the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy hh:mm aa", Locale.ROOT);
    private final Calendar calendarInstance;
    /**
     * Null until the first setChatModels call; getItemCount reports that as zero rows.
     */
    private List<ChatModel> chatModels;

    public ChatAdapter(final Context context) {
        this.calendarInstance = Calendar.getInstance();
        imageIn = ImageIn.getInstance(context);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Sorts the caller's list in place by ChatModel's natural order, so it must be non-null and
     * mutable. The old count is read before the swap and the new count after it, and that pair
     * picks the notify calls.
     */
    public void setChatModels(final List<ChatModel> chatModels) {
        Collections.sort(chatModels);
        final int oldSize = getItemCount();
        this.chatModels = chatModels;
        int newSize = getItemCount();
        refreshItems(oldSize, newSize);
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final ItemChatBinding chatBinding = ItemChatBinding.inflate(inflater, parent, false);
        return new ChatViewHolder(chatBinding);
    }

    /**
     * Holders are recycled, so every visibility, color, shape and gravity is set on each call;
     * otherwise a previous message's styling would carry over.
     */
    @Override
    public void onBindViewHolder(@NonNull final ChatViewHolder holder, int position) {
        final ItemChatBinding b = holder.chatBinding;
        final ChatModel model = chatModels.get(position);
        final ChatModel prevModel = position > 0 ? chatModels.get(position - 1) : null;
        final LinearLayoutCompat msgContainer = b.msgContainer;
        final MaterialTextView tvSysMsg = b.tvSysMsg;
        final AppCompatImageView ivIcon = b.ivIcon;
        final MaterialCardView cvIcon = b.cvIcon;
        final MaterialCardView cvBody = b.cvBody;
        final MaterialTextView tvName = b.tvName;
        final MaterialTextView tvTime = b.tvTime;
        final MaterialTextView tvText = b.tvText;

        final String type = model.getType();
        final String text = model.getText();
        final long timestamp = model.getTimestamp();
        final boolean isSys = "sys".equalsIgnoreCase(type);
        // Both visibilities are set before the early return, so a holder that last showed the
        // other kind of row is switched over correctly.
        msgContainer.setVisibility(isSys ? GONE : VISIBLE);
        tvSysMsg.setVisibility(isSys ? VISIBLE : GONE);
        if (isSys) {
            tvSysMsg.setText(text);
            return;
        }

        final Resources resources = cvBody.getResources();
        final float density = resources.getDisplayMetrics().density;
        // Compares avatar identifiers with the row above, ignoring case, even when that row is a
        // system line. The first row never counts as a repeat.
        final boolean isSameIconAsPrev = prevModel != null && prevModel.getIcon().equalsIgnoreCase(model.getIcon());
        final boolean isMe = "you".equalsIgnoreCase(type);

        // A zero or negative timestamp falls back to the current time, so that row's shown time
        // changes each time it is rebound.
        calendarInstance.setTimeInMillis(timestamp <= 0 ? System.currentTimeMillis() : timestamp);

        imageIn.displayImage(Chatter.AVATAR_URL + model.getIcon(), ivIcon, R.drawable.user_icon);
        // Own messages drop the avatar entirely. A repeated avatar is made INVISIBLE rather than
        // GONE, so it still takes its width and consecutive bubbles stay aligned.
        cvIcon.setVisibility(isMe ? GONE : isSameIconAsPrev ? INVISIBLE : VISIBLE);
        cvBody.setCardBackgroundColor(isMe ? 0xFF2196F3 : 0xFF4CAF50);

        // Sizes are in dp converted to pixels; at density 2.0 they come to 48px and 20px. Own
        // bubbles get large left and small right corners, others the mirror image.
        final AbsoluteCornerSize large = new AbsoluteCornerSize(density * 24.f);
        final AbsoluteCornerSize small = new AbsoluteCornerSize(density * 10.f);
        cvBody.setShapeAppearanceModel(cvBody.getShapeAppearanceModel().toBuilder()
                .setTopLeftCornerSize(isMe ? large : small)
                .setBottomLeftCornerSize(isMe ? large : small)
                .setTopRightCornerSize(isMe ? small : large)
                .setBottomRightCornerSize(isMe ? small : large)
                .build());
        // The cast assumes msgContainer's parent is a FrameLayout. Own messages go to the END side
        // and the rest to START.
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msgContainer.getLayoutParams();
        lp.gravity = isMe ? Gravity.END : Gravity.START;
        msgContainer.setLayoutParams(lp);

        tvTime.setText(dateFormat.format(calendarInstance.getTime()));
        tvName.setText(isMe ? "You" : model.getName());
        tvText.setText(text);
    }

    @Override
    public int getItemCount() {
        return chatModels == null ? 0 : chatModels.size();
    }

    /**
     * Every surviving position is marked changed, because the new list's contents may all differ.
     * With 5 old and 8 new rows, positions 0–4 are changed and 3 rows are inserted at 5. With 8
     * old and 5 new, positions 0–4 are changed and 3 rows are removed from 5.
     */
    private void refreshItems(int oldSize, int newSize) {
        if (oldSize == 0 && newSize == 0) {
            notifyDataSetChanged();
            return;
        }
        if (oldSize == 0 && newSize > 0) {
            notifyItemRangeInserted(0, newSize);
            return;
        }
        if (oldSize > 0) {
            if (oldSize == newSize) {
                notifyItemRangeChanged(0, oldSize);
                return;
            }
            if (newSize == 0) {
                notifyItemRangeRemoved(0, oldSize);
                return;
            }
            if (oldSize <= newSize) {
                notifyItemRangeChanged(0, oldSize);
                notifyItemRangeInserted(oldSize, newSize - oldSize);
                return;
            }
            notifyItemRangeChanged(0, newSize);
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
    }

    /**
     * Keeps the binding so binds reach child views through fields instead of lookups.
     */
    static class ChatViewHolder extends ViewHolder {
        private final ItemChatBinding chatBinding;

        public ChatViewHolder(@NonNull final ItemChatBinding chatBinding) {
            super(chatBinding.getRoot());
            this.chatBinding = chatBinding;
        }
    }
}
