/*
 * Fills a grid with one icon per entry of two parallel arrays, and a tap opens an address built
 * from that entry's name. The adapter reads NAMES and ICONS at the same position, so both arrays
 * must keep the same length and order; getCount uses only the length of NAMES.
 */
package raltalix.app.pakchat.tools;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatImageView;

import raltalix.app.pakchat.R;

/**
 * The maker's other apps, shown on the More tab; a tap opens the app's page.
 */
public final class MyApps {
    private static final String[] NAMES = {"adm", "jsw", "lw", "ms", "qdb", "rev", "revl", "tesv", "ttt"};
    private static final int[] ICONS = {R.drawable.adm, R.drawable.jsw, R.drawable.lw, R.drawable.ms,
            R.drawable.qdb, R.drawable.rev, R.drawable.revl, R.drawable.tesv, R.drawable.ttt};

    private MyApps() {
    }

    public static void setupGridView(final GridView gridView) {
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return NAMES.length;
            }

            @Override
            public Object getItem(int position) {
                // The item is the page address, a fixed prefix plus the name at that position; the
                // click listener reads it back through getItemAtPosition.
                return "https://apps.example/" + NAMES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused as it is; only a new view gets its layout params,
                // filling the column width.
                AppCompatImageView icon = (AppCompatImageView) convertView;
                if (icon == null) {
                    icon = new AppCompatImageView(parent.getContext());
                    // This is 96 dp in pixels, so at density 2.0 the row is 192 px tall.
                    final int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
                    icon.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                }
                icon.setImageResource(ICONS[position]);
                icon.setContentDescription(NAMES[position]);
                return icon;
            }
        });
        // The tap starts an ACTION_VIEW intent from the clicked view's context; startActivity
        // throws if nothing on the device can handle the address.
        gridView.setOnItemClickListener((parent, view, position, id) -> view.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse((String) parent.getItemAtPosition(position)))));
    }
}
