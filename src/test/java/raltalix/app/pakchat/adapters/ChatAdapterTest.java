/*
 * Robolectric tests of ChatAdapter.setChatModels: that it orders the given list by timestamp, and
 * which change notifications it sends as the list size changes from one call to the next.
 */
package raltalix.app.pakchat.adapters;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raltalix.app.pakchat.models.ChatModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {
    private static List<ChatModel> models(long... times) {
        List<ChatModel> list = new ArrayList<>();
        for (long time : times) list.add(new ChatModel("icon", time, "user", "name", "text " + time));
        return list;
    }

    @Test
    public void sortsOldestFirst() {
        // setChatModels sorts the list passed in, in place. Times 30, 10 and 20 are read back from
        // that same list as 10, 20, 30.
        List<ChatModel> list = models(30, 10, 20);
        new ChatAdapter(RuntimeEnvironment.getApplication()).setChatModels(list);
        assertEquals(Arrays.asList("text 10", "text 20", "text 30"),
                Arrays.asList(list.get(0).getText(), list.get(1).getText(), list.get(2).getText()));
    }

    @Test
    public void notifiesNarrowestChange() {
        ChatAdapter adapter = new ChatAdapter(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                calls.add("all");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                calls.add("changed " + start + " " + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                calls.add("inserted " + start + " " + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                calls.add("removed " + start + " " + count);
            }
        });
        // Each call is compared with the size before it. The first, empty list gives a full
        // onChanged. Going from 0 to 3 inserts items 0..2, and 3 to 5 changes 0..2 and inserts
        // 3..4. Going from 5 to 5 changes all five, 5 to 2 changes 0..1 and removes 2..4, and 2 to
        // 0 removes both.
        adapter.setChatModels(models());
        adapter.setChatModels(models(1, 2, 3));
        adapter.setChatModels(models(1, 2, 3, 4, 5));
        adapter.setChatModels(models(1, 2, 3, 4, 5));
        adapter.setChatModels(models(1, 2));
        adapter.setChatModels(models());
        assertEquals(Arrays.asList("all", "inserted 0 3", "changed 0 3", "inserted 3 2", "changed 0 5",
                "changed 0 2", "removed 2 3", "removed 0 2"), calls);
    }
}
