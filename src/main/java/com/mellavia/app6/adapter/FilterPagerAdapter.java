/*
 * Feeds a two-page pager: page 0 lists the texture files found in assets/textures, and page 1
 * lists the PhotoEditor filters. Each page is a PageFragment told its kind through the textures
 * argument. A tap returns nothing to a caller; it posts a TextureFilterEvent on the default
 * EventBus for whoever subscribes.
 */
package com.mellavia.app6.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mellavia.app6.R;
import com.mellavia.app6.common.TextureFilterEvent;

import ja.burhanrashid52.photoeditor.PhotoFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Two tabs: the textures shipped in assets/textures and PhotoEditor's filters. */
public class FilterPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public FilterPagerAdapter(Context context, FragmentManager fm) {
        // Only the page on screen is resumed; the other page goes no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment page = new PageFragment();
        Bundle args = new Bundle();
        // Passed in the arguments rather than the constructor, because arguments survive when the
        // fragment is recreated.
        args.putBoolean("textures", position == 0);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.textures : R.string.filters);
    }

    /** A list whose tap posts a TextureFilterEvent; texture index 0 is the untouched picture. */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            boolean textures = requireArguments().getBoolean("textures");
            List<String> names = new ArrayList<>();
            if (textures) {
                // Row 0 stands for no texture, so texture file k is row k + 1.
                names.add(getString(R.string.original));
                try {
                    for (String file : requireContext().getAssets().list("textures")) {
                        names.add("textures/" + file);
                    }
                } catch (IOException e) {
                    // onCreateView cannot throw IOException, so an unreadable assets folder
                    // becomes an unchecked failure.
                    throw new IllegalStateException(e);
                }
            } else {
                for (PhotoFilter filter : PhotoFilter.values()) {
                    names.add(filter.name());
                }
            }
            ListView list = new ListView(requireContext());
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
            // Positions line up with names. A texture event carries the asset path of its row, or
            // none for row 0. A filter event carries PhotoFilter.values()[position], the same
            // order the names were listed in.
            list.setOnItemClickListener((parent, view, position, id) -> EventBus.getDefault().post(textures
                    ? new TextureFilterEvent("textureType", position, position == 0 ? null : new TextureFilterEvent.TextureInfo(names.get(position)), null)
                    : new TextureFilterEvent("filterType", position, null, PhotoFilter.values()[position])));
            return list;
        }
    }
}
